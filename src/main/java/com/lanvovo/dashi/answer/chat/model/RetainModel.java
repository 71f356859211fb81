/*
 * Serializable data object that Gson can fill from JSON, holding an image, a maximum show count, a
 * url and a new flag.
 */
package com.lanvovo.dashi.answer.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetainModel implements Serializable {

    private static final long serialVersionUID = 3737116197281539299L;

    /**
     * 道具图片
     */
    private String image;
    /**
     * 最大展现数
     */
    @SerializedName("max_show_num")
    private int maxShowNum;
    /**
     * 页面跳转
     */
    private String url;

    /**
     * Gson matches the keys is_new and, above, max_show_num, while image and url match by field
     * name. An absent key leaves false, zero or null.
     */
    @SerializedName("is_new")
    private boolean isNew;

    public String getImage() {
        return image;
    }

    public int getMaxShowNum() {
        return maxShowNum;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMaxShowNum(int maxShowNum) {
        this.maxShowNum = maxShowNum;
    }

    /**
     * Gson writes the isNew field directly, so this setter's name does not affect parsing.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
