/*
 * Single-method callback with no arguments for the implementer to handle.
 */
package com.elvora.kemeileshangjia.myInterface;

public interface yieyi_pop_interface {
    void onTongyiClick();
}
