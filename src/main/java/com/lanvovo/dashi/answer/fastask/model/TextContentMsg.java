package com.lanvovo.dashi.answer.fastask.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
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

    /**
     * The message as JSON ({"content": ...}), the form a text message has in the chat list.
     */
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
