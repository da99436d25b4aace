// Stand-in for the Baidu location SDK (not served here) BDLocation: a device location fix, made by LocationClient from
// the mock location setting; its address is also the one nearby Poi and the location description.
package com.baidu.location;

import java.util.Collections;
import java.util.List;

public class BDLocation {
    private final double latitude, longitude;
    private final String province, city, district, address;

    BDLocation(String[] setting) {
        latitude = number(setting[0]);
        longitude = number(setting[1]);
        province = setting[2];
        city = setting[3];
        district = setting[4];
        address = setting[5];
    }

    static double number(String s) {
        // A missing setting gives 0 here, whereas the SDK reports a failed fix as 4.9E-324.
        return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public List<Poi> getPoiList() {
        return address == null ? null : Collections.singletonList(new Poi(address, address));
    }

    public String getLocationDescribe() {
        return address;
    }
}
