/*
 * Holds one place as province, city, district, name, address and coordinates, filled from a Baidu
 * location fix, a Baidu POI search result or plain strings. Fields that a source doesn't supply
 * stay null, and latitude and longitude stay 0.0. The area getter turns null into an empty string.
 * City, name and address go through StringUtils.convertNull, while province is returned as stored.
 */
package com.elvora.kemeileshangjia.myBean;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.elvora.kemeileshangjia.util.StringUtils;

import java.io.Serializable;

/**
 * Poi描述类
 *
 */
public class LocationPoi implements Serializable {

    //省
    private String poiProvince;

    //区县
    private String poiArea;

    //市
    private String poiCity;

    //名称
    private String poiName;

    //地址
    private String poiAddress;

    //纬度
    private double poiLatitude = 0.0;

    //经度
    private double poiLongitude = 0.0;

    public LocationPoi(BDLocation location) {
        super();
        // A null fix leaves every string null and both coordinates at 0.0.
        if (location != null) {
            poiProvince = location.getProvince();
            poiCity = location.getCity();
            poiArea = location.getDistrict();

            // The address starts empty and is replaced only by the first POI's address when the
            // fix carries a non-empty POI list.
            poiAddress = "";
            //latitude longitude
            poiLatitude = location.getLatitude();
            poiLongitude = location.getLongitude();
            if (location.getPoiList() != null && location.getPoiList().size() > 0) {
                poiName = location.getPoiList().get(0).getName();
                poiAddress = location.getPoiList().get(0).getAddr();
            }
            // With no POI, or a first POI without a name, the name falls back to the fix's
            // location description.
            if (TextUtils.isEmpty(poiName)) {
                poiName = location.getLocationDescribe();
            }
        }
    }

    public LocationPoi(PoiInfo poi) {
        super();

        if (poi != null) {
            this.poiProvince = poi.getProvince();
            this.poiCity = poi.getCity();
            this.poiArea = poi.getArea();
            this.poiName = poi.getName();
            this.poiAddress = poi.getAddress();
            // Coordinates are copied only when the POI has a location, and otherwise they stay
            // 0.0.
            if (poi.getLocation() != null) {
                this.poiLatitude = poi.getLocation().latitude;
                this.poiLongitude = poi.getLocation().longitude;
            }
        }
    }

    public LocationPoi(String name, String address, String latitude, String longitude) {
        // Province, city and area are not set here and stay null.
        super();
        this.poiName = name;
        this.poiAddress = address;
        this.poiLatitude = StringUtils.convertString2Double(latitude);
        this.poiLongitude = StringUtils.convertString2Double(longitude);
    }

    public String getPoiProvince() {
        return poiProvince;
    }

    public void setPoiProvince(String poiProvince) {
        this.poiProvince = poiProvince;
    }

    public String getPoiArea() {
        // Returns an empty string instead of null, for example on objects built with the string
        // constructor.
        return (poiArea == null) ? "" : poiArea;
    }

    public void setPoiArea(String poiArea) {
        this.poiArea = poiArea;
    }


    public String getPoiCity() {
        return StringUtils.convertNull(poiCity);
    }

    public void setPoiCity(String poiCity) {
        this.poiCity = poiCity;
    }

    public String getPoiName() {
        return StringUtils.convertNull(poiName);
    }

    public String getPoiAddress() {
        return StringUtils.convertNull(poiAddress);
    }

    public double getPoiLatitude() {
        return poiLatitude;
    }

    public double getPoiLongitude() {
        return poiLongitude;
    }

}
