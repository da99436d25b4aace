/*
 * Single-method callback passing one String argument to the implementing listener.
 */
package com.elvora.kemeileshangjia.myInterface;

public interface hexiao_interface {
    /**
     * 核销
     */
    void onhexiao(String th);
}
