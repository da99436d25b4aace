/*
 * Carries one car listing with a guidance price range, a store price, media URLs and a location.
 * String getters turn null into an empty string, numeric fields default to zero, and equals and
 * hashCode compare only id.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class qicheBean {
    String id;
    String coverUrl;
    String carName;
    String industryName;
    String industryId;
    /**
     * The two guidance prices are separate doubles that this class does not relate to each other,
     * and each reads 0.0 when unset.
     */
    double beginGuidancePrice;
    double endGuidancePrice;
    double storePrice;
    String imageUrl;
    String videoUrl;
    String introduceImage;
    String introduce;
    String archives;
    String describes;
    String storeName;
    /**
     * salesVolume is held as a string, so callers must parse it before doing any arithmetic.
     */
    String salesVolume;
    String province;
    String city;
    String area;
    String address;
    /**
     * status is a raw int with no mapping to text in this class, and an unset value reads as 0.
     */
    int status;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public String getCarName() {
        return carName == null ? "" : carName;
    }

    public String getIndustryName() {
        return industryName == null ? "" : industryName;
    }

    public String getIndustryId() {
        return industryId == null ? "" : industryId;
    }

    public double getBeginGuidancePrice() {
        return beginGuidancePrice;
    }

    public double getEndGuidancePrice() {
        return endGuidancePrice;
    }

    public double getStorePrice() {
        return storePrice;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public String getIntroduceImage() {
        return introduceImage == null ? "" : introduceImage;
    }

    public String getIntroduce() {
        return introduce == null ? "" : introduce;
    }

    public String getArchives() {
        return archives == null ? "" : archives;
    }

    public String getDescribes() {
        return describes == null ? "" : describes;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public String getSalesVolume() {
        return salesVolume == null ? "" : salesVolume;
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

    public int getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof qicheBean)) return false;
        qicheBean that = (qicheBean) o;
        // Only id is compared, so two listings with the same id but different prices or status are
        // equal, and a list's contains or indexOf matches on id alone.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
