package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payload of the keyword pop-up frame.
 */
public class KeywordPopupModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The pop-up's title. */
    @SerializedName("title")
    private String title;

    /** The text the pop-up offers to send. */
    @SerializedName("popup_text")
    private String popupText;

    public String getTitle() {
        return title;
    }

    public String getPopupText() {
        return popupText;
    }
}
