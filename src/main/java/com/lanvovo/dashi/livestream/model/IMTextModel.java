package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A plain text message of a room (a TIM text element, not a custom one).
 */
public class IMTextModel extends IIMBaseModel implements Serializable {

    @SerializedName("text")
    @Expose
    private String text;

    public IMTextModel() {
    }

    public IMTextModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
