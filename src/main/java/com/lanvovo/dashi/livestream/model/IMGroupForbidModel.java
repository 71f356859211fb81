/*
 * Holds one group mute event, with JSON keys mapped onto action, duration, expire, nickname, type
 * and uid. Two helpers turn the action and type strings into booleans. The setters for duration,
 * expire and type return this so they can be chained, while the other setters return nothing.
 */
package com.lanvovo.dashi.livestream.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 禁言
 */
public class IMGroupForbidModel  extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 1310027556015757715L;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("duration")
    @Expose
    private long duration;
    @SerializedName("expire")
    @Expose
    private long expire;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("uid")
    @Expose
    private String uid;

    public String getAction() {
        return action;
    }

    public long getDuration() {
        return duration;
    }

    public long getExpire() {
        return expire;
    }

    public String getNickname() {
        return nickname;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    /**
     * True only for type "all"; null or any other value gives false.
     */
    public boolean isAllForbid() {
        return TextUtils.equals(type, "all");
    }

    /**
     * Null-safe like isAllForbid: action "set" gives true, and null or anything else gives false.
     */
    public boolean isSetForbid() {
        return TextUtils.equals(action, "set");
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns this, so a caller can write model.setDuration(d).setExpire(e).setType(t) in one
     * expression.
     */
    public IMGroupForbidModel setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public IMGroupForbidModel setExpire(long expire) {
        this.expire = expire;
        return this;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public IMGroupForbidModel setType(String type) {
        this.type = type;
        return this;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
