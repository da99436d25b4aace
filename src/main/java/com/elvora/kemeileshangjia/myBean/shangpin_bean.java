/*
 * Carries one product list item: id, name, price and cover URL. Getters replace null with an empty
 * string, and equality and hashing depend on id alone.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class shangpin_bean {
    String id;
    String productName;
    /**
     * price is a string, so any sorting or summing needs parsing at the caller.
     */
    String price;
    String coverUrl;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof shangpin_bean)) return false;
        shangpin_bean that = (shangpin_bean) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
