/*
 * A read-only holder filled by Gson from the keys id, title, images and num; num is a primitive
 * int, so a missing key leaves it at 0, and missing strings stay null.
 */
package com.lanvovo.dashi.answer.assess.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One emotion assessment of the assessment list.
 */
public class AssessListModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("images")
    private String images;

    @SerializedName("num")
    private int num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public int getNum() {
        return num;
    }
}
