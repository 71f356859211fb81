/*
 * Carries one event that sets or cancels a group admin. Gson maps the JSON keys action, nickname
 * and uid onto its fields, and callers read isSetAdmin to tell the two cases apart.
 */
package com.lanvovo.dashi.livestream.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 设置/取消管理模型
 */
public class IMGroupAdminModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -1754810963304138158L;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("uid")
    @Expose
    private String uid;

    public String getAction() {
        return action;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    /**
     * TextUtils.equals is null-safe, so "set" gives true, while null or any other action gives
     * false.
     */
    public boolean isSetAdmin() {
        return TextUtils.equals(action, "set");
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
