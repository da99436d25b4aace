/*
 * Generic callback with one method that receives an item of type T.
 */
package com.elvora.kemeileshangjia.myInterface;

public interface shangpin_shangjia_interface<T> {

    void onXiajia(T xiajia);
}
