/*
 * Holds the profile a WeChat or QQ sign-in hands back, as plain mutable fields with one getter and
 * setter each, so a caller can fill it from the platform's response and pass it on as a
 * Serializable.
 */
package com.lanvovo.dashi.share;

import java.io.Serializable;

/**
 * The profile a platform (WeChat, QQ) returns on sign-in, in the app's terms: sex is 0 unknown,
 * 1 male, 2 female; location is "province-city".
 */
public class ThirdPartyUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String openid;
    private String unionid;
    /**
     * An int that defaults to 0, so an instance whose sex was never set reads as unknown.
     */
    private int sex;
    private String avatar;
    private String nickname;
    /**
     * One string in the form province-city; nothing here checks or splits it.
     */
    private String location;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
