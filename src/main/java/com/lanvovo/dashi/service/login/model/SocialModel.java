/*
 * Gson model of one bound social account: its platform type and its nickname. Both fields have
 * setters, so it can also be built or edited locally.
 */
package com.lanvovo.dashi.service.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 已绑定的社交账号: the platform ("wechat", "qq") and the nickname on it.
 */
public class SocialModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("type")
    private String type;
    @SerializedName("nickname")
    private String nickname;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
