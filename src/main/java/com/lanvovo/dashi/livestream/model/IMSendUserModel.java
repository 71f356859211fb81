/*
 * Carries the profile of the user who sent a live-room instant message, plus display extras such
 * as bubbles, frames, fan titles and entry animation, mapped to and from JSON by Gson through each
 * field's @SerializedName key. Most members are plain getters and setters over that state. A
 * handful of predicates derive meaning from it: the role checks compare the role string with the
 * ROLE_ constants, isSecret() reads the mystery-card flag, isNormalGroup() reads groupType and
 * teacher() reads userType. The class is Serializable with a fixed serialVersionUID.
 */
package com.lanvovo.dashi.livestream.model;

import android.text.TextUtils;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.lanvovo.dashi.service.login.model.BubblesDecorativedModel;

import java.io.Serializable;

public class IMSendUserModel extends IIMBaseModel implements Serializable {

    /**
     * Keep this value when adding or removing fields compatibly; changing it makes Java
     * deserialization of earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8088963593501231482L;

    /**
     * 主持人
     */
    public static final String ROLE_HOST = "host";
    /**
     * 普通用户
     */
    public static final String ROLE_NORMAL = "normal";

    /**
     * 游客
     */
    public static final String ROLE_VISITOR = "visitor";
    /**
     * 管理员
     */
    public static final String ROLE_ADMIN = "admin";
    /**
     * 运营
     */
    public static final String ROLE_OPERATION = "operation";

    /**
     * 嘉宾
     */
    public static final String ROLE_SPEAKER = "speaker";

    /**
     * 禁言
     */
    public static final String ROLE_FORBID = "forbid";

    @SerializedName("sign")
    @Expose
    private String sign;

    @SerializedName("lid")
    @Expose
    private String lid;

    @Expose
    @SerializedName("uid")
    private String uid;

    @Expose
    @SerializedName("room_id")
    private String roomId;

    @Expose
    @SerializedName("nickname")
    private String nickname;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("sex")
    private int sex;

    @Expose
    @SerializedName("level")
    private int level;

    @Expose
    @SerializedName("job_title")
    private String jobTitle;

    @Expose
    @SerializedName("user_type")
    private int userType;

    /**
     * Matched only by exact, case-sensitive comparison with the ROLE_ constants, so a value like
     * "Host" or null satisfies none of the role predicates.
     */
    @Expose
    @SerializedName("role")
    private String role;//用户身份

    @Expose
    @SerializedName("msg_send_time")
    private String msgSendTime;

    /** Whether the sender is an SVIP member (set from the session when a message is sent). */
    @SerializedName("is_svip")
    @Expose
    private boolean sVip;

    @Expose
    @SerializedName("is_follow")
    private boolean isFollow;

    /**
     * Bound to the JSON key freeze; a missing key leaves it false, as with every boolean here.
     */
    @Expose
    @SerializedName("freeze")
    private boolean isFreeze;//是否禁言

    /**
     * 隐身标识，0：默认展示，1：神秘人卡片
     */
    @SerializedName("is_mystery_card")
    private int isMysteryCard;

    private boolean isSecret = true;

    @Expose
    @SerializedName("isHasManagerAuthority")
    private boolean hasManagerAuthority;//是否拥有房间管理权限

    /**
     * Only 0 is singled out, by isNormalGroup(); 1 and any other value count as not normal.
     */
    @Expose
    @SerializedName("group_type")
    private int groupType;//属于群的类型。0：语聊房 1中控秀场

    @Expose
    @SerializedName("level_image")
    private String levelImage;

    @Expose
    @SerializedName("frame_image")
    private String frameImage;

    /**
     * Starts as an empty string rather than null, but a setter call or an explicit JSON null can
     * still store null, so readers should not assume a non-null value.
     */
    @Expose
    @SerializedName("enter_svga_url")
    private String enterSvgaUrl = "";

    /**
     * Held as a String under the key fan_level, unlike the int level field, so it must be parsed
     * before any numeric comparison.
     */
    @Expose
    @SerializedName("fan_level")
    private String fanTitleLevel;

    @Expose
    @SerializedName("fan_title_color")
    private String fanTitleColor;

    @Expose
    @SerializedName("fan_title")
    private String fanTitle; // 粉丝名称

    @Expose
    @SerializedName("is_default_avatar")
    @Ignore
    private boolean isDefaultAvatar; // 是否默认头像

    /**
     * A primitive long, so a payload without birthday yields 0 rather than null.
     */
    @Expose
    @SerializedName("birthday")
    private long birthday; //用户生日时间戳

    @Expose
    @SerializedName("user_is_first_consume")
    private boolean userIsFirstConsume;

    /**
     * 气泡装扮，json 结构，大神使用
     */
    @Expose
    @SerializedName("bubbles_decoratived")
    private BubblesDecorativedModel bubblesDecoratived;

    /**
     * 普通用户气泡图（ios）
     */
    @Expose
    @SerializedName("bubbles_image_iOS")
    private String bubblesImageiOS;

    /**
     * 普通用户气泡图（android）
     */
    @Expose
    @SerializedName("bubbles_image_android")
    private String bubblesImageAndroid;

    /**
     * 是否是系统消息
     */
    @Expose
    @SerializedName("system_msg")
    private boolean systemMsg;

    public String getAvatar() {
        return avatar;
    }

    public long getBirthday() {
        return birthday;
    }

    public BubblesDecorativedModel getBubblesDecoratived() {
        return bubblesDecoratived;
    }

    public String getBubblesImageAndroid() {
        return bubblesImageAndroid;
    }

    public String getBubblesImageiOS() {
        return bubblesImageiOS;
    }

    public String getEnterSvgaUrl() {
        return enterSvgaUrl;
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

    public String getFrameImage() {
        return frameImage;
    }

    /**
     * Returns the raw flag; isSecret() collapses it to a boolean that is true only for 1.
     */
    public int getIsMysteryCard() {
        return isMysteryCard;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public String getLid() {
        return lid;
    }

    public String getMsgSendTime() {
        return msgSendTime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRole() {
        return role;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * TextUtils.equals handles null on either side, so a null role returns false instead of
     * throwing.
     */
    public boolean isAdminRole() {
        return TextUtils.equals(role, ROLE_ADMIN);
    }

    public boolean isDefaultAvatar() {
        return isDefaultAvatar;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isFreeze() {
        return isFreeze;
    }

    public boolean isHasManagerAuthority() {
        return hasManagerAuthority;
    }

    public boolean isHostRole() {
        return TextUtils.equals(role, ROLE_HOST);
    }

    /**
     * True for groupType 0, which is also the default when group_type is absent, so such a payload
     * is treated as a normal group; groupType 1 gives false.
     */
    public boolean isNormalGroup() {
        return groupType == 0;
    }

    public boolean isNormalRole() {
        return TextUtils.equals(role, ROLE_NORMAL);
    }

    public boolean isOperation() {
        return TextUtils.equals(role, ROLE_OPERATION);
    }

    /**
     * Derived from isMysteryCard alone: 1 gives true, while 0, 2 or any other value gives false,
     * so setIsMysteryCard(1) is what makes this return true.
     */
    public boolean isSecret() {
        return isMysteryCard == 1;
    }

    public boolean isSystemMsg() {
        return systemMsg;
    }

    public boolean isUserIsFirstConsume() {
        return userIsFirstConsume;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * The only setter that returns this, so it can be chained, for example new
     * IMSendUserModel().setBubblesDecoratived(model).
     */
    public IMSendUserModel setBubblesDecoratived(BubblesDecorativedModel bubblesDecoratived) {
        this.bubblesDecoratived = bubblesDecoratived;
        return this;
    }

    public void setBubblesImageAndroid(String bubblesImageAndroid) {
        this.bubblesImageAndroid = bubblesImageAndroid;
    }

    public void setBubblesImageiOS(String bubblesImageiOS) {
        this.bubblesImageiOS = bubblesImageiOS;
    }

    public void setDefaultAvatar(boolean defaultAvatar) {
        isDefaultAvatar = defaultAvatar;
    }

    public void setEnterSvgaUrl(String enterSvgaUrl) {
        this.enterSvgaUrl = enterSvgaUrl;
    }

    public void setFanTitle(String fanTitle) {
        this.fanTitle = fanTitle;
    }

    public void setFanTitleColor(String fanTitleColor) {
        this.fanTitleColor = fanTitleColor;
    }

    public void setFanTitleLevel(String fanTitleLevel) {
        this.fanTitleLevel = fanTitleLevel;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public void setFreeze(boolean freeze) {
        isFreeze = freeze;
    }

    /**
     * Changes the result of isNormalGroup(); pass 0 for the normal group and any other value
     * otherwise.
     */
    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setHasManagerAuthority(boolean hasManagerAuthority) {
        this.hasManagerAuthority = hasManagerAuthority;
    }

    /**
     * Pass 1 to make isSecret() report true; any other value makes it false.
     */
    public void setIsMysteryCard(int isMysteryCard) {
        this.isMysteryCard = isMysteryCard;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setMsgSendTime(String msgSendTime) {
        this.msgSendTime = msgSendTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Store one of the ROLE_ constants so the role predicates can recognise it; other strings are
     * kept but none of them matches.
     */
    public void setRole(String role) {
        this.role = role;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSecret(boolean secret) {
        isSecret = secret;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSystemMsg(boolean systemMsg) {
        this.systemMsg = systemMsg;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserIsFirstConsume(boolean userIsFirstConsume) {
        this.userIsFirstConsume = userIsFirstConsume;
    }

    /**
     * The value 2 makes teacher() return true.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * True only when userType equals 2; the default 0 from a payload without user_type gives
     * false.
     */
    public boolean teacher() {
        return getUserType() == 2;
    }

    public void setSVip(boolean sVip) {
        this.sVip = sVip;
    }
}
