package com.lanvovo.dashi.websocket.model.request.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Content of a chat message sent in a frame's data; msgType is one of MsgType's codes.
 */
public class BaseMsgContent implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("msg_type")
    @Expose
    protected int msgType;

    public int getMsgType() {
        return msgType;
    }
}
