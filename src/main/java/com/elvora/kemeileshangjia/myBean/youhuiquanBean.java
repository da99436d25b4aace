/*
 * Holds one coupon definition: name, full and reduce amounts, count, term, and issue and closing
 * dates, all as strings with null mapped to empty. Implementing Serializable lets a whole coupon
 * pass through Java serialization, and equality and hashing use only id.
 */
package com.elvora.kemeileshangjia.myBean;

import java.io.Serializable;
import java.util.Objects;

public class youhuiquanBean implements Serializable {
    String id;
    String couponName;
    /**
     * full and reduce are kept as strings, so any arithmetic on them needs parsing first.
     */
    String full;
    String reduce;
    String num;
    String term;
    String issueDate;
    String closingDate;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getCouponName() {
        return couponName == null ? "" : couponName;
    }

    public String getFull() {
        return full == null ? "" : full;
    }

    public String getReduce() {
        return reduce == null ? "" : reduce;
    }

    public String getNum() {
        return num == null ? "" : num;
    }

    public String getTerm() {
        return term == null ? "" : term;
    }

    public String getIssueDate() {
        return issueDate == null ? "" : issueDate;
    }

    public String getClosingDate() {
        return closingDate == null ? "" : closingDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof youhuiquanBean)) return false;
        youhuiquanBean that = (youhuiquanBean) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
