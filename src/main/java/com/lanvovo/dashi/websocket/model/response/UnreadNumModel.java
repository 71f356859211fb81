package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payload of the unread-count frame.
 */
public class UnreadNumModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /** How many messages are unread. */
    @SerializedName("unread_num")
    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }
}
