/*
 * Holds one booking record with a title, subtitle, ranges, day count, location, total price,
 * customer contact and starting rent time. getstatusSr turns the int status into a label, string
 * getters map null to empty, and id alone decides equality and hash.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class yuyue_ggc_Bean {
    String id;
    int status;
    String coverUrl;
    String title;
    String subtitle;
    String ranges;
    /**
     * dayNum and totalPrice are strings, and nothing here ties the total to the day count.
     */
    String dayNum;
    String province;
    String city;
    String area;
    String address;
    String totalPrice;
    String nickName;
    String userPhone;
    /**
     * startingRentTime stands where the other booking beans carry reservationDate.
     */
    String startingRentTime;

    public String getId() {
        return id == null ? "" : id;
    }

    public int getStatus() {
        return status;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public String getRanges() {
        return ranges == null ? "" : ranges;
    }

    public String getDayNum() {
        return dayNum == null ? "" : dayNum;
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

    public String getTotalPrice() {
        return totalPrice == null ? "" : totalPrice;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getUserPhone() {
        return userPhone == null ? "" : userPhone;
    }

    public String getStartingRentTime() {
        return startingRentTime == null ? "" : startingRentTime;
    }

    // 预约状态：1 待接单，2 已接单
    public String getstatusSr() {
        // Only 1 and 2 have labels, so status 0, the default when unset, returns an empty string,
        // as does any other code.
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
        if (!(o instanceof yuyue_ggc_Bean)) return false;
        yuyue_ggc_Bean that = (yuyue_ggc_Bean) o;
        // Equal ids make two bookings equal regardless of status or price.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
