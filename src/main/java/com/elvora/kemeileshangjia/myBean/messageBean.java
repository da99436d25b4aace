/*
 * Carries one message record whose getters replace null strings with an empty string. Equality and
 * hashing use only id, so two records with the same id count as one in sets and list lookups.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Objects;

public class messageBean {
    String id;
    String title;
    String createTime;
    String content;
    String messageType;
    String contentUrl;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getMessageType() {
        return messageType == null ? "" : messageType;
    }

    public String getContentUrl() {
        return contentUrl == null ? "" : contentUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof messageBean)) return false;
        messageBean that = (messageBean) o;
        // Two instances whose id fields are both null compare equal, because Objects.equals treats
        // two nulls as equal.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
