/*
 * Carries a store's certification data: store, user and industry details, location, opening times,
 * media URLs and several document image fields. Every field is a string and every getter maps null
 * to an empty string, so views can be filled without null checks. The class defines no equals or
 * hashCode, so two instances are equal only when they are the same object.
 */
package com.elvora.kemeileshangjia.myBean;

public class renzhengBean {
    String imageUrl;
    String videoUrl;
    String storeName;
    String userName;
    String industryName;
    String industryId;
    String starName;
    String province;
    String city;
    String area;
    String address;
    String phone;
    /**
     * beginTime and endTime are kept as raw strings, and no format is enforced here.
     */
    String beginTime;
    String endTime;
    /**
     * frandCard, reversCard, holdCard, businessLicense and licence are plain strings, and their
     * getters map null to an empty string.
     */
    String frandCard;
    String reversCard;
    String holdCard;
    String businessLicense;
    String licence;

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getIndustryName() {
        return industryName == null ? "" : industryName;
    }

    public String getIndustryId() {
        return industryId == null ? "" : industryId;
    }

    public String getStarName() {
        return starName == null ? "" : starName;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getBeginTime() {
        return beginTime == null ? "" : beginTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getFrandCard() {
        return frandCard == null ? "" : frandCard;
    }

    public String getReversCard() {
        return reversCard == null ? "" : reversCard;
    }

    public String getHoldCard() {
        return holdCard == null ? "" : holdCard;
    }

    public String getBusinessLicense() {
        return businessLicense == null ? "" : businessLicense;
    }

    public String getLicence() {
        return licence == null ? "" : licence;
    }
}
