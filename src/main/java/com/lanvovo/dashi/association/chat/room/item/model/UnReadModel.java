package com.lanvovo.dashi.association.chat.room.item.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 未读聊天
 *
 */
public class UnReadModel implements Serializable {

    private static final long serialVersionUID = 4609387289549764137L;
    @SerializedName("content")
    private String content;
    @SerializedName("im_msg_id")
    private String imMsgId;
    @SerializedName("msg_send_time")
    private String msgSendTime;
    @SerializedName("uid")
    private String uid;

    public String getContent() {
        return content;
    }

    public String getImMsgId() {
        return imMsgId;
    }

    public String getMsgSendTime() {
        return msgSendTime;
    }

    public String getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImMsgId(String imMsgId) {
        this.imMsgId = imMsgId;
    }

    public void setMsgSendTime(String msgSendTime) {
        this.msgSendTime = msgSendTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
