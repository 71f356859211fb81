/*
 * A Gson-mapped notice message with a title, content, type fields, a creation time and an integer
 * read flag. It extends ActionModel, whose getAction decides doNothing. isRead and setRead turn
 * the integer is_read value into a boolean and back, and isAppeal tests msgType for one fixed
 * value.
 */
package com.lanvovo.dashi.message.service.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;

public class NoticeMessageModel extends ActionModel implements Serializable {
    private static final long serialVersionUID = -7230340028982054816L;
    @SerializedName("msg_type")
    private String msgType;
    @SerializedName("notice_type")
    private int noticeType;
    private String id;
    private String title;
    private String content;
    private String extend;
    @SerializedName("created_time")
    private String createdTime;
    /**
     * The server sends read state as an int, and isRead counts only 1 as read.
     */
    @SerializedName("is_read")
    private int isReadInt;
    /**
     * Has no SerializedName, so Gson fills it from a JSON key matching the field name.
     */
    private long time;

    /**
     * True only when the action string is exactly "101". A null or empty action gives false.
     */
    public boolean doNothing() {
        return (!TextUtils.isEmpty(getAction()) && "101".equals(getAction()));
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }


    public String getCreatedTime() {
        return createdTime;
    }


    public String getExtend() {
        return extend;
    }

    public String getId() {
        return id;
    }


    public int getIsReadInt() {
        return isReadInt;
    }


    public String getMsgType() {
        return msgType;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public long getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsReadInt(int isReadInt) {
        this.isReadInt = isReadInt;
    }

    /**
     * Unlike the other setters, this one returns the model so calls can be chained.
     */
    public NoticeMessageModel setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isRead() {
        // Any value other than 1, for example 0 or 2, counts as unread.
        return getIsReadInt() == 1;
    }

    public void setRead(boolean read) {
        setIsReadInt(read ? 1 : 0);
    }

    public boolean isAppeal() {
        // Comparing the literal to msgType gives false, not an exception, when msgType is null.
        if ("call_complain".equals(msgType)) {
            return true;
        }
        return false;
    }
}
