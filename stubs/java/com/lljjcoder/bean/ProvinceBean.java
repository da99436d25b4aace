// Stand-in for citypicker 4.x (crazyandcoder/citypicker, not served here) ProvinceBean: a picked region's name.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
