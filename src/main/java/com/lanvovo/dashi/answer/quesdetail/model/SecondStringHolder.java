package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A row holding one text (second kind).
 */
public class SecondStringHolder implements Serializable {

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
