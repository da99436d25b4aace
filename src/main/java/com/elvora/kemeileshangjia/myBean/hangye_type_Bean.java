/*
 * Settable id and industry name. getId turns null into an empty string, but toString returns the
 * name as it is, null included.
 */
package com.elvora.kemeileshangjia.myBean;

public class hangye_type_Bean {
    String id;
    String industryName;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    @Override
    public String toString() {
        return industryName;
    }
}
