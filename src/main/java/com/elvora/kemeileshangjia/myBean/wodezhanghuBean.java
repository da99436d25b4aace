/*
 * Holds account amounts as strings: totalAmount, writeOff, notWriteOff, canRemind and
 * frozenAmount. Each getter maps null to an empty string, so a missing amount shows as blank, not
 * as zero.
 */
package com.elvora.kemeileshangjia.myBean;

public class wodezhanghuBean {
    String totalAmount;
    String writeOff;
    String notWriteOff;
    String canRemind;
    String frozenAmount;

    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }

    public String getWriteOff() {
        return writeOff == null ? "" : writeOff;
    }

    public String getNotWriteOff() {
        return notWriteOff == null ? "" : notWriteOff;
    }

    public String getCanRemind() {
        return canRemind == null ? "" : canRemind;
    }

    public String getFrozenAmount() {
        return frozenAmount == null ? "" : frozenAmount;
    }
}
