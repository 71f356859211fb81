package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One frame from the chat server: the command in "type", the room and sender, and the payload in
 * "data" (its class is the type argument, so parse with a TypeToken).
 */
public class WssResponseModel<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("room_id")
    private String roomId;
    @Expose
    @SerializedName("from_uid")
    private String fromUid;
    @Expose
    @SerializedName("data")
    private T data;

    public String getType() {
        return type;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getFromUid() {
        return fromUid;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** The frame's message text (an error or warning shows it). */
    @SerializedName("msg")
    private String msg;

    /** The tag of the message a warning is about. */
    @SerializedName("msg_tag")
    private String msgTag;

    public String getMsg() {
        return msg;
    }

    public String getMsgTag() {
        return msgTag;
    }
}
