/*
 * Holds one fan group member as Gson reads it, with each field mapped to a snake_case key. Flags
 * such as is_forbid, is_top and is_sign stay raw ints with no boolean helpers, while isHost turns
 * the identity string into a check. FansGroupUserAdapter reads the level, fan title, level
 * description, intimacy and next-level intimacy to draw a member row's label and progress bar.
 */
package com.lanvovo.dashi.association_enter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 粉丝团用户
 */
public class FansGroupUserModel implements Serializable {
    private static final long serialVersionUID = 1302350439614376403L;

    @SerializedName("avatar")
    private String avatar;
    @SerializedName("fan_title")
    private String fanTitle;
    /**
     * Has a getter but no setter, so it is set only from parsed JSON.
     */
    @SerializedName("fan_title_color")
    private String fanTitleColor;
    @SerializedName("forbid_end_at")
    private int forbidEndAt;
    @SerializedName("group_nickname")
    private String groupNickname;
    @SerializedName("identity")
    private String identity;
    /**
     * Numerator of the member row's progress percent: 30 against a next_level_intimacy of 120
     * shows 25.
     */
    @SerializedName("intimacy_number")
    private int intimacyNumber;
    @SerializedName("is_forbid")
    private int isForbid;
    @SerializedName("is_index_show")
    private int isIndexShow;
    @SerializedName("is_message_silence")
    private int isMessageSilence;
    @SerializedName("is_sign")
    private int isSign;
    @SerializedName("is_top")
    private int isTop;
    /**
     * 当前等级
     */
    @SerializedName("level")
    private int level;
    @SerializedName("lv_desc")
    private String lvDesc;
    /**
     * 下一等级所需亲密度
     */
    @SerializedName("next_level_intimacy")
    private int nextLevelIntimacy;
    @SerializedName("nickname")
    private String nickname;
    /**
     * Plain count of signed days; nothing here links it to is_sign.
     */
    @SerializedName("sign_day")
    private int signDay;
    @SerializedName("uid")
    private String uid;
    /**
     * Integer type code, separate from the identity string that isHost checks.
     */
    @SerializedName("user_type")
    private int userType;

    public String getAvatar() {
        return avatar;
    }

    public String getFanTitle() {
        return fanTitle;
    }

    public String getFanTitleColor() {
        return fanTitleColor;
    }

    public int getForbidEndAt() {
        return forbidEndAt;
    }

    public String getGroupNickname() {
        return groupNickname;
    }

    public String getIdentity() {
        return identity;
    }

    /**
     * Exact, case-sensitive match on "host"; calling equals on the literal means a null identity
     * returns false.
     */
    public boolean isHost() {
        return "host".equals(getIdentity());
    }

    public int getIntimacyNumber() {
        return intimacyNumber;
    }

    public int getIsForbid() {
        return isForbid;
    }

    public int getIsIndexShow() {
        return isIndexShow;
    }

    public int getIsMessageSilence() {
        return isMessageSilence;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getIsTop() {
        return isTop;
    }

    /**
     * The adapter concatenates this int with the fan title, so level 3 and the title "Fan" display
     * as "3Fan".
     */
    public int getLevel() {
        return level;
    }

    /**
     * Shown as-is in the member row's desc view.
     */
    public String getLvDesc() {
        return lvDesc;
    }

    /**
     * Denominator of the progress percent: a 0 here makes the adapter's float division give
     * Infinity, or NaN when intimacy is also 0.
     */
    public int getNextLevelIntimacy() {
        return nextLevelIntimacy;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSignDay() {
        return signDay;
    }

    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFanTitle(String fanTitle) {
        this.fanTitle = fanTitle;
    }

    public void setForbidEndAt(int forbidEndAt) {
        this.forbidEndAt = forbidEndAt;
    }

    public void setGroupNickname(String groupNickname) {
        this.groupNickname = groupNickname;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIntimacyNumber(int intimacyNumber) {
        this.intimacyNumber = intimacyNumber;
    }

    public void setIsForbid(int isForbid) {
        this.isForbid = isForbid;
    }

    public void setIsIndexShow(int isIndexShow) {
        this.isIndexShow = isIndexShow;
    }

    public void setIsMessageSilence(int isMessageSilence) {
        this.isMessageSilence = isMessageSilence;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLvDesc(String lvDesc) {
        this.lvDesc = lvDesc;
    }

    public void setNextLevelIntimacy(int nextLevelIntimacy) {
        this.nextLevelIntimacy = nextLevelIntimacy;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
