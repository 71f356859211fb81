/*
 * Holds the header fields that every chat message model in this package extends, and the
 * subclasses add their own payload fields. The class is Serializable, so every subclass can go
 * through Java serialization. The same fields are also mapped to snake_case JSON keys for Gson.
 * Each field carries Expose, which matters only to a Gson instance built to exclude fields that
 * lack that annotation.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendMsgModel implements Serializable {

    private static final long serialVersionUID = 8649461687421299113L;
    @SerializedName("create_time")
    @Expose
    private long createTime;
    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("from_user")
    @Expose
    private RoomUserModel fromUser;
    /**
     * With no SerializedName, this field is read from the JSON key "id".
     */
    @Expose
    private String id;
    @SerializedName("is_me")
    @Expose
    private int isMe;
    @SerializedName("msg_type")
    @Expose
    private int msgType;

    public long getCreateTime() {
        return createTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public RoomUserModel getFromUser() {
        return fromUser;
    }

    public String getId() {
        return id;
    }

    public int getIsMe() {
        return isMe;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * Goes through getIsMe() and treats only the value 1 as true, so 0 or any other number means
     * false.
     */
    public boolean isMe()
    {
        return getIsMe() == 1;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setFromUser(RoomUserModel fromUser) {
        this.fromUser = fromUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
