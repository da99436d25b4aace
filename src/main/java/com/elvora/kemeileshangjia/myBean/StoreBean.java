/*
 * Holds one store's profile and sales figures and implements Serializable so it can be written by
 * Java serialization. Every getter returns an empty string in place of a null field, so callers
 * can display or join values without null checks, while setters store exactly what they are given.
 * All values, including coordinates, opening times and amounts, are kept as strings. Any
 * arithmetic or map use must therefore parse them first and cope with the empty string returned
 * for a missing value.
 */
package com.elvora.kemeileshangjia.myBean;

import java.io.Serializable;

public class StoreBean implements Serializable {
    String storeId;
    String imageUrl;
    String storeImageUrl;  //门店图片
    String storeName;   //门店名称
    String phone;    //门店电话
    String province, city, area; //省、市、区
    /**
     * Coordinates are text, so they must be parsed before use; an unset one comes back as "", and
     * Double.parseDouble("") throws NumberFormatException.
     */
    String longitude, latitude; //经纬度
    String address; //门店地址
    String beginTime, endTime;//营业时间
    /**
     * Counts and amounts stay as delivered strings, so a missing figure reads as "" rather than
     * "0".
     */
    String salesVolume;     //销售/条
    String followNum;       //关注人数
    String totalAmount;//总营业额
    String monthAmount;//月营业额
    String todayAmount;//今日营业额
    String customerMobile;//客服电话

    /**
     * A customer phone that was never set comes back as "" rather than null.
     */
    public String getCustomerMobile() {
        return customerMobile == null ? "" : customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returns "" when no longitude was stored, which a caller must tell apart from a real value
     * before parsing.
     */
    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Begin and end are separate strings, so joining two unset times around a dash gives just "-".
     */
    public String getBeginTime() {
        return beginTime == null ? "" : beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSalesVolume() {
        return salesVolume == null ? "" : salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getFollowNum() {
        return followNum == null ? "" : followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    /**
     * An unset total reads as "" and must be treated as zero or skipped before summing.
     */
    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getMonthAmount() {
        return monthAmount == null ? "" : monthAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public String getTodayAmount() {
        return todayAmount == null ? "" : todayAmount;
    }

    public void setTodayAmount(String todayAmount) {
        this.todayAmount = todayAmount;
    }

    /**
     * Follows the same null-to-empty rule as the other getters, independent of imageUrl.
     */
    public String getStoreImageUrl() {
        return storeImageUrl == null ? "" : storeImageUrl;
    }

    public void setStoreImageUrl(String storeImageUrl) {
        this.storeImageUrl = storeImageUrl;
    }
}
