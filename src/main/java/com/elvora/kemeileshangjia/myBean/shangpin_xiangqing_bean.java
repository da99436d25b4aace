/*
 * Carries the full detail of one product with its store: prices, sales and follow counts,
 * location, opening hours, two float scores, validity period, service text, media URLs, status and
 * phone. Implementing Serializable lets a whole instance pass through Java serialization, and
 * every field is a String, float or int. String getters map null to an empty string, numeric
 * fields read as zero when unset, and no equals or hashCode is defined.
 */
package com.elvora.kemeileshangjia.myBean;

import java.io.Serializable;

public class shangpin_xiangqing_bean implements Serializable {
    String id;
    /**
     * price and originalPrice are both strings, so comparing them needs parsing first.
     */
    String price;
    String originalPrice;
    String productName;
    String storeName;
    String salesVolume;
    String followNum;
    String province;
    String city;
    String area;
    String address;
    String beginTime;
    String endTime;
    String storeImageUrl;
    /**
     * storeScopeNum and scopeNum are floats that default to 0.0f when absent.
     */
    float storeScopeNum;
    float scopeNum;
    String detailImage;
    String detailMsg;
    /**
     * The validity period is two separate strings, and no format is checked here.
     */
    String termOfValidityBegin;
    String termOfValidityEnd;
    String consumptionMethod;
    String storeService;
    String refundService;
    String imageUrl;
    String videoUrl;
    String coverUrl;
    /**
     * status is a raw int with no text mapping in this class, and an unset value reads as 0.
     */
    int status;
    String phone;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getOriginalPrice() {
        return originalPrice == null ? "" : originalPrice;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public String getSalesVolume() {
        return salesVolume == null ? "" : salesVolume;
    }

    public String getFollowNum() {
        return followNum == null ? "" : followNum;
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

    public String getBeginTime() {
        return beginTime == null ? "" : beginTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getStoreImageUrl() {
        return storeImageUrl == null ? "" : storeImageUrl;
    }

    public float getStoreScopeNum() {
        return storeScopeNum;
    }

    public float getScopeNum() {
        return scopeNum;
    }

    public String getDetailImage() {
        return detailImage == null ? "" : detailImage;
    }

    public String getDetailMsg() {
        return detailMsg == null ? "" : detailMsg;
    }

    public String getTermOfValidityBegin() {
        return termOfValidityBegin == null ? "" : termOfValidityBegin;
    }

    public String getTermOfValidityEnd() {
        return termOfValidityEnd == null ? "" : termOfValidityEnd;
    }

    public String getConsumptionMethod() {
        return consumptionMethod == null ? "" : consumptionMethod;
    }

    public String getStoreService() {
        return storeService == null ? "" : storeService;
    }

    public String getRefundService() {
        return refundService == null ? "" : refundService;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }
}
