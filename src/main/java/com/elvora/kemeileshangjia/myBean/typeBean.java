/*
 * Pairs an id with a name, and toString returns name as it is, even when null.
 */
package com.elvora.kemeileshangjia.myBean;

public class typeBean {
    String id;
    String name;

    public String getId() {
        return id == null ? "" : id;
    }

    @Override
    public String toString() {
        return name;
    }
}
