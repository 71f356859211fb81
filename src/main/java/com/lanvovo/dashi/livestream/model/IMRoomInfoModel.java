/*
 * Holds one live or group chat room's details as decoded from a JSON payload through Gson
 * annotations, and can be Java-serialized along with its nested classes. Most members are plain
 * getters and setters over that decoded data. Integer flags from the payload are turned into
 * booleans by comparing with 1, so any other value, including a missing key left at 0, reads as
 * false. A few fields carry no annotations and hold client-side state that only setters fill. The
 * nested Voc and NewDynamic classes hold a voice-call block and a latest-post block.
 */
package com.lanvovo.dashi.livestream.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Extends IIMBaseModel and implements Serializable so the whole room record can be
 * Java-serialized. Setters that return this allow chained updates; the others return void, so
 * chaining works only for some fields.
 */
public class IMRoomInfoModel extends IIMBaseModel implements Serializable {
    /**
     * A fixed UID means a stored instance is rejected on read only when a field change is
     * incompatible, not after every recompile.
     */
    private static final long serialVersionUID = 721615604764774895L;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("apply_id")
    private String applyId;
    @Expose
    @SerializedName("live_id")
    private String liveId;
    @Expose
    @SerializedName("im_group_id")
    private String imGroupId;
    @Expose
    @SerializedName("uid")
    private String uid;
    /**
     * 主播简介
     */
    @Expose
    @SerializedName("user_introduction")
    private String userIntroduction;
    @Expose
    @SerializedName("announcement")
    private String announcement;
    @SerializedName("system_tip")
    @Expose
    private String systemTip;
    @Expose
    @SerializedName("cover")
    private String cover;
    /**
     * startTime, realStartTime, endTime and freezeTime arrive as raw longs, and startTimeFormat
     * arrives as a ready-made string; this class never converts between them.
     */
    @Expose
    @SerializedName("start_time")
    private long startTime;
    @Expose
    @SerializedName("start_time_format")
    private String startTimeFormat;
    @Expose
    @SerializedName("real_start_time")
    private long realStartTime;
    @Expose
    @SerializedName("end_time")
    private long endTime;
    /**
     * Raw status code; no named constants or derived checks exist for it here.
     */
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("freeze_time")
    private long freezeTime;
    @Expose
    @SerializedName("fans")
    private String fans;
    /**
     * onlineNum, virtualNum and onlineNumMax are stored and returned separately; no method here
     * adds or compares them.
     */
    @Expose
    @SerializedName("online_num")
    private int onlineNum;
    @Expose
    @SerializedName("virtual_num")
    private int virtualNum;
    @Expose
    @SerializedName("online_num_max")
    private int onlineNumMax;
    @Expose
    @SerializedName("sitting_num")
    private int sittingNum;
    @Expose
    @SerializedName("recommend_server_num")
    private int recommendServerNum;
    @Expose
    @SerializedName("recommend_server_id")
    private String recommendServerId;
    @Expose
    @SerializedName("recommend_question_tip")
    private String recommendQuestionTip;
    /**
     * Kept as the raw int; getIsTarot() compares it with 1, while getTarot() returns the number
     * unchanged.
     */
    @Expose
    @SerializedName("is_tarot")
    private int isTarot;
    @Expose
    @SerializedName("recommend_question")
    private List<IMShopCartModel.QuestionModel> recommendQuestion;
    @Expose
    @SerializedName("reward")
    private String reward;
    @Expose
    @SerializedName("popularity")
    private int popularity;
    @Expose
    @SerializedName("sort")
    private int sort;
    /**
     * roomManagerId and roomForbidId are lists of user ids. The forbid list is read from the key
     * "group_user_forbid". Their getters return the stored list itself, so a caller that edits it
     * changes this model too.
     */
    @Expose
    @SerializedName("room_manager_id")
    private List<String> roomManagerId;
    @Expose
    @SerializedName("group_user_forbid")
    private List<String> roomForbidId;

    public String getImGroupId() {
        return imGroupId;
    }
    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }
    /**
     * 群聊人数
     */
    @Expose
    @SerializedName("users_count")
    private int userCount;
    /**
     * 类型
     */
    @Expose
    @SerializedName("type")
    private List<IMRoomTypeModel> type;
    /**
     * title
     */
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("tags")
    private List<String> tags;
    /**
     * 临时缓存字段
     */
    private boolean resumeLive;
    public boolean isResumeLive() {
        return resumeLive;
    }
    public void setResumeLive(boolean resumeLive) {
        this.resumeLive = resumeLive;
    }
    /**
     * 用户信息
     */
    @Expose
    @SerializedName("host_info")
    private IMSendUserModel hostInfo;
    /**
     * 课程id
     */
    @SerializedName("course_id")
    @Expose
    private String courseId;
    /**
     * 群成员列表
     */
    @Expose
    private GroupUserList users;

    public GroupUserList getUsers() {
        return users;
    }

    /**
     * The JSON key is "is_live_out" although the field and its accessors are named for kick-out.
     */
    @SerializedName("is_live_out")
    @Expose
    private boolean isKickOut;
    public boolean isKickOut() {
        return isKickOut;
    }
    public void setKickOut(boolean kickOut) {
        isKickOut = kickOut;
    }

    public String getBackground() {
        return background;
    }

    /**
     * The background field has no annotations, so this setter is how it normally gets a value. It
     * returns this so calls can be chained.
     */
    public IMRoomInfoModel setBackground(String background) {
        this.background = background;
        return this;
    }

    private String background;
    /**
     * Stored as an int; isForbidAll() gives true only for 1, and getIsForbidAll() returns the raw
     * number.
     */
    @Expose
    @SerializedName("is_forbid_all")
    private int isForbidAll;
    @Expose
    @SerializedName("introduction")
    private String introduction;
    /**
     * The "community_group" object, exposed through getGroupInfo().
     */
    @Expose
    @SerializedName("community_group")
    private GroupInfo mGroupInfo;
    @SerializedName("is_join")
    private int isJoin;
    /**
     * Separate from systemTip: this reads "system_tips", while systemTip reads "system_tip". Each
     * key fills only its own field.
     */
    @Expose
    @SerializedName("system_tips")
    private String systemTips;

    public GroupInfo getGroupInfo() {
        return mGroupInfo;
    }

    public String getSystemTips() {
        return systemTips;
    }

    public IMRoomInfoModel setSystemTips(String systemTips) {
        this.systemTips = systemTips;
        return this;
    }

    public IMRoomInfoModel setIsForbidAll(int isForbidAll) {
        this.isForbidAll = isForbidAll;
        return this;
    }

    public IMRoomInfoModel setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The "dynamic" object, kept as a NewDynamic with an id and a tip.
     */
    @Expose
    @SerializedName("dynamic")
    private NewDynamic newDynamic;
    @Expose
    @SerializedName("new_cover")
    private String newCover;
    @Expose
    @SerializedName("share_qrcode")
    private String shareQrcode;
    /**
     * 分享信息接口
     */
    @Expose
    @SerializedName("group_share_url")
    private String groupShareUrl;

    @Expose
    @SerializedName("group_welfare_url")
    private String welfareUrl;

    public String getWelfareUrl() {
        return welfareUrl;
    }


    public IMRoomInfoModel setWelfareUrl(String welfareUrl) {
        this.welfareUrl = welfareUrl;
        return this;
    }

    public IMRoomInfoModel setGroupShareUrl(String groupShareUrl) {
        this.groupShareUrl = groupShareUrl;
        return this;
    }

    @Expose
    @SerializedName("forbid_type")
    private String forbidType;
    @SerializedName("is_video")
    private int isVideo;
    @SerializedName("is_paid_call")
    private int isPaidCall;
    /**
     * 买过免费咨询卡标记字段
     */
    private boolean isConsumeFreeConsultCard;
    /**
     * 允许摄像头添加标记字段
     */
    private boolean isEnableCamera;
    /**
     * 语音房视频直播直播状态字段
     */
    private boolean isVideoLive;
    /**
     * 连麦状态标记字段
     */
    private IMOutSitModel outSitModel;
    /**
     * 语音房对外连麦回应标记字段
     */
    private boolean isOutGoingAnswerTheCall;

    public String getRecommendQuestionTip() {
        return recommendQuestionTip;
    }

    public IMOutSitModel getOutSitModel() {
        return outSitModel;
    }

    public void setOutSitModel(IMOutSitModel outSitModel) {
        this.outSitModel = outSitModel;
    }

    public void setOutGoingAnswerTheCall(boolean outGoingAnswerTheCall) {
        isOutGoingAnswerTheCall = outGoingAnswerTheCall;
    }

    public void setRecommendQuestionTip(String recommendQuestionTip) {
        this.recommendQuestionTip = recommendQuestionTip;
    }

    public List<IMShopCartModel.QuestionModel> getRecommendQuestion() {
        return recommendQuestion;
    }

    public void setRecommendQuestion(List<IMShopCartModel.QuestionModel> recommendQuestion) {
        this.recommendQuestion = recommendQuestion;
    }

    public String getCourseId() {
        // Turns both null and "" into "". For example, a payload without "course_id" yields ""
        // here, so callers can compare or concatenate without a null check.
        return TextUtils.isEmpty(courseId) ? "" : courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public boolean isEnableCamera() {
        return isEnableCamera;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setEnableCamera(boolean enableCamera) {
        isEnableCamera = enableCamera;
    }

    public int getIsVideo() {
        return isVideo;
    }
    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * The result comes from the isVideo int, not the isVideoLive boolean field. isVideo 1 gives
     * true; 0, 2 or an unset value gives false.
     */
    public boolean isVideoLive() {
        return isVideo==1;
    }


    public String getRecommendServerId() {
        return recommendServerId;
    }

    public void setRecommendServerId(String recommendServerId) {
        this.recommendServerId = recommendServerId;
    }

    public boolean isConsumeFreeConsultCard() {
        return isConsumeFreeConsultCard;
    }

    public void setConsumeFreeConsultCard(boolean consumeFreeConsultCard) {
        isConsumeFreeConsultCard = consumeFreeConsultCard;
    }

    public String getGroupShareUrl() {
        return groupShareUrl;
    }

    /**
     * Boolean view of isForbidAll: 1 gives true, and any other value gives false.
     */
    public boolean isForbidAll() {
        return isForbidAll == 1;
    }

    public String getSystemTip() {
        return systemTip;
    }

    public void setSystemTip(String systemTip) {
        this.systemTip = systemTip;
    }

    public static class Voc implements Serializable {
        private static final long serialVersionUID = -1519730128876975722L;

        @SerializedName("voc_status")
        @Expose
        private int vocStatus;
        @SerializedName("is_call")
        private boolean isCall;

        @SerializedName("conf")
        private ConfBean conf;

        public int getVocStatus() {
            return vocStatus;
        }

        /**
         * true only when vocStatus is 1; 0 or any other code gives false.
         */
        public boolean vocIsEnable() {
            return vocStatus == 1;
        }

        public void setVocStatus(int vocStatus) {
            this.vocStatus = vocStatus;
        }

        public ConfBean getConf() {
            return conf;
        }

        public void setConf(ConfBean conf) {
            this.conf = conf;
        }

        public boolean isCall() {
            return isCall;
        }

        public void setCall(boolean call) {
            isCall = call;
        }

        /**
         * Pricing for the voice call. vocMinutePrice is kept as the string received, with no
         * parsing or number check.
         */
        public static class ConfBean implements Serializable {
            private static final long serialVersionUID = -534852128061774868L;

            @SerializedName("voc_minute_price")
            private String vocMinutePrice;

            public String getVocMinutePrice() {
                return vocMinutePrice;
            }

            public void setVocMinutePrice(String vocMinutePrice) {
                this.vocMinutePrice = vocMinutePrice;
            }
        }
    }

    /**
     * Has no annotations and no setter. Gson fills it under the key "voc" only when it is not
     * limited to exposed fields; otherwise getVoc() returns null.
     */
    private Voc voc;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getId() {
        return id;
    }

    public boolean isOutGoingAnswerTheCall() {
        return isOutGoingAnswerTheCall;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserIntroduction() {
        return userIntroduction;
    }

    public void setUserIntroduction(String userIntroduction) {
        this.userIntroduction = userIntroduction;
    }

    public String getIntroduction() {
        return introduction;
    }

    public IMRoomInfoModel setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeFormat() {
        return startTimeFormat;
    }

    public void setStartTimeFormat(String startTimeFormat) {
        this.startTimeFormat = startTimeFormat;
    }

    public long getRealStartTime() {
        return realStartTime;
    }

    public void setRealStartTime(long realStartTime) {
        this.realStartTime = realStartTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getFreezeTime() {
        return freezeTime;
    }

    public void setFreezeTime(long freezeTime) {
        this.freezeTime = freezeTime;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    public int getOnlineNumMax() {
        return onlineNumMax;
    }

    public void setOnlineNumMax(int onlineNumMax) {
        this.onlineNumMax = onlineNumMax;
    }

    public int getSittingNum() {
        return sittingNum;
    }

    public void setSittingNum(int sittingNum) {
        this.sittingNum = sittingNum;
    }

    public int getRecommendServerNum() {
        return recommendServerNum;
    }

    public void setRecommendServerNum(int recommendServerNum) {
        this.recommendServerNum = recommendServerNum;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Boolean view of "show_backpack": 1 gives true; anything else, including a missing key, gives
     * false.
     */
    public boolean getIsShowBackpack() {
        return showBackpack == 1;
    }

    @Expose
    @SerializedName("show_backpack")
    private int showBackpack;
    @Expose
    private int active;
    /**
     * Starts at 1. Gson can use the class's implicit no-arg constructor, so this default survives
     * when "group_type" is absent from the payload.
     */
    @Expose
    @SerializedName("group_type")
    private int groupType = 1;

    public int getActive() {
        return active;
    }

    @Expose
    @SerializedName("group_level")
    private int groupLevel;

    public int getGroupLevel() {
        return groupLevel;
    }

    /**
     * true only when groupLevel equals 1.
     */
    public boolean isHighGroup() {
        return getGroupLevel() == 1;
    }

    public void setGroupLevel(int groupLevel) {
        this.groupLevel = groupLevel;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getGroupType() {
        return groupType;
    }

    public List<String> getRoomForbidId() {
        return roomForbidId;
    }

    public void setRoomForbidId(List<String> roomForbidId) {
        this.roomForbidId = roomForbidId;
    }

    public List<String> getRoomManagerId() {
        return roomManagerId;
    }

    public void setRoomManagerId(List<String> roomManagerId) {
        this.roomManagerId = roomManagerId;
    }

    public int getUserCount() {
        return userCount;
    }

    public IMRoomInfoModel setUserCount(int userCount) {
        this.userCount = userCount;
        return this;
    }



    public int getLiveSphereType() {
        return liveSphereType;
    }

    public void setLiveSphereType(int liveSphereType) {
        this.liveSphereType = liveSphereType;
    }

    public void setIsPaidCall(int isPaidCall) {
        this.isPaidCall = isPaidCall;
    }

    /**
     * Read from "live_sphere_type" and returned unchanged by getLiveSphereType().
     */
    @Expose
    @SerializedName("live_sphere_type") // 直播空间类型
    private int liveSphereType;

    public List<IMRoomTypeModel> getType() {
        return type;
    }

    public void setType(List<IMRoomTypeModel> type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public IMSendUserModel getHostInfo() {
        return hostInfo;
    }

    public void setHostInfo(IMSendUserModel hostInfo) {
        this.hostInfo = hostInfo;
    }

    public String getForbidType() {
        return forbidType;
    }

    public void setForbidType(String forbidType) {
        this.forbidType = forbidType;
    }

    /**
     * Raw "is_tarot" value; use getIsTarot() for the boolean that is true only on 1.
     */
    public int getTarot() {
        return isTarot;
    }

    public boolean getIsTarot() {
        return isTarot == 1;
    }

    public void setIsTarot(int isTarot) {
        this.isTarot = isTarot;
    }

    public GroupUser getGroupUserInfo() {
        return groupUserInfo;
    }

    public IMRoomInfoModel setGroupUserInfo(GroupUser groupUserInfo) {
        this.groupUserInfo = groupUserInfo;
        return this;
    }

    /**
     * Read from the JSON key "user". setGroupUserInfo returns this for chaining.
     */
    @SerializedName("user")
    @Expose
    private GroupUser groupUserInfo;

    public NewDynamic getNewDynamic() {
        return newDynamic;
    }

    public String getNewCover() {
        return newCover;
    }

    public void setNewCover(String newCover) {
        this.newCover = newCover;
    }

    public IMRoomInfoModel setNewDynamic(NewDynamic newDynamic) {
        this.newDynamic = newDynamic;
        return this;
    }


    public int getIsForbidAll() {
        return isForbidAll;
    }

    public String getAllMessageUrl() {
        return allMessageUrl;
    }

    public void setAllMessageUrl(String allMessageUrl) {
        this.allMessageUrl = allMessageUrl;
    }

    public String getShareQrcode() {
        return shareQrcode;
    }

    public void setShareQrcode(String shareQrcode) {
        this.shareQrcode = shareQrcode;
    }

    /**
     * Read from "all_message_url" and handled only by its plain getter and setter.
     */
    @Expose
    @SerializedName("all_message_url")
    private String allMessageUrl;

    /**
     * Returns the raw isJoin int, while getIsJoin() returns true only when it equals 1.
     */
    public int join() {
        return isJoin;
    }

    public boolean getIsJoin() {
        return isJoin == 1;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public Voc getVoc() {
        return voc;
    }

    /**
     * true only when isPaidCall is 1; setIsPaidCall takes the raw int.
     */
    public boolean isPaidCall() {
        return isPaidCall == 1;
    }

    @Override
    public String toString() {
        return "IMRoomInfoModel{" +
                "id='" + id + '\'' +
                ", applyId='" + applyId + '\'' +
                ", liveId='" + liveId + '\'' +
                ", imGroupId='" + imGroupId + '\'' +
                ", uid='" + uid + '\'' +
                ", userIntroduction='" + userIntroduction + '\'' +
                ", announcement='" + announcement + '\'' +
                ", systemTip='" + systemTip + '\'' +
                ", cover='" + cover + '\'' +
                ", startTime=" + startTime +
                ", startTimeFormat='" + startTimeFormat + '\'' +
                ", realStartTime=" + realStartTime +
                ", endTime=" + endTime +
                ", status=" + status +
                ", freezeTime=" + freezeTime +
                ", fans='" + fans + '\'' +
                ", onlineNum=" + onlineNum +
                ", virtualNum=" + virtualNum +
                ", onlineNumMax=" + onlineNumMax +
                ", sittingNum=" + sittingNum +
                ", recommendServerNum=" + recommendServerNum +
                ", recommendServerId='" + recommendServerId + '\'' +
                ", recommendQuestionTip='" + recommendQuestionTip + '\'' +
                ", isTarot='" + isTarot + '\'' +
                ", recommendQuestion=" + recommendQuestion +
                ", reward='" + reward + '\'' +
                ", popularity=" + popularity +
                ", sort=" + sort +
                ", roomManagerId=" + roomManagerId +
                ", roomForbidId=" + roomForbidId +
                ", type=" + type +
                ", hostInfo=" + hostInfo +
                ", title='" + title + '\'' +
                ", isKickOut=" + isKickOut +
                ", background='" + background + '\'' +
                ", shareQrcode='" + shareQrcode + '\'' +
                ", resumeLive=" + resumeLive +
                '}';
    }

    /**
     * Payload of "dynamic": an id and a tip string, whose setters return this for chaining.
     */
    public static class NewDynamic implements Serializable{
        private static final long serialVersionUID = -390427066497775675L;

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("tip")
        @Expose
        private String tip;

        public String getId() {
            return id;
        }

        public NewDynamic setId(String id) {
            this.id = id;
            return this;
        }

        public String getTip() {
            return tip;
        }

        public NewDynamic setTip(String tip) {
            this.tip = tip;
            return this;
        }
    }




    /** A private room: everyone in it sees the seat-up questions (CurrentQuestionComponent). */
    @Expose
    @SerializedName("is_private_room")
    private int isPrivateRoom;

    /**
     * Boolean view of "is_private_room": 1 gives true; 0 or an absent key gives false.
     */
    public boolean isPrivateRoom() {
        return isPrivateRoom == 1;
    }
}
