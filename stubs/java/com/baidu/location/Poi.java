// Stand-in for the Baidu location SDK (not served here) Poi: a place near the device location.
package com.baidu.location;

public class Poi {
    private final String name, addr;

    Poi(String name, String addr) {
        this.name = name;
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }
}
