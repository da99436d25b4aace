/*
 * Holds one record with a creation time, price, pay method and user name, all as strings with null
 * mapped to empty by the getters. id has no getter and serves only equals and hashCode, so records
 * with the same id compare equal whatever their other fields hold.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class tixianjiluBean {
    String id;
    String createTime;
    String price;
    String payMethod;
    String userName;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getPayMethod() {
        return payMethod == null ? "" : payMethod;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof tixianjiluBean)) return false;
        tixianjiluBean that = (tixianjiluBean) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
