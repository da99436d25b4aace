/*
 * A URL paired with an int type, both set only by the constructor; getUrl returns an empty string
 * for null.
 */
package com.elvora.kemeileshangjia.myBean;

public class bannerBean {
    String url;
    int type;

    public bannerBean(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public int getType() {
        return type;
    }
}
