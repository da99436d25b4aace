/*
 * Holds one product's income totals for a year, a month and a day as doubles. Identity is decided
 * by id alone, which has no getter and is read only by equals and hashCode.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class shourutongjiBean {
    String id;
    String productName;
    /**
     * The totals default to 0.0 when unset.
     */
    double yearPrice;
    double mouthPrice;
    double dayPrice;

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public double getYearPrice() {
        return yearPrice;
    }

    public double getMouthPrice() {
        return mouthPrice;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof shourutongjiBean)) return false;
        shourutongjiBean that = (shourutongjiBean) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
