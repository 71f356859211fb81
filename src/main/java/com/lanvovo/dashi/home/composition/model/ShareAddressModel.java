package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a synastry result is shared to: the mini-program path, the web link, and the card's
 * title, text and image.
 */
public class ShareAddressModel implements Serializable {
    private String path;
    private String url;
    private String desc;
    @SerializedName("image_url")
    private String imageUrl;
    private String title;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
