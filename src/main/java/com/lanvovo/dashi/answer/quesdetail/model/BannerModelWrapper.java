package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The banner list of a question detail as one row.
 */
public class BannerModelWrapper implements Serializable {

    @SerializedName("banners")
    private List banners;

    public BannerModelWrapper(List banners) {
        this.banners = banners;
    }

    public List getBanners() {
        return banners;
    }
}
