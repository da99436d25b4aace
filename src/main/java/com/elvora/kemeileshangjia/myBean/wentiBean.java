/*
 * Holds an id and a title, and both getters return an empty string in place of null.
 */
package com.elvora.kemeileshangjia.myBean;

public class wentiBean {
    String id;
    String title;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
