package com.lanvovo.dashi.dailyactivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The newcomer gift-bag activity: its floating entry image (a picture or a GIF) and the page it opens.
 */
public class NewComerActivityModel implements Serializable {

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("url")
    @Expose
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
