package com.lanvovo.dashi.answer.fastask.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Text content of an assistant message.
 */
public class TextContentMsg implements Serializable {

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
