/*
 * Single-method callback that hands the listener one String named money.
 */
package com.elvora.kemeileshangjia.myInterface;

public interface go_interface {
    void onQd(String money);
}
