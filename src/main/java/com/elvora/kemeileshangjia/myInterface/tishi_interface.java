/*
 * Listener with two no-argument methods, so it can receive either action.
 */
package com.elvora.kemeileshangjia.myInterface;

public interface tishi_interface {
    /**
     * 确定
     */
    void onQueding();

    /**
     * 关闭
     */
    void onGuanbi();

}
