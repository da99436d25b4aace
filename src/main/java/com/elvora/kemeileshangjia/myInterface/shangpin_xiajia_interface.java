/*
 * Generic listener with three methods, each receiving the affected item of type T.
 */
package com.elvora.kemeileshangjia.myInterface;

public interface shangpin_xiajia_interface<T> {
    //删除
    void onDell(T dell);

    //编辑
    void onBianji(T bianji);

    //上架
    void onShangjia(T shangjia);

}
