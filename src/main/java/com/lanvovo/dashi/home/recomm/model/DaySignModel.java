/*
 * Gson and Java-serializable holder for a daily sign entry: an img string, a source image and
 * source text, plus a festival flag, each with a plain getter and setter.
 */
package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DaySignModel implements Serializable {
    private static final long serialVersionUID = -6053239760382130299L;
    @SerializedName("img")
    private String img;
    @SerializedName("source_img")
    private String sourceImg;
    @SerializedName("source_text")
    private String sourceText;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSourceImg() {
        return sourceImg;
    }

    public void setSourceImg(String sourceImg) {
        this.sourceImg = sourceImg;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public boolean isFestival() {
        return isFestival;
    }

    public void setFestival(boolean festival) {
        isFestival = festival;
    }

    /**
     * Declared after the accessors but mapped like the other fields; Gson matches "is_festival" by
     * field regardless of where the field sits in the class.
     */
    @SerializedName("is_festival")
    private boolean isFestival;
}
