/*
 * Pairs an id and a string num with a double price that reads 0.0 when unset, and the string
 * getters map null to an empty string.
 */
package com.elvora.kemeileshangjia.myBean;

public class xiaoxijiageBean {
    String id;
    String num;
    double price;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getNum() {
        return num == null ? "" : num;
    }

    public double getPrice() {
        return price;
    }
}
