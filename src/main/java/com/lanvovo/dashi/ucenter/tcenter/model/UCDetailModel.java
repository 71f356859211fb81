/*
 * Holds a user's profile detail as parsed from JSON by Gson. It has scalar fields for identity,
 * counters and teacher state, plus four nested Serializable beans for the live room, the greeting
 * voice clip, the evaluation impressions and the ask pricing. Each field carries @Expose, so it is
 * kept even when Gson is set to skip unannotated fields. @SerializedName maps snake_case JSON keys
 * onto camelCase fields. The only logic is the three teacher-status checks at the end, which read
 * teacherStatus; everything else is plain get/set with no validation.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so an instance can be written whole with Java serialization, and each
 * nested bean implements it too. A nested type that is not Serializable would make that write
 * throw NotSerializableException.
 */
public class UCDetailModel implements Serializable {
    /**
     * Fixed version ID: if already serialized instances must still load, keep it unchanged when
     * fields change, because a differing value makes deserialization fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -9046284533667949337L;

    @SerializedName("acquire_like")
    @Expose
    private int acquireLike;
    @Expose
    private int status;
    /**
     * Raw teacher state read by isTeacherEnable, isTeacherPause and isTeacherFreeze. When the JSON
     * omits teacher_status the int stays 0, and the object then reports a frozen teacher.
     */
    @SerializedName("teacher_status")
    @Expose
    private int teacherStatus;
    @SerializedName("user_type")
    @Expose
    private int userType;
    @Expose
    private int sex;
    @Expose
    private int like;
    @Expose
    private int fans;
    @Expose
    private int care;
    @Expose
    private int answers;
    @Expose
    private String uid;
    @Expose
    private String nickname;
    @Expose
    private String introduce;
    @Expose
    private String avatar;
    /**
     * Gson fills this from the field itself, so the accessor names isMe()/setMe() have no effect
     * on the JSON key is_me.
     */
    @SerializedName("is_me")
    @Expose
    private boolean isMe;
    /**
     * An int flag, unlike the booleans is_me and is_follow; its value is stored unchecked.
     */
    @SerializedName("is_free_chat")
    @Expose
    private int isFreeChat;
    /**
     * This list and the two below stay null when their key is absent. Their getters hand out the
     * same list object, so callers must null-check, and any change they make to a returned list
     * changes this model.
     */
    @Expose
    private List<String> tags;

    @Expose
    private List<String> credentials;
    @Expose
    private List<String> academic;

    @SerializedName("job_title")
    @Expose
    private String jobTitle;
    @Expose
    private String year;
    /**
     * Score is kept as text, so callers parse it themselves; a non-numeric value passes through
     * here unchanged.
     */
    @Expose
    private String score;
    /**
     * Plain boolean, false when the key is absent.
     */
    @Expose
    private boolean monthly;

    /**
     * Outer live state, held apart from liveRoomInfo.status; nothing here keeps the two in step.
     */
    @SerializedName("live_status")
    @Expose
    private int liveStatus;
    @SerializedName("live_count")
    @Expose
    private int liveCount; // 直播次数
    @SerializedName("live_reward_number")
    @Expose
    private int liveRewardNumber; // 打赏人数
    /**
     * Null when live_roominfo is missing or JSON null, so check it before reading any room field.
     */
    @SerializedName("live_roominfo")
    @Expose
    private LiveRoomInfoBean liveRoomInfo;
    @SerializedName("is_follow")
    @Expose
    private boolean isFollow;
    @SerializedName("cloud_username")
    @Expose
    private String cloudUsername;
    /**
     * Held separately from uid; nothing in this class relates the two.
     */
    @SerializedName("default_uid")
    @Expose
    private String defaultUid;
    @SerializedName("personality_sign")
    @Expose
    private String personalitySign; // 个性签名
    @SerializedName("background_avatar")
    @Expose
    private String backgroundAvatar;

    /**
     * The key is camelCase, unlike the snake_case keys around it, so the annotation must match the
     * JSON exactly; renaming only the field keeps the binding.
     */
    @SerializedName("celebrityTeacherIcon")
    @Expose
    private String celebrityTeacherIcon;

    @SerializedName("voc_status")
    @Expose
    private int vocStatus;
    /**
     * The price is a String like score and praiseNumber, so no arithmetic happens here and its
     * format is whatever the JSON sends.
     */
    @SerializedName("voc_minute_price")
    @Expose
    private String vocMinutePrice;
    /**
     * Null when greet_voc is absent, so check it before reading the clip.
     */
    @SerializedName("greet_voc")
    @Expose
    private GreetVocBean greetVoc; // 留言语音
    @SerializedName("evaluate_total")
    @Expose
    private int evaluateTotal; // 评价总人数
    @SerializedName("praise_number")
    @Expose
    private String praiseNumber; // 好评率
    /**
     * Entries keep the order of the JSON array; null when the key is absent.
     */
    @SerializedName("voc_evaluation_impression")
    @Expose
    private List<VocEvaluationImpressionBean> vocEvaluationImpression; //印象

    /**
     * Null when the ask key is absent; holds the pricing strings in AskBean.
     */
    @Expose
    private AskBean ask; // 提问模块


    /**
     * One impression word with its count num, kept as delivered; nothing here sorts the entries,
     * merges duplicate words or totals the counts.
     */
    public static class VocEvaluationImpressionBean implements Serializable {
        private static final long serialVersionUID = -7967170464454352014L;

        @Expose
        private String word;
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
     * Greeting clip: mediaSrc and mediaTime are stored as delivered, with no check that the source
     * is non-empty or the time positive.
     */
    public static class GreetVocBean implements Serializable {
        private static final long serialVersionUID = -7417842750776781489L;

        @SerializedName("media_src")
        @Expose
        private String mediaSrc;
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

    }

    /**
     * Live room summary. Its own uid and status are separate from the outer model's uid, status
     * and liveStatus, and nothing keeps them equal.
     */
    public static class LiveRoomInfoBean implements Serializable {
        private static final long serialVersionUID = -2968894059527460685L;
        @Expose
        private String id;
        @Expose
        private String title;
        @SerializedName("live_id")
        @Expose
        private String liveId;
        @SerializedName("im_group_id")
        @Expose
        private String imGroupId;
        @Expose
        private String uid;
        @SerializedName("online_num")
        @Expose
        private int onlineNum;
        @Expose
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }


    /**
     * All three amounts (askMoney, askTeacherDiscount, finalPrice) are Strings. finalPrice is
     * therefore taken from the JSON rather than computed from the other two, and
     * askTeacherIsDiscount is an int flag read as delivered.
     */
    public static class AskBean implements Serializable {
        private static final long serialVersionUID = 1184253297578366222L;

        @SerializedName("ask_money")
        @Expose
        private String askMoney;
        @SerializedName("ask_teacher_is_discount")
        @Expose
        private int askTeacherIsDiscount;
        @SerializedName("ask_teacher_discount")
        @Expose
        private String askTeacherDiscount;
        @SerializedName("final_price")
        @Expose
        private String finalPrice;
        @SerializedName("ask_teacher_discount_desc")
        @Expose
        private String askTeacherDiscountDesc;

        public String getAskMoney() {
            return askMoney;
        }

        public void setAskMoney(String askMoney) {
            this.askMoney = askMoney;
        }

        public int getAskTeacherIsDiscount() {
            return askTeacherIsDiscount;
        }

        public void setAskTeacherIsDiscount(int askTeacherIsDiscount) {
            this.askTeacherIsDiscount = askTeacherIsDiscount;
        }

        public String getAskTeacherDiscount() {
            return askTeacherDiscount;
        }

        public void setAskTeacherDiscount(String askTeacherDiscount) {
            this.askTeacherDiscount = askTeacherDiscount;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public String getAskTeacherDiscountDesc() {
            return askTeacherDiscountDesc;
        }

        public void setAskTeacherDiscountDesc(String askTeacherDiscountDesc) {
            this.askTeacherDiscountDesc = askTeacherDiscountDesc;
        }
    }

    public AskBean getAsk() {
        return ask;
    }

    public void setAsk(AskBean ask) {
        this.ask = ask;
    }

    public List<String> getCredentials() {
        return credentials;
    }

    public void setCredentials(List<String> credentials) {
        this.credentials = credentials;
    }

    public List<String> getAcademic() {
        return academic;
    }

    public void setAcademic(List<String> academic) {
        this.academic = academic;
    }

    public int getAcquireLike() {
        return acquireLike;
    }

    public void setAcquireLike(int acquireLike) {
        this.acquireLike = acquireLike;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTeacherStatus() {
        return teacherStatus;
    }

    public void setTeacherStatus(int teacherStatus) {
        this.teacherStatus = teacherStatus;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Accessors are named isFollow()/setFollow(), but the JSON key stays is_follow because Gson
     * binds the field.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getCare() {
        return care;
    }

    public void setCare(int care) {
        this.care = care;
    }

    public int getAnswers() {
        return answers;
    }

    public void setAnswers(int answers) {
        this.answers = answers;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    /**
     * Returns the raw int; there is no boolean view, so callers compare the value themselves.
     */
    public int getIsFreeChat() {
        return isFreeChat;
    }

    public void setIsFreeChat(int isFreeChat) {
        this.isFreeChat = isFreeChat;
    }


    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }


    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }


    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }


    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }


    public boolean isMonthly() {
        return monthly;
    }

    public void setMonthly(boolean monthly) {
        this.monthly = monthly;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public int getLiveRewardNumber() {
        return liveRewardNumber;
    }

    public void setLiveRewardNumber(int liveRewardNumber) {
        this.liveRewardNumber = liveRewardNumber;
    }

    public LiveRoomInfoBean getLiveRoomInfo() {
        return liveRoomInfo;
    }

    public void setLiveRoomInfo(LiveRoomInfoBean liveRoomInfo) {
        this.liveRoomInfo = liveRoomInfo;
    }

    public String getCloudUsername() {
        return cloudUsername;
    }

    public void setCloudUsername(String cloudUsername) {
        this.cloudUsername = cloudUsername;
    }

    public String getDefaultUid() {
        return defaultUid;
    }

    public void setDefaultUid(String defaultUid) {
        this.defaultUid = defaultUid;
    }


    public String getPersonalitySign() {
        return personalitySign;
    }

    public void setPersonalitySign(String personalitySign) {
        this.personalitySign = personalitySign;
    }

    public String getBackgroundAvatar() {
        return backgroundAvatar;
    }

    public void setBackgroundAvatar(String backgroundAvatar) {
        this.backgroundAvatar = backgroundAvatar;
    }

    public String getCelebrityTeacherIcon() {
        return celebrityTeacherIcon;
    }

    public void setCelebrityTeacherIcon(String celebrityTeacherIcon) {
        this.celebrityTeacherIcon = celebrityTeacherIcon;
    }


    public GreetVocBean getGreetVoc() {
        return greetVoc;
    }

    public void setGreetVoc(GreetVocBean greetVoc) {
        this.greetVoc = greetVoc;
    }

    public String getVocMinutePrice() {
        return vocMinutePrice;
    }

    public void setVocMinutePrice(String vocMinutePrice) {
        this.vocMinutePrice = vocMinutePrice;
    }

    public int getVocStatus() {
        return vocStatus;
    }

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }

    public int getEvaluateTotal() {
        return evaluateTotal;
    }

    public void setEvaluateTotal(int evaluateTotal) {
        this.evaluateTotal = evaluateTotal;
    }

    public String getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(String praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    /**
     * Returns the held list itself or null, not a copy.
     */
    public List<VocEvaluationImpressionBean> getVocEvaluationImpression() {
        return vocEvaluationImpression;
    }

    public void setVocEvaluationImpression(List<VocEvaluationImpressionBean> vocEvaluationImpression) {
        this.vocEvaluationImpression = vocEvaluationImpression;
    }

    /**
     * True only when teacherStatus is 1. At most one of the three checks is true, and any other
     * value, say 3 or -1, makes all three false, so callers that branch on them need a fallback.
     */
    public boolean isTeacherEnable() {
        return teacherStatus == 1;
    }

    /**
     * True only when teacherStatus is 2.
     */
    public boolean isTeacherPause() {
        return teacherStatus == 2;
    }

    /**
     * True for 0, which is also the int default, so a response lacking teacher_status reads as
     * frozen rather than unknown.
     */
    public boolean isTeacherFreeze() {
        return teacherStatus == 0;
    }
}
