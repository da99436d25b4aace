/*
 * Holds one reservation tied to a case title, with price and sales volume as strings, plus
 * customer nickname, phone and reservation date. getstatusSr gives a label for status 1 or 2 and
 * an empty string otherwise, and equality and hash use id alone.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class yuyue_zx_Bean {
    String id;
    int status;
    String coverUrl;
    String caseTitle;
    String price;
    String salesVolume;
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

    public String getCaseTitle() {
        return caseTitle == null ? "" : caseTitle;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getSalesVolume() {
        return salesVolume == null ? "" : salesVolume;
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
        // A missing status holds the default int 0, which falls to default and returns an empty
        // string.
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
        if (!(o instanceof yuyue_zx_Bean)) return false;
        yuyue_zx_Bean that = (yuyue_zx_Bean) o;
        // When both ids are null, Objects.equals returns true, so two instances without ids
        // compare equal.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
