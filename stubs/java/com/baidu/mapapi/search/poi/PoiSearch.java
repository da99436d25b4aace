// Stand-in for the Baidu map SDK (not served here) PoiSearch: there is no map service here, so a search answers, on
// the main thread, the typed place as one POI (name and address = the keyword) at the mock device location: the
// province, city, district and lat/lng of the system property baidu.location (see com.baidu.location.LocationClient).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.Arrays;
import java.util.Collections;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchInCity(PoiCitySearchOption option) {
        String[] s = Arrays.copyOf(System.getProperty("baidu.location", "").split(",", 6), 6);
        LatLng at = new LatLng(number(s[0]), number(s[1]));
        // The option's city is ignored here, unlike the SDK, which searches within it.
        PoiInfo poi = new PoiInfo(option.keyword, option.keyword, s[2], s[3], s[4], at);
        handler.post(() -> listener.onGetPoiResult(new PoiResult(Collections.singletonList(poi))));
    }

    /** Releases the search: an answer not yet handed over is dropped, and the listener let go. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private static double number(String s) {
        return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
    }
}
