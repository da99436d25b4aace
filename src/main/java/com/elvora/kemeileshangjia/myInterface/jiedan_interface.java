/*
 * Callback with one method that receives a single String from its caller.
 */
package com.elvora.kemeileshangjia.myInterface;

public interface jiedan_interface {
    //接单
    void onJiedan(String th);
}
