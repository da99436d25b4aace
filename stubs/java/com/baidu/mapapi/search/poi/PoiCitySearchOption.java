// Stand-in for the Baidu map SDK (not served here) PoiCitySearchOption: the typed place to search for.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String keyword;

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
