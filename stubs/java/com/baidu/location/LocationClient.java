// Stand-in for the Baidu location SDK (not served here) LocationClient: there is no positioning here, so the device
// location is a setting, the Java system property baidu.location = "lat,lng,province,city,district,address"
// (e.g. "39.915,116.404,北京市,北京市,东城区,天安门"); start() hands it to the listener on the main thread, unless
// stop() comes first. Without the setting the fix has no place and lat/lng 0.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

public class LocationClient {
    private BDAbstractLocationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        final String[] setting = Arrays.copyOf(System.getProperty("baidu.location", "").split(",", 6), 6);
        handler.post(() -> listener.onReceiveLocation(new BDLocation(setting)));
    }

    /** Stops locating: a fix not yet handed over is dropped. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
