/*
 * Holds one text row. The empty constructor leaves content null, and that null is what the
 * bottom-corner marker subclass gets, since it adds no constructor of its own; Gson or the second
 * constructor fill the text.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A row holding one text.
 */
public class StringHolder implements Serializable {

    @SerializedName("content")
    private String content;

    public StringHolder() {
    }

    public StringHolder(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
