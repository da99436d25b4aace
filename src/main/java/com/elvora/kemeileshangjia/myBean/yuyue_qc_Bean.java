/*
 * Holds one reservation for a car with its guidance price range, a business phone, customer
 * contact, location and date. The price bounds are doubles defaulting to 0.0, strings map null to
 * empty, getstatusSr labels the status, and equality uses id alone.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class yuyue_qc_Bean {
    String id;
    int status;
    String coverUrl;
    String carName;
    String industryName;
    /**
     * Unlike the other booking beans, the price here is a begin and end pair of doubles, not a
     * single string.
     */
    double beginGuidancePrice;
    double endGuidancePrice;
    /**
     * businessPhone is distinct from userPhone, and both are plain strings.
     */
    String businessPhone;
    String province;
    String city;
    String area;
    String address;
    String nickName;
    String userPhone;
    String reservationDate;

    public String getId() {
        return id == null ? "" : id;
    }

    public int getStatus() {
        return status;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public String getCarName() {
        return carName == null ? "" : carName;
    }

    public String getIndustryName() {
        return industryName == null ? "" : industryName;
    }

    public double getBeginGuidancePrice() {
        return beginGuidancePrice;
    }

    public double getEndGuidancePrice() {
        return endGuidancePrice;
    }

    public String getBusinessPhone() {
        return businessPhone == null ? "" : businessPhone;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getUserPhone() {
        return userPhone == null ? "" : userPhone;
    }

    public String getReservationDate() {
        return reservationDate == null ? "" : reservationDate;
    }

    // 预约状态：1 待接单，2 已接单
    public String getstatusSr() {
        // Example: status 1 yields 待接单, and an unset status of 0 yields an empty string.
        switch (status) {
            case 1:
                return "待接单";
            case 2:
                return "已接单";
            default:
                return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof yuyue_qc_Bean)) return false;
        yuyue_qc_Bean that = (yuyue_qc_Bean) o;
        // Two reservations with the same id are equal even when their status differs.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
