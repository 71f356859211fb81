/*
 * Gson fills the four strings from the card's JSON keys. A key missing from the frame leaves its
 * field null, and the class reads the fields out only through its getters.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The invite-to-connect card of a message.
 */
public class InviteToConnectMsg implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The button's text. */
    @SerializedName("button")
    private String button;

    /** The card's title. */
    @SerializedName("content")
    private String content;

    /**
     * The value under the "desc" key, returned as is by getDesc.
     */
    @SerializedName("desc")
    private String desc;

    /** The card's picture. */
    @SerializedName("image")
    private String image;

    public String getButton() {
        return button;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }
}
