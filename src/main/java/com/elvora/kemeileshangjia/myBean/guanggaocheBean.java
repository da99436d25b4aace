/*
 * Serializable record with a title, subtitle, ranges, available time, explanation, cover URL and
 * use-data text, plus a double price. The string getters return an empty string for null, and
 * equality and hashing depend only on id.
 */
package com.elvora.kemeileshangjia.myBean;

import java.io.Serializable;
import java.util.Objects;

public class guanggaocheBean implements Serializable {
    String id;
    String title;
    String subtitle;
    String ranges;
    /**
     * The only numeric field, a double that is 0.0 when unset and can carry binary rounding; for
     * example, 0.1 + 0.2 is not exactly 0.3.
     */
    double price;
    String availableTime;
    String explains;
    String coverUrl;
    String useData;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public String getRanges() {
        return ranges == null ? "" : ranges;
    }

    public double getPrice() {
        return price;
    }

    public String getAvailableTime() {
        return availableTime == null ? "" : availableTime;
    }

    public String getExplains() {
        return explains == null ? "" : explains;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public String getUseData() {
        return useData == null ? "" : useData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof guanggaocheBean)) return false;
        guanggaocheBean that = (guanggaocheBean) o;
        // A null id on both sides counts as equal, through Objects.equals.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
