/*
 * Describes a video message. Gson maps url, a nested size object, duration and cover from JSON
 * keys of the same names, and each accessor returns or stores its field as is.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMVideoModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 8144328641563517319L;

    @SerializedName("url")
    private String url;

    /**
     * Read from a nested object such as {"width":640,"height":360}; it is null when the key is
     * missing, so callers check it before calling getWidth.
     */
    @SerializedName("size")
    private VideoSize size;

    /**
     * A whole number whose unit this class does not fix.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("cover")
    private String cover;

    public String getCover() {
        return cover;
    }

    public int getDuration() {
        return duration;
    }

    public VideoSize getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(VideoSize size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Holds the width and height of the nested "size" object; both stay 0 when their keys are
     * absent.
     */
    public static class VideoSize {

        @SerializedName("width")
        private int width;

        @SerializedName("height")
        private int height;

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

}
