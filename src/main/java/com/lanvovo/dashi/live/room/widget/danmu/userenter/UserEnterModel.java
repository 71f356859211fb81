/*
 * Holds the data for one user-entering notice, built through the constructor and then adjusted
 * with setters. The constructor sets everything except svip, which stays false until setSvip, and
 * the entry animation URL, which starts empty. UserEnterAdapter reads the name, flags, level,
 * level image and avatar to choose the layout and text.
 */
package com.lanvovo.dashi.live.room.widget.danmu.userenter;

import com.google.gson.annotations.SerializedName;

/**
 * 用户进入直播间数据
 *
 * @desc UserEnterModel
 */
public class UserEnterModel {

    /**
     * Chooses which tip string the adapter formats the user name into.
     */
    private boolean firstConsume;

    /**
     * 神秘人
     */
    private boolean secret;

    /**
     * svip
     */
    private boolean svip;
    private String userName;
    private String levelImage;
    /**
     * When the user is not secret, levels 7 to 9 get dedicated background and avatar art in the
     * adapter.
     */
    private int level;

    // 用户进入动画
    @SerializedName("enter_svga_url")
    private String enterSvgaUrl = "";
    /**
     * Set only through the constructor, since there is no setter; the adapter shows it only for
     * svip users.
     */
    private String avatar;

    public UserEnterModel(String userName, boolean firstConsume, String avatar, int level, String levelImage, boolean secret) {
        this.userName = userName;
        this.firstConsume = firstConsume;
        this.avatar = avatar;
        this.level = level;
        this.levelImage = levelImage;
        this.secret = secret;
    }

    /**
     * Returns this so calls can be chained; the other setters return nothing.
     */
    public UserEnterModel setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public void setFirstConsume(boolean firstConsume) {
        this.firstConsume = firstConsume;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public void setSvip(boolean svip) {
        this.svip = svip;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setEnterSvgaUrl(String enterSvgaUrl) {
        this.enterSvgaUrl = enterSvgaUrl;
    }

    public boolean isFirstConsume() {
        return firstConsume;
    }

    public boolean isSecret() {
        return secret;
    }

    public boolean isSvip() {
        return svip;
    }

    public String getUserName() {
        return userName;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public int getLevel() {
        return level;
    }

    public String getEnterSvgaUrl() {
        return enterSvgaUrl;
    }

    public String getAvatar() {
        return avatar;
    }

}
