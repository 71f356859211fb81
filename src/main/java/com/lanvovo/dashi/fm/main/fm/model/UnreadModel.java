/*
 * Unread count filled by Gson.
 */
package com.lanvovo.dashi.fm.main.fm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 电台未读数 (FmApi.getUnread).
 */
public class UnreadModel implements Serializable {
    /**
     * Stays 0 when the answer has no unread key.
     */
    @SerializedName("unread")
    private int unread;

    public int getUnread() {
        return unread;
    }
}
