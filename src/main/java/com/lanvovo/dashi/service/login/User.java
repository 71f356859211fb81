/*
 * Holds one user's profile as a single object. Gson fills it from server JSON, Room stores it as a
 * row of user_info_table, and Java serialization can write it whole. Each field carries up to
 * three mappings: @SerializedName picks the JSON key, @Expose marks it for a Gson built to require
 * that annotation, and @ColumnInfo or @Ignore decides whether Room keeps it and under which
 * column. Every list-typed or object-typed field, including each nested static model, is @Ignore,
 * so the stored row holds only strings and primitives. Boolean helpers such as isOnline,
 * isTeacher, isLiving and isEnableCall derive their answer from integer codes, and ExpTipModel
 * writes its Gson JsonObject as JSON text during serialization.
 */
package com.lanvovo.dashi.service.login;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.base.SexEnum;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户类
 */
@Entity(tableName = "user_info_table")
public class User implements Serializable {

    /**
     * Codes held in userType: isNormalUser tests for 1 and isTeacher for 2, while the assistant
     * code 3 has no constant and is tested as a literal in isAdviser.
     */
    public static final int USER_NORMAL = 1;
    public static final int USER_TEACHER = 2;

    /**
     * 用户未启用状态
     */
    public static final int USER_STATUS_FREEZE = 0;
    /**
     * 用户启用状态
     */
    public static final int USER_STATUS_NORMAL = 1;
    /**
     * 用户暂停状态
     */
    public static final int USER_STATUS_PAUSE = 2;

    /**
     * Fixed stream identifier for Java serialization; changing it makes User objects written with
     * the current value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -3397605486633331850L;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * 是否关注
     */
    @SerializedName("is_follow")
    @Expose
    @ColumnInfo(name = "is_follow")
    private boolean isFollow;
    /**
     * 生日
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;
    /**
     * 生日时间戳
     */
    @SerializedName("birthday_timestamp")
    @Expose
    @Ignore
    private long birthdayTimeStamp;
    /**
     * 关注数量
     */
    @SerializedName("care")
    @Expose
    @ColumnInfo(name = "care_count")
    private int careCount;
    /**
     * 粉丝数量
     */
    @SerializedName("fans")
    @Expose
    @ColumnInfo(name = "fans_count")
    private int fansCount;
    /**
     * 个人简介
     */
    @SerializedName("introduce")
    @Expose
    private String introduce;

    @Expose
    @Ignore
    private String location;
    /**
     * 昵称
     */
    @SerializedName("nickname")
    @Expose
    private String nickname;
    /**
     * 电话号码
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * 性别
     */
    @SerializedName("sex")
    @Expose
    private int sex;
    /**
     * Primary key of the row. Gson fills it from uid or, as an alternate, from id, and both names
     * bind to this one field, so if a payload carries both, the one parsed later wins. Room makes
     * this column NOT NULL, so a User whose JSON had neither key keeps id null and fails when
     * inserted.
     */
    @SerializedName(alternate = "id", value = "uid")
    @Expose
    @PrimaryKey
    @NonNull

    private String id;
    /**
     * 在线状态
     */
    @SerializedName("online")
    @Expose
    @Ignore
    private int online;

    public boolean isOnline() {
        return online == 1;
    }

    /**
     * Returns the raw code for callers that need values other than the single one isOnline tests.
     */
    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    /**
     * 背景图
     */
    @SerializedName("background_avatar")
    @Expose
    @Ignore
    private String backgroundAvatar;
    /**
     * 积分
     */
    @SerializedName("integral")
    @Expose
    private int integral;

    /**
     * 认证状态
     */
    @SerializedName("certification_status")
    @Expose
    @Ignore
    private int certificationStatus;

    /**
     * 经验值
     */
    @SerializedName("exp")
    @Expose
    private String exp = "0";

    /**
     * 身份类型 1 (普通用户) 2 (老师) 3 (助理)
     */
    @SerializedName(alternate = "type", value = "user_type")
    @Expose
    @ColumnInfo(name = "user_type")
    private int userType;

    @Expose
    @Ignore
    private NormalAskModel ask;

    @SerializedName("uc_uid")
    @Expose
    @Ignore
    private String ucUid;

    /**
     * 是否成为老师 true (是) false (否)
     */
    @Expose
    @Ignore
    private boolean isTeacher;

    /**
     * The result comes only from userType == 2, never from the isTeacher field written by
     * setTeacher. For example, setTeacher(true) on a user whose type is 1 still leaves this
     * returning false; change userType to change this check.
     */
    public boolean isTeacher() {
        return getUserType() == USER_TEACHER;
    }

    /**
     * Writes only the in-memory isTeacher field, which isTeacher() does not read.
     */
    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    public String getUcUid() {
        return ucUid;
    }

    public void setUcUid(String ucUid) {
        this.ucUid = ucUid;
    }

    /**
     * 标签图标
     */
    @SerializedName("tag_icon")
    @Expose
    @Ignore
    private String tagIcon;

    public String getTagIcon() {
        return tagIcon;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    @SerializedName("rank_avatar")
    @Expose
    @Ignore
    private String rankAvatar;

    public String getRankAvatar() {
        return rankAvatar;
    }

    public void setRankAvatar(String rankAvatar) {
        this.rankAvatar = rankAvatar;
    }

    /**
     * IM 用户签名
     */
    @SerializedName("im_usersig")
    @Expose
    @ColumnInfo(name = "im_usersig")
    private String cloudSign;


    /**
     * 过期时间戳
     */
    @SerializedName("im_usersig_expire")
    @Expose
    @ColumnInfo(name = "im_usersig_expire")
    private long signExpire;

    /**
     * IM 账号
     */
    @SerializedName("cloud_username")
    @Expose
    @ColumnInfo(name = "cloud_username")
    private String cloudId;

    /**
     * 默认uid
     */
    @SerializedName("default_uid")
    @Expose
    @Ignore
    private String defaultUid;

    /**
     * 用户状态
     */
    @SerializedName("status")
    @Expose
    @ColumnInfo(name = "status")
    private int status;

    /**
     * 不同业务用户分类
     */
    @SerializedName("attribute_type")
    @Expose
    @Ignore
    private int attributeType;

    /**
     * 不同用户属性
     */
    @Expose
    @Ignore
    private Attribute attribute;

    /**
     * 更新时间
     */
    @SerializedName("update_time")
    @ColumnInfo(name = "update_time")
    private long updateTime;

    /**
     * 记录时间
     */
    @ColumnInfo(name = "create_time")
    @SerializedName("create_time")
    private long createTime;

    /**
     * 历史
     */
    @Ignore
    private long history;

    /**
     * 平均评分
     */
    @SerializedName("score")
    @Expose
    @Ignore
    private float score;

    /**
     * 职业
     */
    @SerializedName("job_title")
    @Expose
    @ColumnInfo(name = "job_title")
    private String jobTitle;

    /**
     * 个人签名
     */
    @SerializedName("personality_sign")
    @Expose
    @Ignore
    private String personalitySign;
    /**
     * 学历
     */
    @SerializedName("academic")
    @Expose
    @Ignore
    private ArrayList<String> academic;

    /**
     * 评价数量
     */
    @SerializedName("evaluate_total")
    @Expose
    @Ignore
    private String evaluateTotal;

    /**
     * 点赞数量
     */
    @SerializedName("acquire_like")
    @Expose
    @Ignore
    private int acquireLike;

    /**
     * 是否首次消费
     */
    @SerializedName("user_is_first_consume")
    @Expose
    @ColumnInfo(name = "user_is_first_consume")
    private boolean userIsFirstConsume;

    /**
     * 咨询状态
     */
    @SerializedName("voc_status")
    @Expose
    @Ignore
    private int vocStatus = -1;

    /**
     * 老师标签
     */
    @SerializedName("tags")
    @Expose
    @Ignore
    private ArrayList<String> tags;

    /**
     * 评价印象
     */
    @SerializedName("voc_evaluation_impression")
    @Expose
    @Ignore
    private List<VocEvaluationImpressionModel> vocEvaluationImpression;

    /**
     * 经验提示
     */
    @SerializedName("exp_tips")
    @Expose
    @Ignore
    private ExpTipModel expTips;

    /**
     * 工作年限/开始工作时间
     */
    @SerializedName("year")
    @Ignore
    private String workYear;
    /**
     * 老师认证证书
     */
    @SerializedName("credentials")
    @Expose
    @Ignore
    private ArrayList<String> credentials;

    /**
     * 名师图标
     */
    @SerializedName("celebrity_teacher_icon")
    @Expose
    @Ignore
    private String celebrityTeacherIcon;

    /**
     * 老师状态 0冻结 1服务中 2暂停服务
     */
    @SerializedName("teacher_status")
    @Expose
    @Ignore
    private int teacherStatus;
    /**
     * 是否为老师助理
     */
    @SerializedName("teacher_assistant")
    @Expose
    @Ignore
    private boolean teacherAssistant;

    /**
     * 老师目标值
     */
    @SerializedName("teacher_target_val")
    @Expose
    @Ignore
    private float teacherTargetval;

    /**
     * 在售时长
     */
    @SerializedName("selling_hours")
    @Expose
    @Ignore
    private String sellingHours;
    /**
     * 好评数
     */
    @SerializedName("praise_number")
    @Expose
    @Ignore
    private String praiseNumber;
    /**
     * 最低咨询分钟价格
     */
    @SerializedName("voc_minute_price")
    @Expose
    @Ignore
    private String vocMinutePrice;

    /**
     * 金额
     */
    @SerializedName("amount")
    @Expose
    @ColumnInfo(name = "amount")
    @Ignore
    private double amount;

    /**
     * 点数
     */
    @SerializedName("point")
    @Expose
    private String point = "0";
    /**
     * 是否包月
     */
    @SerializedName("monthly")
    @Expose
    @Ignore
    private boolean monthly = false;

    /**
     * 收藏的音频数
     */
    @SerializedName("fm_audio_favorite_total")
    @Expose
    @ColumnInfo(name = "audio_favorite")
    private int collectFm;

    /**
     * 收藏的观点数
     */
    @SerializedName("collect_view")
    @Expose
    @ColumnInfo(name = "collect_view")
    private int collectView;

    /**
     * 收藏的文章数
     */
    @SerializedName("collect_article")
    @Expose
    @Ignore
    private int collectArticle;

    /**
     * 动态数
     */
    @SerializedName("dynamic")
    @Expose
    private int dynamic;

    /**
     * 关注话题数
     */
    @SerializedName("follow_topic")
    @Expose
    @ColumnInfo(name = "follow_topic")
    private int followTopic;

    /**
     * 优惠券
     */
    @SerializedName("coupon")
    @Expose
    @Ignore
    private CouponModel coupon;

    /**
     * 首页分享
     */
    @SerializedName("index_share")
    @Expose
    @Ignore
    private IndexShare indexShare;

    /**
     * 用户等级
     */
    @SerializedName("level")
    @Expose
    private int level;

    /**
     * 直播间信息
     */
    @SerializedName(alternate = "live", value = "live_roominfo")
    @Expose
    @Ignore
    private LiveRoominfoModel liveRoominfo;

    /**
     * 直播状态 1 直播中
     */
    @SerializedName("live_status")
    @Expose
    @Ignore
    private int liveStatus;

    /**
     * 直播场次
     */
    @SerializedName("live_count")
    @Expose
    @Ignore
    private String liveCount;

    /**
     * 直播打赏数
     */
    @SerializedName("live_reward_number")
    @Expose
    @Ignore
    private int liveRewardNumber;

    /**
     * 访问足迹
     */
    @SerializedName("visit_footprint")
    @Expose
    @Ignore
    private int visitFootprint;

    /**
     * FM
     */
    @Expose
    @Ignore
    private FMModel fm;

    /**
     * vip信息
     */
    @SerializedName("vip")
    @Expose
    @Ignore
    private VipModel vipModel;

    @SerializedName("is_me")
    @Expose
    @Ignore
    private boolean isMine;

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    /**
     * True only for userType 1. An unset userType is 0, so a User whose type was never filled is
     * neither normal, teacher nor adviser.
     */
    public boolean isNormalUser() {
        return getUserType() == USER_NORMAL;
    }

    /**
     * 等级图标
     */
    @SerializedName("level_image")
    @Expose
    private String levelImage;

    /**
     * 头像框
     */
    @SerializedName("frame_image")
    @Expose
    @Ignore
    private String frameImage;

    /**
     * 社区信息
     */
    @SerializedName("community")
    @Expose
    @Ignore
    private CommunityModel community;

    /**
     * 八字信息
     */
    @SerializedName("mess_info")
    @Expose
    @Ignore
    private UserBaziInfoModel messInfoModel;

    /**
     * 是否为助理
     */
    public boolean isAdviser() {
        // Compares with the literal 3, the assistant code in the userType doc. With isNormalUser
        // (1) and isTeacher (2) at most one of the three checks holds, and a type outside 1 to 3
        // matches none of them.
        return getUserType() == 3;
    }

    /**
     * 是否已填写基本信息
     */
    @SerializedName("is_basic_information")
    @Expose
    @Ignore
    private boolean isBasicInformation;

    /**
     * 问候语音
     */
    @SerializedName("greet_voc")
    @Expose
    @Ignore
    private GreetVocModel greetVoc;

    /**
     * vip信息
     */
    @SerializedName("vip_info")
    @Expose
    @Ignore
    private VipInfoModel vipInfo;

    @SerializedName("is_calendar")
    @Expose
    private int isCalendar;

    @SerializedName("info_perfect_title")
    @Expose
    @Ignore
    private String infoPerfectTitle;

    /**
     * 咨询提示
     */
    @SerializedName("advisory_tips")
    @Expose
    @Ignore
    private List<AdvisoryTipsModel> advisoryTips;

    public List<AdvisoryTipsModel> getAdvisoryTips() {
        return advisoryTips;
    }

    /**
     * Returns this so calls can be chained, as setVipModel and setCommunity also allow.
     */
    public User setAdvisoryTips(List<AdvisoryTipsModel> advisoryTips) {
        this.advisoryTips = advisoryTips;
        return this;
    }

    public boolean isLiving() {
        return getLiveStatus() == 1;
    }

    /**
     * 是否可以开始咨询
     */
    public boolean isEnableCall() {
        // vocStatus starts at -1, and both Gson and Room build User through the no-arg
        // constructor. So a payload without voc_status, or a row loaded from Room where the field
        // is @Ignore, returns false; only the exact value 1 enables a call.
        return getVocStatus() == 1;
    }

    /**
     * 是否免费聊天
     */
    @SerializedName("is_free_chat")
    @Expose
    @Ignore
    private int isFreeChat;

    /**
     * 神秘卡片
     */
    @SerializedName("is_mystery_card")
    @Expose
    @Ignore
    private int isMysteryCard;

    /**
     * 婚姻状态
     */
    @SerializedName("marital_status")
    @Expose
    @ColumnInfo(name = "marital_status")
    private int maritalStatus;

    /**
     * 婚恋第一次咨询指引
     */
    @SerializedName("attribute_ask")
    @Expose
    @Ignore
    private AskLinkModel attributeAsk;

    public AskLinkModel getAttributeAsk() {
        return attributeAsk;
    }

    public void setAttributeAsk(AskLinkModel attributeAsk) {
        this.attributeAsk = attributeAsk;
    }

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    /**
     * Stored in the marital_status column as a raw int; this class defines no codes for it.
     */
    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    /**
     * Raw int from is_mystery_card with no boolean helper, so callers compare the code themselves.
     */
    public int getIsMysteryCard() {
        return isMysteryCard;
    }

    public void setIsMysteryCard(int isMysteryCard) {
        this.isMysteryCard = isMysteryCard;
    }

    public int getIsFreeChat() {
        return isFreeChat;
    }

    /**
     * True only for code 1; getIsFreeChat returns the raw value for callers that need other codes.
     */
    public boolean isFreeChat() {
        return isFreeChat == 1;
    }

    public void setIsFreeChat(int isFreeChat) {
        this.isFreeChat = isFreeChat;
    }

    public int getIsCalendar() {
        return isCalendar;
    }

    public void setIsCalendar(int isCalendar) {
        this.isCalendar = isCalendar;
    }


    public VipInfoModel getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(VipInfoModel vipInfo) {
        this.vipInfo = vipInfo;
    }

    public VipModel getVipModel() {
        return vipModel;
    }

    /**
     * Fluent setter returning this, like setAdvisoryTips and setCommunity.
     */
    public User setVipModel(VipModel vipModel) {
        this.vipModel = vipModel;
        return this;
    }

    public boolean isBasicInformation() {
        return isBasicInformation;
    }

    public void setBasicInformation(boolean basicInformation) {
        isBasicInformation = basicInformation;
    }

    public GreetVocModel getGreetVoc() {
        return greetVoc;
    }

    public void setGreetVoc(GreetVocModel greetVoc) {
        this.greetVoc = greetVoc;
    }

    public CommunityModel getCommunity() {
        return community;
    }

    /**
     * Returns this so it can sit in a chain with the other fluent setters.
     */
    public User setCommunity(CommunityModel community) {
        this.community = community;
        return this;
    }

    public UserBaziInfoModel getMessInfoModel() {
        return messInfoModel;
    }

    public void setMessInfoModel(UserBaziInfoModel messInfoModel) {
        this.messInfoModel = messInfoModel;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    /**
     * Gson fills this from live_roominfo or, as an alternate key, live.
     */
    public LiveRoominfoModel getLiveRoominfo() {
        return liveRoominfo;
    }

    public void setLiveRoominfo(LiveRoominfoModel liveRoominfo) {
        this.liveRoominfo = liveRoominfo;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public FMModel getFm() {
        return fm;
    }

    public void setFm(FMModel fm) {
        this.fm = fm;
    }

    public NormalAskModel getAsk() {
        return ask;
    }

    public void setAsk(NormalAskModel ask) {
        this.ask = ask;
    }

    /**
     * level is stored under its field name as the column name.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public IndexShare getIndexShare() {
        return indexShare;
    }

    public void setIndexShare(IndexShare indexShare) {
        this.indexShare = indexShare;
    }

    /**
     * The coupon's threshold and amount are strings, not numbers, so callers parse them.
     */
    public CouponModel getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
    }

    public String getDefaultUid() {
        return defaultUid;
    }

    public void setDefaultUid(String defaultUid) {
        this.defaultUid = defaultUid;
    }

    /**
     * Raw value of the status column. The USER_STATUS_* constants name 0 frozen, 1 enabled and 2
     * paused, but no method here compares status with them, so any integer passes through
     * unchanged.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBackgroundAvatar() {
        return backgroundAvatar;
    }

    public void setBackgroundAvatar(String backgroundAvatar) {
        this.backgroundAvatar = backgroundAvatar;
    }

    /**
     * Backed by the is_default_avatar field declared just below.
     */
    public boolean isDefaultAvatar() {
        return isDefaultAvatar;
    }

    public void setDefaultAvatar(boolean defaultAvatar) {
        isDefaultAvatar = defaultAvatar;
    }

    @SerializedName("is_default_avatar")
    @Expose
    @Ignore
    private boolean isDefaultAvatar;

    /**
     * 工作状态
     */
    @SerializedName("working_status")
    @Expose
    @ColumnInfo(name = "working_status")
    private int workingStatus;

    /**
     * 经验值
     */
    @SerializedName("experience")
    @Expose
    private int experience;
    /**
     * 累计经验值
     */
    @SerializedName("total_experience")
    @Expose
    @ColumnInfo(name = "total_experience")
    private int totalExperience;

    /**
     * 总问答次数
     */
    @SerializedName("answers")
    @Expose
    @Ignore
    private int answerCount;
    /**
     * 点赞数
     */
    @SerializedName("like")
    @Expose
    @Ignore
    private int likeCount;

    /**
     * Static forms test a raw sex code against SexEnum without needing a User; the instance
     * isMale() passes getSex() here.
     */
    public static boolean isMale(int sex) {
        return sex == SexEnum.MALE.getCode();
    }

    public static boolean isFemale(int sex) {
        return sex == SexEnum.FEMALE.getCode();
    }

    /**
     * True for every code other than the two SexEnum codes. As long as the MALE and FEMALE codes
     * differ, exactly one of isMale, isFemale and isUnknownSex holds for any int.
     */
    public static boolean isUnknownSex(int sex) {
        return sex != SexEnum.FEMALE.getCode() && sex != SexEnum.MALE.getCode();
    }

    /**
     * 构造用户
     */
    public User() {
    }

    /**
     * 获得头像地址
     *
     * @return String
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * The IM signature is stored in im_usersig, next to its expiry in im_usersig_expire and the IM
     * account in cloud_username, so all three come back together from Room.
     */
    public String getCloudSign() {
        return cloudSign;
    }

    public void setCloudSign(String cloudSign) {
        this.cloudSign = cloudSign;
    }

    /**
     * Expiry kept as a raw long; nothing in this class compares it with the clock, so callers
     * decide whether cloudSign is still usable.
     */
    public long getSignExpire() {
        return signExpire;
    }

    public void setSignExpire(long signExpire) {
        this.signExpire = signExpire;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public boolean isTeacherEnable() {
        return teacherStatus == 1;
    }

    public boolean isTeacherFreeze() {
        return teacherStatus == 0;
    }

    public boolean isTeacherPause() {
        return teacherStatus == 2;
    }

    public int getVocStatus() {
        return vocStatus;
    }

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }

    /**
     * Kept as the string the server sent; no numeric parsing happens here.
     */
    public String getVocMinutePrice() {
        return vocMinutePrice;
    }

    public void setVocMinutePrice(String vocMinutePrice) {
        this.vocMinutePrice = vocMinutePrice;
    }

    /**
     * 设置头像地址
     *
     * @param avatar 头像地址
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * 获得生日
     *
     * @return String
     */
    public String getBirthday() {
        // Stored as the server's string, separately from birthdayTimeStamp.
        return birthday;
    }

    /**
     * 设置生日
     *
     * @param birthday 生日
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * 获得关注数
     *
     * @return int
     */
    public int getCareCount() {
        // careCount maps JSON care to column care_count, and fansCount maps fans to fans_count.
        // Because JSON and column names differ, each side is changed only through its own
        // annotation.
        return careCount;
    }

    /**
     * 设置关注数
     *
     * @param care 关注数
     */
    public void setCareCount(int care) {
        this.careCount = care;
    }

    /**
     * 获得粉丝数
     *
     * @return int
     */
    public int getFansCount() {
        return fansCount;
    }

    /**
     * 设置粉丝数
     *
     * @param fans 粉丝数
     */
    public void setFansCount(int fans) {
        this.fansCount = fans;
    }

    /**
     * 获得个人简介
     *
     * @return String
     */
    public String getIntroduce() {
        return introduce;
    }

    /**
     * 设置个人简介
     *
     * @param introduce 个人简介
     */
    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Maps is_follow in JSON and is stored in the is_follow column.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    /**
     * point defaults to "0" and is stored as a string column, so callers parse it. Gson builds
     * User through the no-arg constructor, so a payload without point keeps "0".
     */
    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * 获得地址
     *
     * @return String
     */
    public String getLocation() {
        return location;
    }

    /**
     * 设置地址
     *
     * @param location 地址
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * 获得用户昵称
     *
     * @return String
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * exp also defaults to "0" and is stored as a string; it is not linked to the int experience
     * or totalExperience fields.
     */
    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    /**
     * 设置用户昵称
     *
     * @param nickname 用户昵称
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 获得电话号码
     *
     * @return String
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 设置电话号码
     *
     * @param phone 电话号码
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 获得性别
     *
     * @return int
     */
    public int getSex() {
        return sex;
    }

    /**
     * 设置性别
     *
     * @param sex 性别
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * 获得用户 id
     *
     * @return String
     */
    @NonNull
    public String getId() {
        // Rows read from Room always have a value here; on objects built from JSON it is whatever
        // uid or id supplied.
        return id;
    }

    /**
     * 设置用户 id
     *
     * @param id id
     */
    public void setId(@NonNull String id) {
        this.id = id;
    }


    /**
     * 获取积分
     */
    public int getIntegral() {
        // integral is stored under its field name as the column name.
        return integral;
    }

    /**
     * 设置积分
     */
    public void setIntegral(int integral) {
        this.integral = integral;
    }


    /**
     * Stored in the working_status column as a raw int with no named codes here.
     */
    public int getWorkingStatus() {
        return workingStatus;
    }

    public void setWorkingStatus(int workingStatus) {
        this.workingStatus = workingStatus;
    }

    /**
     * experience is stored under its field name; totalExperience is stored separately in
     * total_experience.
     */
    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    /**
     * 身份类型 1 (普通用户) 2 (老师) 3 (助理)
     *
     * @return 用户类型
     */
    public int getUserType() {
        // Raw code behind isNormalUser, isTeacher and isAdviser. Gson fills it from user_type or
        // the alternate type, and Room stores it in user_type.
        return userType;
    }

    /**
     * 身份类型 1 (普通用户) 2 (老师) 3 (助理)
     *
     * @param userType 用户类型
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }


    /**
     * Stored in the job_title column.
     */
    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public long getBirthdayTimeStamp() {
        return birthdayTimeStamp;
    }

    public void setBirthdayTimeStamp(long birthdayTimeStamp) {
        this.birthdayTimeStamp = birthdayTimeStamp;
    }

    public String getPersonalitySign() {
        return personalitySign;
    }

    public void setPersonalitySign(String personalitySign) {
        this.personalitySign = personalitySign;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Returns the held list itself, not a copy, so changes by the caller change this User; the
     * same holds for getTags and getCredentials.
     */
    public ArrayList<String> getAcademic() {
        return academic;
    }

    public void setAcademic(ArrayList<String> academic) {
        this.academic = academic;
    }

    public int getAcquireLike() {
        return acquireLike;
    }

    public void setAcquireLike(int acquireLike) {
        this.acquireLike = acquireLike;
    }

    /**
     * evaluateTotal and praiseNumber are strings, unlike the int counters such as acquireLike.
     */
    public String getEvaluateTotal() {
        return evaluateTotal;
    }

    public void setEvaluateTotal(String evaluateTotal) {
        this.evaluateTotal = evaluateTotal;
    }


    /**
     * Stored in the user_is_first_consume column, so it survives a Room load, unlike most
     * consultation fields here.
     */
    public boolean isUserIsFirstConsume() {
        return userIsFirstConsume;
    }

    public void setUserIsFirstConsume(boolean userIsFirstConsume) {
        this.userIsFirstConsume = userIsFirstConsume;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public String getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(String liveCount) {
        this.liveCount = liveCount;
    }

    public int getLiveRewardNumber() {
        return liveRewardNumber;
    }

    public void setLiveRewardNumber(int liveRewardNumber) {
        this.liveRewardNumber = liveRewardNumber;
    }

    public int getVisitFootprint() {
        return visitFootprint;
    }

    public void setVisitFootprint(int visitFootprint) {
        this.visitFootprint = visitFootprint;
    }

    /**
     * Returns the held list reference. Its declared type is List, so the concrete class is
     * whatever Gson or the setter supplied, and Java serialization of the User needs that class to
     * be serializable.
     */
    public List<VocEvaluationImpressionModel> getVocEvaluationImpression() {
        return vocEvaluationImpression;
    }

    public void setVocEvaluationImpression(List<VocEvaluationImpressionModel> vocEvaluationImpression) {
        this.vocEvaluationImpression = vocEvaluationImpression;
    }

    public ArrayList<String> getCredentials() {
        return credentials;
    }

    public void setCredentials(ArrayList<String> credentials) {
        this.credentials = credentials;
    }

    public String getCelebrityTeacherIcon() {
        return celebrityTeacherIcon;
    }

    public void setCelebrityTeacherIcon(String celebrityTeacherIcon) {
        this.celebrityTeacherIcon = celebrityTeacherIcon;
    }

    public int getTeacherStatus() {
        return teacherStatus;
    }

    public void setTeacherStatus(int teacherStatus) {
        this.teacherStatus = teacherStatus;
    }

    /**
     * Selling hours are held as a string, as sent.
     */
    public String getSellingHours() {
        return sellingHours;
    }

    public void setSellingHours(String sellingHours) {
        this.sellingHours = sellingHours;
    }

    public String getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(String praiseNumber) {
        this.praiseNumber = praiseNumber;
    }


    public void setTeacherTargetval(float teacherTargetval) {
        this.teacherTargetval = teacherTargetval;
    }

    public float getTeacherTargetval() {
        return teacherTargetval;
    }

    public String getInfoPerfectTitle() {
        return infoPerfectTitle;
    }

    public void setInfoPerfectTitle(String infoPerfectTitle) {
        this.infoPerfectTitle = infoPerfectTitle;
    }

    /**
     * Raw certification code with no helper or constants here.
     */
    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public ExpTipModel getExpTips() {
        return expTips;
    }

    public void setExpTips(ExpTipModel expTips) {
        this.expTips = expTips;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    /**
     * teacherAssistant is a boolean from teacher_assistant, separate from the userType code 3 that
     * isAdviser tests; nothing here keeps the two in step.
     */
    public boolean isTeacherAssistant() {
        return teacherAssistant;
    }

    public void setTeacherAssistant(boolean teacherAssistant) {
        this.teacherAssistant = teacherAssistant;
    }

    public boolean isMonthly() {
        return monthly;
    }

    public void setMonthly(boolean monthly) {
        this.monthly = monthly;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCollectFm() {
        return collectFm;
    }

    public void setCollectFm(int collectFm) {
        this.collectFm = collectFm;
    }

    public int getCollectView() {
        return collectView;
    }

    public void setCollectView(int collectView) {
        this.collectView = collectView;
    }

    public int getCollectArticle() {
        return collectArticle;
    }

    public void setCollectArticle(int collectArticle) {
        this.collectArticle = collectArticle;
    }

    /**
     * followTopic is stored in follow_topic, and dynamic in a column named after its field.
     */
    public int getFollowTopic() {
        return followTopic;
    }

    public void setFollowTopic(int followTopic) {
        this.followTopic = followTopic;
    }

    public int getDynamic() {
        return dynamic;
    }

    public void setDynamic(int dynamic) {
        this.dynamic = dynamic;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getHistory() {
        return history;
    }

    public void setHistory(long history) {
        this.history = history;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Backed by the communityStatus field declared below, which is stored in community_status.
     */
    public int getCommunityStatus() {
        return communityStatus;
    }

    public void setCommunityStatus(int communityStatus) {
        this.communityStatus = communityStatus;
    }

    /**
     * 用户社区状态
     */
    @SerializedName("community_status")
    @Expose
    @ColumnInfo(name = "community_status")
    private int communityStatus;


    /**
     * 社区信息
     */
    public static class CommunityModel implements Serializable {
        /**
         * 团体功能
         * 0:无权限 1：未创建 2：已创建
         */
        public static final int COMMUNITY_NO_PERMISSION = 0;
        /**
         * With COMMUNITY_NO_PERMISSION these are the codes 0, 1 and 2 listed above. No field
         * inside CommunityModel is compared with them here.
         */
        public static final int COMMUNITY_NO_GROUP = 1;
        public static final int COMMUNITY_HAS_CREATE = 2;

        /**
         * Each nested model fixes its own serialVersionUID, so its serialized form is checked
         * separately from User's.
         */
        private static final long serialVersionUID = -2565213394661682673L;

        /**
         * 群id
         */
        @Expose
        @SerializedName("im_group_id")
        private String imGroupId;

        /**
         * ID
         */
        @Expose
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }


        public void setId(String id) {
            this.id = id;
        }

        public String getImGroupId() {
            return imGroupId;
        }


        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }


    }
    /**
     * 优惠券信息
     */
    public static class CouponModel implements Serializable {

        /**
         * CouponModel holds a threshold and an amount, both as strings taken directly from JSON.
         */
        private static final long serialVersionUID = -2893095359847542778L;

        /**
         * 使用门槛
         */
        @Expose
        @SerializedName("mininum")
        private String mininum;

        /**
         * 优惠券金额
         */
        @Expose
        @SerializedName("coupon_amount")
        private String couponAmount;

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getMininum() {
            return mininum;
        }

        public void setMininum(String mininum) {
            this.mininum = mininum;
        }
    }

    public static class IndexShare implements Serializable {

        private static final long serialVersionUID = 1851075358321847769L;

        @Expose
        private String desc;

        @Expose
        private String title;

        @Expose
        private String url;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 经验提示
     */
    public static class ExpTipModel implements Serializable {

        /**
         * Fixed stream identifier that the custom writeObject and readObject below rely on to
         * recognise the class.
         */
        private static final long serialVersionUID = 4814749093714546922L;

        private String tip;
        private String action;

        /**
         * A Gson JsonObject is not Serializable, so writeObject and readObject carry it as its
         * JSON text instead of through default field writing.
         */
        private JsonObject actionContent;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public JsonObject getActionContent() {
            return actionContent;
        }

        public void setActionContent(JsonObject actionContent) {
            this.actionContent = actionContent;
        }

        /**
         * Writes tip and action through putFields, forces the actionContent slot to null, and then
         * appends the JSON text as a separate object after the fields. readObject must read in the
         * same order: the fields first, then this trailing string.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            ObjectOutputStream.PutField fields = out.putFields();
            fields.put("tip", tip);
            fields.put("action", action);
            // Putting null in this slot keeps Java serialization from trying to write the
            // JsonObject itself.
            fields.put("actionContent", null);
            out.writeFields();
            // For example, an actionContent of {"k":1} is appended as the string {"k":1}, and a
            // null actionContent appends a null reference.
            out.writeObject(actionContent == null ? null : actionContent.toString());
        }

        /**
         * defaultReadObject restores tip and action and leaves actionContent null. The trailing
         * string is then read and parsed back into a JsonObject with a fresh Gson.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            String content;
            try {
                // When the stream holds only the fields with no trailing object, reading past them
                // throws OptionalDataException, which is treated as no content.
                content = (String) in.readObject();
            } catch (OptionalDataException e) {
                content = null;
            }
            // A null string restores a null actionContent; any other string is parsed, so {}
            // round-trips as an empty JsonObject.
            actionContent = content == null ? null : new Gson().fromJson(content, JsonObject.class);
        }
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    /**
     * 是否为男性
     *
     * @return 是否为男性
     */
    public boolean isMale() {
        // Delegates to the static isMale with this user's sex code.
        return isMale(getSex());
    }


    /**
     * 用户属性
     */
    public static class Attribute implements Serializable {
        private static final long serialVersionUID = -5505177324366813180L;

        /**
         * 是否是塔罗
         */
        @SerializedName("is_tarot")
        private boolean isTarot;

        /**
         * 是否是八字
         */
        @SerializedName("is_bazi")
        private boolean isBazi;

        public boolean isBazi() {
            return isBazi;
        }

        public void setBazi(boolean bazi) {
            isBazi = bazi;
        }

        public boolean isTarot() {
            return isTarot;
        }

        public void setTarot(boolean tarot) {
            isTarot = tarot;
        }
    }

    /**
     * 评价印象
     */
    public static class VocEvaluationImpressionModel implements Serializable {

        /**
         * Each entry pairs a word with its count num; both JSON keys follow the field names.
         */
        private static final long serialVersionUID = -7967170464454352014L;

        /**
         * 词
         */
        @Expose
        private String word;

        /**
         * 数量
         */
        @Expose
        private int num;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * 问候语音
     */
    public static class GreetVocModel implements Serializable {

        /**
         * mediaSrc and mediaTime come from media_src and media_time, with the duration kept as an
         * int.
         */
        private static final long serialVersionUID = -7417842750776781489L;

        /**
         * 媒体地址
         */
        @SerializedName("media_src")
        @Expose
        private String mediaSrc;

        /**
         * 时长
         */
        @SerializedName("media_time")
        @Expose
        private int mediaTime;

        public String getMediaSrc() {
            return mediaSrc;
        }

        public void setMediaSrc(String mediaSrc) {
            this.mediaSrc = mediaSrc;
        }

        public int getMediaTime() {
            return mediaTime;
        }

        public void setMediaTime(int mediaTime) {
            this.mediaTime = mediaTime;
        }

        /**
         * The text shown with the greeting voice, read from "tips".
         */
        @SerializedName("tips")
        @Expose
        private String tips;

        /**
         * tips has a getter but no setter, so only Gson reflection or Java deserialization fills
         * it.
         */
        public String getTips() {
            return tips;
        }
    }

    /**
     * FM
     */
    public static class FMModel implements Serializable {
        /**
         * id, name, url and duration take their JSON keys from their field names, while
         * teacherUid, playTotal, commentTotal and favoriteTotal use the snake_case keys in their
         * annotations.
         */
        private static final long serialVersionUID = 1879860234050887436L;

        /**
         * ID
         */
        @Expose
        private String id;

        /**
         * 名称
         */
        @Expose
        private String name;

        /**
         * 老师ID
         */
        @SerializedName("teacher_uid")
        @Expose
        private String teacherUid;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTeacherUid() {
            return teacherUid;
        }

        public void setTeacherUid(String teacherUid) {
            this.teacherUid = teacherUid;
        }

        /**
         * url
         */
        @Expose
        private String url;

        /**
         * 播放次数
         */
        @SerializedName("play_total")
        @Expose
        private int playTotal;

        /**
         * 评论数量
         */
        @SerializedName("comment_total")
        @Expose
        private int commentTotal;

        /**
         * 收藏数量
         */
        @SerializedName("favorite_total")
        @Expose
        private int favoriteTotal;

        /**
         * 音频时长
         */
        @Expose
        private int duration;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getPlayTotal() {
            return playTotal;
        }

        public void setPlayTotal(int playTotal) {
            this.playTotal = playTotal;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public void setCommentTotal(int commentTotal) {
            this.commentTotal = commentTotal;
        }

        public int getFavoriteTotal() {
            return favoriteTotal;
        }

        public void setFavoriteTotal(int favoriteTotal) {
            this.favoriteTotal = favoriteTotal;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    /**
     * 直播间信息
     */
    public static class LiveRoominfoModel implements Serializable {

        private static final long serialVersionUID = 2023025371343288795L;
        /**
         * ID
         */
        @Expose
        @SerializedName("id")
        private String id;

        /**
         * 老师ID
         */
        @Expose
        @SerializedName("uid")
        private String uid;

        /**
         * 直播 id
         */
        @Expose
        @SerializedName("live_id")
        private String liveId;

        /**
         * 是否为视频直播间
         */
        @SerializedName("is_video")
        private int isVideo;

        /**
         * 群id
         */
        @Expose
        @SerializedName("im_group_id")
        private String imGroupId;

        /**
         * 直播间状态
         */
        @Expose
        @SerializedName("status")
        private int status;

        /**
         * 人数
         */
        @Expose
        @SerializedName("online_num")
        private int onlineNum;

        /**
         * 标题
         */
        @Expose
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        /**
         * Raw is_video code; no boolean helper is defined for it.
         */
        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * 普通提问
     */
    public static class NormalAskModel implements Serializable {

        /**
         * Prices are kept as strings, and no arithmetic in this class links askMoney,
         * askTeacherDiscount and finalPrice.
         */
        private static final long serialVersionUID = 1184253297578366222L;

        /**
         * 付费金额
         */
        @SerializedName("ask_money")
        @Expose
        private String askMoney;

        /**
         * 助理老师是否折扣
         */
        @SerializedName("ask_teacher_is_discount")
        @Expose
        private int askTeacherIsDiscount;


        /**
         * 助理老师折扣
         */
        @SerializedName("ask_teacher_discount")
        @Expose
        private String askTeacherDiscount;

        /**
         * 最终价格
         */
        @SerializedName("final_price")
        @Expose
        private String finalPrice;

        /**
         * 助理老师折扣说明
         */
        @SerializedName("ask_teacher_discount_desc")
        @Expose
        private String askTeacherDiscountDesc;

        /**
         * 助理老师折扣
         */
        public boolean askTeacherIsDiscount() {
            // True only for code 1; getAskTeacherIsDiscount returns the raw int when other codes
            // matter.
            return askTeacherIsDiscount == 1;
        }

        public void setAskTeacherIsDiscount(int askTeacherIsDiscount) {
            this.askTeacherIsDiscount = askTeacherIsDiscount;
        }

        public String getAskMoney() {
            return askMoney;
        }

        public void setAskMoney(String askMoney) {
            this.askMoney = askMoney;
        }

        public String getAskTeacherDiscount() {
            return askTeacherDiscount;
        }

        public void setAskTeacherDiscount(String askTeacherDiscount) {
            this.askTeacherDiscount = askTeacherDiscount;
        }

        public String getAskTeacherDiscountDesc() {
            return askTeacherDiscountDesc;
        }

        public void setAskTeacherDiscountDesc(String askTeacherDiscountDesc) {
            this.askTeacherDiscountDesc = askTeacherDiscountDesc;
        }

        public int getAskTeacherIsDiscount() {
            return askTeacherIsDiscount;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }
    }

    /**
     * vip信息
     */
    public static class VipInfoModel implements Serializable {

        private static final long serialVersionUID = -6999449811824502736L;

        /**
         * 未领取
         */
        @SerializedName("unreceive_num")
        private int unReceiveNum;

        /**
         * 未使用
         */
        @SerializedName("unused_num")
        private int unUsedNum;

        public int getUnReceiveNum() {
            return unReceiveNum;
        }

        public void setUnReceiveNum(int unReceiveNum) {
            this.unReceiveNum = unReceiveNum;
        }

        public int getUnUsedNum() {
            return unUsedNum;
        }

        public void setUnUsedNum(int unUsedNum) {
            this.unUsedNum = unUsedNum;
        }
    }

    /**
     * 婚恋第一次咨询指引
     */
    public static class AskLinkModel implements Serializable {

        private static final long serialVersionUID = -3485769880622660766L;

        @SerializedName("ask_link")
        private String askLink;

        public String getAskLink() {
            return askLink;
        }

        public void setAskLink(String askLink) {
            this.askLink = askLink;
        }
    }

    /**
     * image and name use their field names as keys. The setters return this, so an entry can be
     * built in one chain such as new AdvisoryTipsModel().setImage(a).setName(b).
     */
    public static class AdvisoryTipsModel implements Serializable {

        private static final long serialVersionUID = 1609038662686597282L;

        @Expose
        private String image;

        @Expose
        private String name;

        public String getImage() {
            return image;
        }

        public AdvisoryTipsModel setImage(String image) {
            this.image = image;
            return this;
        }

        public String getName() {
            return name;
        }

        public AdvisoryTipsModel setName(String name) {
            this.name = name;
            return this;
        }
    }
}
