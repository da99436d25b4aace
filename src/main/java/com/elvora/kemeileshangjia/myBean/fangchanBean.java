/*
 * House record with location text, industry and house-type ids with their names, prices, media
 * URLs, description texts, a status code and coordinates. Every string getter turns null into an
 * empty string, and equals and hashCode look only at id.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class fangchanBean {
    String id;
    String coverUrl;
    String houseName;
    /**
     * Province, city, area and address are kept as separate strings, with no combined getter here.
     */
    String province;
    String city;
    String area;
    String address;
    /**
     * Ids and names come in pairs (industryId with industryName, houseTypeId with houseTypeName),
     * and nothing in this class keeps the two in step.
     */
    String industryId;
    String industryName;
    String houseTypeId;
    String houseTypeName;
    /**
     * price, totalPrice and measure are strings, so any sum needs parsing, and parsing the empty
     * string returned for null throws NumberFormatException.
     */
    String price;
    String imageUrl;
    String introduceImage;
    String videoUrl;
    String introduce;
    String room;
    String office;
    String measure;
    String totalPrice;
    String huXing;
    String instructionsGroup;
    String itineraryIntroduction;
    String salesVolume;
    /**
     * The only non-string field besides none; as an int it has no null form and is 0 when never
     * set.
     */
    int status;
    /**
     * Coordinates are strings; an empty getter result means the value is missing, so check for it
     * before Double.parseDouble or the parse throws.
     */
    String latitude;
    String longitude;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public String getHouseName() {
        return houseName == null ? "" : houseName;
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

    public String getIndustryId() {
        return industryId == null ? "" : industryId;
    }

    public String getIndustryName() {
        return industryName == null ? "" : industryName;
    }

    public String getHouseTypeId() {
        return houseTypeId == null ? "" : houseTypeId;
    }

    public String getHouseTypeName() {
        return houseTypeName == null ? "" : houseTypeName;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getIntroduceImage() {
        return introduceImage == null ? "" : introduceImage;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public String getIntroduce() {
        return introduce == null ? "" : introduce;
    }

    public String getRoom() {
        return room == null ? "" : room;
    }

    public String getOffice() {
        return office == null ? "" : office;
    }

    public String getMeasure() {
        return measure == null ? "" : measure;
    }

    public String getTotalPrice() {
        return totalPrice == null ? "" : totalPrice;
    }

    public String getHuXing() {
        return huXing == null ? "" : huXing;
    }

    public String getInstructionsGroup() {
        return instructionsGroup == null ? "" : instructionsGroup;
    }

    public String getItineraryIntroduction() {
        return itineraryIntroduction == null ? "" : itineraryIntroduction;
    }

    public String getSalesVolume() {
        return salesVolume == null ? "" : salesVolume;
    }

    public int getStatus() {
        return status;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof fangchanBean)) return false;
        fangchanBean that = (fangchanBean) o;
        // Two records with the same id are equal even when every other field differs, and two null
        // ids also compare equal.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
