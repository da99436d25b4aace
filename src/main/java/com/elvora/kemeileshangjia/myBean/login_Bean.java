/*
 * Holds the four identifiers of a logged-in session as strings, and each getter turns a null field
 * into an empty string, so callers never receive null.
 */
package com.elvora.kemeileshangjia.myBean;

public class login_Bean {
    String token;
    String userId;
    String storeId;
    String industryId;

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public String getIndustryId() {
        return industryId == null ? "" : industryId;
    }
}
