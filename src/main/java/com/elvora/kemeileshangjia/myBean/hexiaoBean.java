/*
 * Holds one int source type, which is 0 when unset.
 */
package com.elvora.kemeileshangjia.myBean;

public class hexiaoBean {
    int sourceType;

    public int getSourceType() {
        return sourceType;
    }
}
