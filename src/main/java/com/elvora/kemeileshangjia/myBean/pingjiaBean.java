/*
 * Carries one evaluation entry with three float scores. The string getters return an empty string
 * for null, the scores read 0 when unset, and identity rests on id alone.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class pingjiaBean {
    /**
     * id has no getter here, so it is read only by equals and hashCode.
     */
    String id;
    String evaluateImage;
    String headImage;
    String nickName;
    String evaluateMsg;
    /**
     * The float fields cannot be null, so an unset score reads as 0.0f.
     */
    float storeServiceScope;
    float productScope;
    float renovationScope;

    public String getEvaluateImage() {
        return evaluateImage == null ? "" : evaluateImage;
    }

    public String getHeadImage() {
        return headImage == null ? "" : headImage;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getEvaluateMsg() {
        return evaluateMsg == null ? "" : evaluateMsg;
    }

    public float getStoreServiceScope() {
        return storeServiceScope;
    }

    public float getProductScope() {
        return productScope;
    }

    public float getRenovationScope() {
        return renovationScope;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof pingjiaBean)) return false;
        pingjiaBean that = (pingjiaBean) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
