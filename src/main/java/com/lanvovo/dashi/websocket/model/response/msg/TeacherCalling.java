package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The teacher-calling card of a message.
 */
public class TeacherCalling implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The card's text. */
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
