// Stand-in for citypicker 4.x (crazyandcoder/citypicker, not served here) CityBean: a picked region's name.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
