/*
 * Generic wrapper pairing a total count with a list of T; getData may return null.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.List;

public class BaseListBean<T> {
    int total;
    List<T> data;

    public int getTotal() {
        return total;
    }

    public List<T> getData() {
        return data;
    }
}
