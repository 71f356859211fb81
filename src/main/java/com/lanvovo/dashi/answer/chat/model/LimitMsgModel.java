package com.lanvovo.dashi.answer.chat.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Send-limit event of the chat input: status "1" sets the limit with its text, "0" removes it.
 */
public class LimitMsgModel implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("text")
    private String text;

    public LimitMsgModel(String status, String text) {
        this.status = status;
        this.text = text;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
