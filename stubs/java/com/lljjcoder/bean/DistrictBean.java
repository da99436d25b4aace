// Stand-in for citypicker 4.x (crazyandcoder/citypicker, not served here) DistrictBean: a picked region's name.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
