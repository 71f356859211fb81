/*
 * Gson request body holding one int, prevId, sent under the key prev_id and set by the constructor
 * or the setter.
 */
package com.lanvovo.dashi.websocket.model.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 消息列表请求模型
 */
public class MsgListRequestModel implements Serializable {

    private static final long serialVersionUID = 4178196152054884056L;

    @SerializedName("prev_id")
    @Expose
    private int prevId;

    public MsgListRequestModel(int prevId) {
        this.prevId = prevId;
    }

    public int getPrevId() {
        return prevId;
    }

    public void setPrevId(int prevId) {
        this.prevId = prevId;
    }

    /**
     * Wraps the int in quotes for display only: prevId 42 prints as MsgList{prevId='42'}.
     */
    @Override
    public String toString() {
        return "MsgList{" +
                "prevId='" + prevId + '\'' +
                '}';
    }
}
