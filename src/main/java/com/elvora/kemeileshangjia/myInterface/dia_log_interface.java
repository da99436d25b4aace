/*
 * Single-method callback with no arguments, implemented by a listener.
 */
package com.elvora.kemeileshangjia.myInterface;

public interface dia_log_interface {
    void onQueding();
}
