// Stand-in for the Baidu map SDK (not served here) OnGetPoiSearchResultListener: receives a search's places.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
