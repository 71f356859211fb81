/*
 * Gson fills title, subtitle and images from the JSON keys of the same names; there are no
 * setters, so the getters return exactly what was parsed, and absent keys read back as null.
 */
package com.lanvovo.dashi.answer.category.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The pre-sales notice shown over a category's teacher list.
 */
public class PreSales implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("images")
    private String images;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImages() {
        return images;
    }
}
