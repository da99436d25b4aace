/*
 * Serializable record for one listing, holding string fields for its text, images, video, price,
 * store, title and cover, plus an int status. Equality and hashing look only at id, so a list's
 * contains() treats two instances with the same id as one entry even if every other field differs.
 * The string getters return an empty string in place of null. The setters store values as given,
 * null included.
 */
package com.elvora.kemeileshangjia.myBean;

import java.io.Serializable;
import java.util.Objects;

public class zhuangxiuBean implements Serializable {
    String caseText;
    String caseImage;
    String salesVolume;
    String id;
    String videoUrl;
    String imageUrl;
    String price;
    String storeName;
    String storeId;
    String caseTitle;
    String coverUrl;
    int status;

    /**
     * Only id is compared, and the instanceof test lets subclass instances match. Two beans whose
     * ids are both null also count as equal, because Objects.equals(null, null) is true.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof zhuangxiuBean)) return false;
        zhuangxiuBean that = (zhuangxiuBean) object;
        return Objects.equals(id, that.id);
    }

    /**
     * The hash is built from id alone, so it agrees with equals and the bean works as a key in
     * hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * A null field comes back as "", so display code gets a string without a null check; the field
     * itself stays null.
     */
    public String getCaseText() {
        return caseText == null ? "" : caseText;
    }

    public void setCaseText(String caseText) {
        this.caseText = caseText;
    }

    public String getCaseImage() {
        return caseImage == null ? "" : caseImage;
    }

    public void setCaseImage(String caseImage) {
        this.caseImage = caseImage;
    }

    public String getSalesVolume() {
        return salesVolume == null ? "" : salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCaseTitle() {
        return caseTitle == null ? "" : caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Status is a primitive, so it reads 0 until setStatus is called.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
