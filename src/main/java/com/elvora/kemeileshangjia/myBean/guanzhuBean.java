/*
 * Record of an avatar URL and a nickname, both turned from null into an empty string. id has no
 * getter and serves only equals and hashCode, so entries match by id alone and two null ids are
 * equal.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class guanzhuBean {
    String id;
    String headImage;
    String nickName;

    public String getHeadImage() {
        return headImage == null ? "" : headImage;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof guanzhuBean)) return false;
        guanzhuBean that = (guanzhuBean) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
