/*
 * Holds the one text field that Gson writes under "text", with msgType set to TEXT's code.
 */
package com.lanvovo.dashi.websocket.model.request.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.type.MsgType;

/**
 * A text message sent in the room.
 */
public class TextMsgContent extends BaseMsgContent {
    private static final long serialVersionUID = 1L;

    @SerializedName("text")
    @Expose
    private String text;

    /**
     * The text is stored as given, null or empty included.
     */
    public TextMsgContent(String text) {
        this.msgType = MsgType.TEXT.getCode();
        this.text = text;
    }
}
