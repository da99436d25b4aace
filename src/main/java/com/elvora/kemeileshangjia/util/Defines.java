/*
 * Holds shared constant keys, and callers must use the same string on both the put side and the
 * get side.
 */
package com.elvora.kemeileshangjia.util;

public class Defines {
    //地址选择返回的 LocationPoi
    public static final String INTENT_CHECKED_LOCATION_POI = "intent_checked_location_poi";
}
