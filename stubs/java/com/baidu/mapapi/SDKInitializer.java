// Stand-in for the Baidu map SDK (not served here) SDKInitializer: there is no map service here to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
