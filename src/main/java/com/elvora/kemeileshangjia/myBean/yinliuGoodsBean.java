/*
 * Holds one goods entry whose productId is separate from its own id. Getters expose productId,
 * cover, name and price with null mapped to empty. Equality uses id, not productId, so two entries
 * for the same product stay distinct when their ids differ.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class yinliuGoodsBean {
    String id;
    String productId;
    String coverUrl;
    String productName;
    String price;

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof yinliuGoodsBean)) return false;
        yinliuGoodsBean that = (yinliuGoodsBean) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
