/*
 * Holds a banner payload that Gson parses from JSON: an int type, a list of Banner entries and a
 * list of Fixation entries, each entry also inheriting fields from ActionModel. Gson fills the
 * fields directly, by field name or by @SerializedName key, and the getters and setters only read
 * and write them. The outer object can be Java-serialized and shallow-cloned.
 */
package com.talvavan.lingjidashi.base.lib.view.banner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerModel implements java.io.Serializable, Cloneable {

    /**
     * This serial version is fixed; changing it makes instances serialized with the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 427197066307108195L;
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_TOOL   = 1;

    /**
     * Set by Gson from a "type" key or by setType; it stays 0, the same value as TYPE_BANNER, when
     * the JSON has no such key.
     */
    private int type;

    /**
     * Gson reads this list from either the "banner" key or the "list" key and writes it back under
     * "banner"; if both keys appear, the value processed last wins.
     */
    @SerializedName(alternate = {"list"},value = "banner")
    private List<Banner> banner;

    /**
     * There is no annotation, so the JSON key is the field name "fixation"; like banner, it stays
     * null when the key is absent.
     */
    private List<Fixation> fixation;

    /**
     * Object.clone copies fields shallowly, so the clone shares the same banner and fixation lists
     * and their entries with the original; a change made to a list through one is seen through the
     * other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns null when the parsed JSON had neither "banner" nor "list", so check it before
     * iterating.
     */
    public List<Banner> getBanner() {
        return banner;
    }

    public List<Fixation> getFixation() {
        return fixation;
    }

    public int getType() {
        return type;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public void setFixation(List<Fixation> fixation) {
        this.fixation = fixation;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class Banner extends ActionModel implements java.io.Serializable {

        private static final long serialVersionUID = 3809356336305438035L;

        @SerializedName("after_pop_duration")
        @Expose
        private int afterPopDuration;

        @SerializedName("background")
        @Expose
        private String background;

        @SerializedName("cover")
        @Expose
        private String cover;

        @SerializedName("dp_event")
        @Expose
        private String dpEvent;

        @SerializedName("end_time")
        @Expose
        private String endTime;

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("popup")
        @Expose
        private boolean popup;

        @SerializedName("show_time")
        @Expose
        private long showTime;

        @SerializedName("sort")
        @Expose
        private int sort;

        @SerializedName("start_time")
        @Expose
        private String startTime;

        public int getAfterPopDuration() {
            return afterPopDuration;
        }

        public String getBackground() {
            return background;
        }

        public String getCover() {
            return cover;
        }

        public String getDpEvent() {
            return dpEvent;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getShowTime() {
            return showTime;
        }

        public int getSort() {
            return sort;
        }

        public String getStartTime() {
            return startTime;
        }

        public boolean isPopup() {
            return popup;
        }

        public void setAfterPopDuration(int afterPopDuration) {
            this.afterPopDuration = afterPopDuration;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDpEvent(String dpEvent) {
            this.dpEvent = dpEvent;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPopup(boolean popup) {
            this.popup = popup;
        }

        public void setShowTime(long showTime) {
            this.showTime = showTime;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    public static class Fixation extends ActionModel implements java.io.Serializable {

        private static final long serialVersionUID = 4671980011027341501L;

        private String id;
        private String name;
        private String icon;

        /**
         * This is the only Fixation field with its own JSON key, "thumb_icon"; the other fields
         * map to keys equal to their names.
         */
        @SerializedName("thumb_icon")
        private String thumbIcon;

        private boolean popup;

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumbIcon() {
            return thumbIcon;
        }

        public boolean isPopup() {
            return popup;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPopup(boolean popup) {
            this.popup = popup;
        }

        public void setThumbIcon(String thumbIcon) {
            this.thumbIcon = thumbIcon;
        }
    }

}
