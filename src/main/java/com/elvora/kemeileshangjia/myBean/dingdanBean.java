/*
 * Serializable order record with an order number, a status code, prices kept as strings, store and
 * payment details, and its product lines. The string getters turn null into an empty string, and
 * getStatusSr maps the status code to a label. equals and hashCode use only id, so two copies of
 * the same order match in sets and in list lookups.
 */
package com.elvora.kemeileshangjia.myBean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class dingdanBean implements Serializable {
    String id;
    String orderNum;
    /**
     * An int status defaults to 0, and 0 or any value outside 1 to 4 gives an empty label in
     * getStatusSr.
     */
    int status;
    String price;
    String couponPrice;
    String storeName;
    String payTime;
    String payMethod;
    String phone;
    String remark;
    /**
     * Unlike the string fields, this list has no null guard, so its getter can return null.
     */
    List<dingdanshangpinBean> orderPageProductResponses;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOrderNum() {
        return orderNum == null ? "" : orderNum;
    }

    public int getStatus() {
        return status;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getCouponPrice() {
        return couponPrice == null ? "" : couponPrice;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public String getPayMethod() {
        return payMethod == null ? "" : payMethod;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public List<dingdanshangpinBean> getOrderPageProductResponses() {
        return orderPageProductResponses;
    }

    // 订单状态：1 待付款，2 待消费，3 待评价，4 已完成
    public String getStatusSr() {
        switch (status) {
            case 1:
                return "待付款";
            case 2:
                return "待消费";
            case 3:
                return "待评价";
            case 4:
                return "已完成";
            default:
                return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof dingdanBean)) return false;
        dingdanBean that = (dingdanBean) o;
        // Only id counts: orders with the same id but different status are equal, and two orders
        // whose ids are both null are equal too.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Matches equals, since the same id gives the same hash, and a null id hashes to a fixed
        // value.
        return Objects.hash(id);
    }

    /**
     * A product line inside an order; being static and Serializable lets it serialize along with
     * the order with no outer instance. Its price and quantity are strings that turn null into an
     * empty string.
     */
    public static class dingdanshangpinBean implements Serializable {
        String coverUrl;
        String productName;
        String price;
        String num;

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
    }
}
