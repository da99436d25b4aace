/*
 * Holds a name, content text and version URL; each getter turns null into an empty string.
 */
package com.elvora.kemeileshangjia.myBean;

public class banbengengxinBean {
    String name;
    String content;
    String versionUrl;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getVersionUrl() {
        return versionUrl == null ? "" : versionUrl;
    }
}
