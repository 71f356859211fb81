/*
 * Holds one "user entered the live room" bullet message: the user's name, the new-user flag,
 * avatar URL, level, tip text, the hidden flag and an SVGA URL. The constructor sets everything
 * except svgaUrl, and most fields can be changed later through setters. EnterDanmuItem reads these
 * values to style each entry row.
 */
package com.lanvovo.dashi.live.room.widget.danmu.enter;

import com.google.gson.annotations.SerializedName;

/**
 * 用户进入直播间弹幕数据
 *
 */
public class EnterDanmuData {
    private String userName;
    private boolean newTip;
    private String avatarUrl;
    /**
     * Levels 7, 8 and 9 get their own background and icon in EnterDanmuItem, but only when hidden
     * is false.
     */
    private int level;
    private String tipText;

    private boolean hidden;
    /**
     * The constructor does not take this value; it comes from Gson under the JSON key
     * enter_svga_url, or from setSvgaUrl.
     */
    @SerializedName("enter_svga_url")
    private String svgaUrl = "";

    public EnterDanmuData(String userName, boolean newTip, String avatarUrl, int level, String tipText, boolean hidden) {
        this.userName = userName;
        this.newTip = newTip;
        this.avatarUrl = avatarUrl;
        this.level = level;
        this.tipText = tipText;
        this.hidden = hidden;
    }

    /**
     * Only this setter returns the instance, so it can be chained; the other setters return void.
     */
    public EnterDanmuData setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public void setNewTip(boolean newTip) {
        this.newTip = newTip;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public boolean isNewTip() {
        return newTip;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getUserName() {
        return userName;
    }

    public String getTipText() {
        return tipText;
    }

    public int getLevel() {
        return level;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
