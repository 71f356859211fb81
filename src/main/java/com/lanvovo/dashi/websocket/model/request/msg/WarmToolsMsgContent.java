/*
 * Serialises like the text message, but the constructor sets msgType to WARM_HEART_TOOLS's code,
 * so on the wire the two differ only in msg_type.
 */
package com.lanvovo.dashi.websocket.model.request.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.type.MsgType;

/**
 * A warm-heart tool message sent in the room.
 */
public class WarmToolsMsgContent extends BaseMsgContent {
    private static final long serialVersionUID = 1L;

    @SerializedName("text")
    @Expose
    private String text;

    public WarmToolsMsgContent(String text) {
        this.msgType = MsgType.WARM_HEART_TOOLS.getCode();
        this.text = text;
    }
}
