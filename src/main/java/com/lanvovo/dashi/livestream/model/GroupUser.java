/*
 * Gson-mapped model of one member of a live-stream group, read from JSON through @SerializedName
 * keys. Most yes/no traits arrive as ints where 1 means yes. Boolean helpers such as isForbid,
 * isTop and isSilence test for exactly 1. Boolean setters write back 1 or 0, while int setters
 * store the raw value. Role checks compare the identity string, and setters either return this for
 * chaining or return void.
 */
package com.lanvovo.dashi.livestream.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 群详细成员
 */
public class GroupUser implements Serializable {
    private static final long serialVersionUID = -732748696685241419L;

    /**
     * 用户头像
     */
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * 粉丝称呼
     */
    @SerializedName("fan_title")
    @Expose
    private String fanTitle;
    /**
     * 粉丝称呼颜色
     */
    @SerializedName("fan_title_color")
    @Expose
    private String fanTitleColor;
    /**
     * 粉丝等级
     */
    @SerializedName("fan_level")
    @Expose
    private String fanTitleLevel;
    /**
     * 禁言结束时间
     */
    @SerializedName("forbid_end_at")
    @Expose
    private long forbidEndTime;
    /**
     * 头像边框
     */
    @SerializedName("frame_image")
    @Expose
    private String frameImage;

    /**
     * 昵称
     */
    @SerializedName("group_nickname")
    @Expose
    private String groupNickName;

    /**
     * 身份（host：主持人、admin：管理员、operation：运营）
     */
    @SerializedName("identity")
    @Expose
    private String identity;
    /**
     * 入场公告
     */
    @SerializedName("is_enter_popup")
    @Expose
    private int isEnterPopup;
    /**
     * 用户禁言 1是 0否
     */
    @SerializedName("is_forbid")
    @Expose
    private int isForbid;
    /**
     * 是否匿名成员 1是 0否
     */
    @SerializedName("is_mystery_card")
    private int isMysteryCard;
    /**
     * 是否显示在个人主页 1是 0否
     */
    @SerializedName("is_index_show")
    @Expose
    private int isShowInPersonPage;
    /**
     * Sign-in flag; only the value 1 makes hasSign return true.
     */
    @SerializedName("is_sign")
    @Expose
    private int isSign;
    /**
     * Pin flag; isTop() is true only for 1, setTop writes 1 or 0, and setIsTop stores any int as
     * given.
     */
    @SerializedName("is_top")
    @Expose
    private int isTop;
    /**
     * 用户等级
     */
    @SerializedName("level")
    @Expose
    private int level;
    /**
     * 等级图片
     */
    @SerializedName("level_image")
    @Expose
    private String levelImage;
    /**
     * Separate from groupNickName; each getter returns its own field, with no fallback from one to
     * the other.
     */
    @SerializedName("nickname")
    @Expose
    private String nickname;
    /**
     * 签到天数
     */
    @SerializedName("sign_day")
    @Expose
    private int signDay;

    /**
     * 成员角色
     */
    @SerializedName("user_type")
    @Expose
    private String userType;
    /**
     * 用户ID
     */
    @SerializedName("uid")
    @Expose
    private String uId;

    public String getAvatar() {
        return avatar;
    }

    public String getFanTitle() {
        return fanTitle;
    }

    public String getFanTitleColor() {
        return fanTitleColor;
    }

    public String getFanTitleLevel() {
        return fanTitleLevel;
    }

    public long getForbidEndTime() {
        return forbidEndTime;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public String getIdentity() {
        return identity;
    }

    public int getIsEnterPopup() {
        return isEnterPopup;
    }

    public int getIsForbid() {
        return isForbid;
    }

    public int getIsMysteryCard() {
        return isMysteryCard;
    }

    public int getIsShowInPersonPage() {
        return isShowInPersonPage;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSignDay() {
        return signDay;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * The accessor name keeps the field's lowercase u, giving getuId and setuId.
     */
    public String getuId() {
        return uId;
    }

    /**
     * 是否有进场公告
     *
     * @return 是否有进场公告
     */
    public boolean hasAnnouncement() {
        // Goes through getIsEnterPopup, so it reads the same raw int; any value other than 1 means
        // no announcement.
        return getIsEnterPopup() == 1;
    }

    public boolean hasSign() {
        return this.isSign == 1;
    }

    public boolean isAdminRole() {
        // TextUtils.equals accepts null, so a member with no identity gets false from this and the
        // other role checks. The match is exact and case-sensitive, so "Admin" does not count.
        return TextUtils.equals(identity, "admin");
    }

    /**
     * 是否被禁言
     *
     * @return true，禁言 false，不禁言
     */
    public boolean isForbid() {
        // Compares the raw int, so after setIsForbid(2) this returns false while getIsForbid()
        // still returns 2.
        return isForbid == 1;
    }

    public boolean isHostRole() {
        return TextUtils.equals(identity, "host");
    }

    /**
     * 运营角色
     */
    public boolean isOperationRole() {
        return TextUtils.equals(identity, "operation");
    }

    /**
     * 是否隐私用户
     *
     * @return 是否隐私用户
     */
    public boolean isSecret() {
        // Reads isMysteryCard, the one serialized field here without @Expose. A Gson instance
        // built with excludeFieldsWithoutExposeAnnotation never fills it, leaving 0 and so false.
        return getIsMysteryCard() == 1;
    }

    /**
     * 是否展示在个人主页
     */
    public boolean isShowPersonal() {
        return isShowInPersonPage == 1;
    }

    /**
     * 是否消息静音
     *
     * @return true 是
     */
    public boolean isSilence() {
        // isMsgSilence is declared further down, after the boolean helpers; as with the other
        // flags, only 1 counts as silenced.
        return isMsgSilence == 1;
    }

    public boolean isTop() {
        return this.isTop == 1;
    }

    /**
     * 消息静音
     */
    @SerializedName("is_message_silence")
    @Expose
    private int isMsgSilence;

    public GroupUser setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public GroupUser setFanTitle(String fanTitle) {
        this.fanTitle = fanTitle;
        return this;
    }

    public GroupUser setFanTitleColor(String fanTitleColor) {
        this.fanTitleColor = fanTitleColor;
        return this;
    }

    public GroupUser setFanTitleLevel(String fanTitleLevel) {
        this.fanTitleLevel = fanTitleLevel;
        return this;
    }

    /**
     * Maps the boolean to 1 or 0 and returns void, unlike setIsForbid, which takes the raw int and
     * returns this for chaining.
     */
    public void setForbid(boolean forbid) {
        isForbid = forbid ? 1 : 0;
    }

    /**
     * Stored as given; this class never compares it with the current time or with isForbid, so the
     * two can disagree.
     */
    public void setForbidEndTime(long forbidEndTime) {
        this.forbidEndTime = forbidEndTime;
    }

    public GroupUser setFrameImage(String frameImage) {
        this.frameImage = frameImage;
        return this;
    }

    public GroupUser setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
        return this;
    }

    public GroupUser setIdentity(String identity) {
        this.identity = identity;
        return this;
    }

    public void setIsEnterPopup(int isEnterPopup) {
        this.isEnterPopup = isEnterPopup;
    }

    public GroupUser setIsForbid(int isForbid) {
        this.isForbid = isForbid;
        return this;
    }

    public void setIsMysteryCard(int isMysteryCard) {
        this.isMysteryCard = isMysteryCard;
    }

    public GroupUser setIsShowInPersonPage(int isShowInPersonPage) {
        this.isShowInPersonPage = isShowInPersonPage;
        return this;
    }

    public GroupUser setIsSign(int isSign) {
        this.isSign = isSign;
        return this;
    }

    public GroupUser setIsTop(int isTop) {
        this.isTop = isTop;
        return this;
    }

    public GroupUser setLevel(int level) {
        this.level = level;
        return this;
    }

    public GroupUser setLevelImage(String levelImage) {
        this.levelImage = levelImage;
        return this;
    }

    public GroupUser setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    /**
     * Writes 1 or 0 to isShowInPersonPage, the field that isShowPersonal and getIsShowInPersonPage
     * read.
     */
    public void setShowPersonal(boolean showPersonal) {
        isShowInPersonPage = showPersonal ? 1 : 0;
    }

    public GroupUser setSignDay(int signDay) {
        this.signDay = signDay;
        return this;
    }

    /**
     * The only setter for isMsgSilence; there is no int variant, so values other than 0 and 1 come
     * only from JSON.
     */
    public void setSilence(boolean silence) {
        isMsgSilence = silence ? 1 : 0;
    }

    public void setTop(boolean top) {
        isTop = top ? 1 : 0;
    }

    /**
     * userType is a separate string from identity; the role checks never read it.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    public GroupUser setuId(String uId) {
        this.uId = uId;
        return this;
    }
}
