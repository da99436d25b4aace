/*
 * Row with a cover URL, creation time, product name, price and original price, all strings that
 * the getters turn from null into an empty string. id has no getter and only decides equals and
 * hashCode.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class hexiaojiluBean {
    String id;
    String coverUrl;
    String createTime;
    String productName;
    String price;
    String originalPrice;

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getOriginalPrice() {
        return originalPrice == null ? "" : originalPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof hexiaojiluBean)) return false;
        hexiaojiluBean that = (hexiaojiluBean) o;
        // Rows with the same id are equal whatever their other fields, and two null ids count as
        // equal.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
