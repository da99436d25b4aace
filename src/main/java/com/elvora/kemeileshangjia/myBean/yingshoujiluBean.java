/*
 * Holds one record of creation time, product name, sales volume and price, all strings with null
 * mapped to empty. The id field has no getter and exists for equals and hashCode, which treat
 * records with the same id as one.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class yingshoujiluBean {
    String id;
    String createTime;
    String productName;
    String salesVolume;
    String price;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getSalesVolume() {
        return salesVolume == null ? "" : salesVolume;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof yingshoujiluBean)) return false;
        yingshoujiluBean that = (yingshoujiluBean) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
