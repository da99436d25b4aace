/*
 * Holds one reservation for a house listing with customer contact, location, price and date.
 * getstatusSr maps the int status to a label, string getters map null to empty, and equality and
 * hashing use only id.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class yuyue_fc_Bean {
    String id;
    int status;
    String coverUrl;
    String houseName;
    String industryName;
    String houseTypeName;
    /**
     * price is a string here, unlike the double prices in the car beans.
     */
    String price;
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

    public String getHouseName() {
        return houseName == null ? "" : houseName;
    }

    public String getIndustryName() {
        return industryName == null ? "" : industryName;
    }

    public String getHouseTypeName() {
        return houseTypeName == null ? "" : houseTypeName;
    }

    public String getPrice() {
        return price == null ? "" : price;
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
        // Example: status 2 yields 已接单, while 0, which an unset int holds, or any value other than
        // 1 and 2 yields an empty string.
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
        if (!(o instanceof yuyue_fc_Bean)) return false;
        yuyue_fc_Bean that = (yuyue_fc_Bean) o;
        // Reservations with equal ids are equal even when status differs, so indexOf with an
        // updated copy finds the old item in a list.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
