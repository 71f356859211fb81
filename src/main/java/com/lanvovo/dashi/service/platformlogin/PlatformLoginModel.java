/*
 * Carries the result of a sign-in through an overseas platform: which platform was used and the
 * account's id, nickname, avatar and email, each read and written through a plain getter and
 * setter.
 */
package com.lanvovo.dashi.service.platformlogin;

import java.io.Serializable;

/**
 * 海外平台登录结果 (Facebook, Google, ...): the platform name and the account it signed in.
 */
public class PlatformLoginModel implements Serializable {
    /**
     * Fixed version for Java serialization; changing it makes earlier serialized instances fail to
     * load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String platform;
    private String id;
    private String nickname;
    private String avatar;
    private String email;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
