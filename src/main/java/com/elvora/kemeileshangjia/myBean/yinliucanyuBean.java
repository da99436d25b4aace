/*
 * Holds one entry with product display fields, a num, a message and an int status. statusSr turns
 * the status into a display label, and equality rests on id alone.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class yinliucanyuBean {
    String id;
    String coverUrl;
    String productName;
    String price;
    String num;
    int status;
    String msg;

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getNum() {
        return num == null ? "" : num;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    // 认购状态：2 审核中，3 审核通过，4 审核失败
    public String statusSr() {
        // Example: status 3 gives 审核通过, while 0, the value of an unset int, or 1 or any other
        // unlisted code gives an empty string, so a view shows nothing.
        switch (status) {
            case 2:
                return "审核中";
            case 3:
                return "审核通过";
            case 4:
                return "审核失败";
            default:
                return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof yinliucanyuBean)) return false;
        yinliucanyuBean that = (yinliucanyuBean) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
