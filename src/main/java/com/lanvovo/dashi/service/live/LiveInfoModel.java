/*
 * Carries the details of one live room as Gson reads them from JSON, with nested types for
 * recommended goods, user questions, recommended services and room types. Alongside the mapped
 * fields sit client-side values that have no @SerializedName: reconnect state, camera
 * availability, and the nyCardId, nyReceiveId and nyType strings. Three checks derive answers from
 * mapped ints: status 0 means announced, status 1 means living, and is_video 1 means a video live.
 * The other members are plain getters and setters that store and return references as given. Every
 * type here implements Serializable, so a model can be handed on whole.
 */
package com.lanvovo.dashi.service.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveInfoModel implements Serializable {

    /**
     * Fixed so serialized instances stay readable after the class changes; altering it breaks
     * loading of previously serialized models.
     */
    private static final long serialVersionUID = -4759834184028448502L;
    /**
     * 房间ID
     */
    @SerializedName("room_id")
    @Expose
    private String roomId;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * 房间号
     */
    @SerializedName("live_id")
    @Expose
    private String liveId;
    @SerializedName("im_group_id")
    @Expose
    private String imGroupId;
    /**
     * 推荐直播间主播id
     */
    @SerializedName("recommend_server_id")
    @Expose
    private String recommendServerId;
    /**
     * 标题
     */
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * 标签图片地址
     */
    @SerializedName("tag_icon")
    @Expose
    private String tagIcon;
    /**
     * 置顶图标地址
     */
    @SerializedName("new_top_icon")
    @Expose
    private String topIcon;
    /**
     * 新封面地址
     */
    @SerializedName("new_cover")
    @Expose
    private String newCover;
    /**
     * Holds the cover key, while new_cover goes into newCover; the two are set and read
     * independently, and neither getter falls back to the other.
     */
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("user_introduction")
    @Expose
    private String userIntroduction;
    /**
     * Starts at -1, so a response without a status key leaves the room neither announced nor
     * living. Gson keeps this initializer because the class has a no-argument constructor that it
     * can call.
     */
    @SerializedName("status")
    @Expose
    private int status = -1;
    /**
     * Also -1 until the JSON carries live_status, so a real 0 can be told apart from a missing
     * key.
     */
    @SerializedName("live_status")
    @Expose
    private int liveStatus = -1;
    /**
     * Read as a JSON boolean, unlike is_video and is_paid_call, which are held as ints.
     */
    @SerializedName("is_follow")
    @Expose
    private boolean isFollow;
    /**
     * The JSON key is fans while the field is fansCount, so renaming the field is harmless but
     * changing the annotation breaks the mapping.
     */
    @SerializedName("fans")
    @Expose
    private int fansCount;
    @SerializedName("verify_time")
    @Expose
    private long verifyTime;
    @SerializedName("created_at")
    @Expose
    private long createdAt;
    /**
     * 1 为视频直播
     */
    @SerializedName("is_video")
    @Expose
    private int isVideo;
    /**
     * 拒绝原因
     */
    @SerializedName("reject_cause")
    @Expose
    private String rejectCause;

    /**
     * Kept as raw longs with no conversion in this class, so getStartTime and getRealStartTime
     * return whatever unit the JSON uses. start_time_format arrives already as a string.
     */
    @SerializedName("start_time")
    @Expose
    private long startTime;
    @SerializedName("real_start_time")
    @Expose
    private long realStartTime;
    @SerializedName("start_time_format")
    @Expose
    private String startTimeFormat;

    @SerializedName("announcement")
    @Expose
    private String announcement;
    @SerializedName("live_conclusion")
    @Expose
    private String liveConclusion;

    /**
     * Stored separately from virtualNum, and this class never adds the two together.
     */
    @SerializedName("online_num")
    @Expose
    private int onlineNum;
    /**
     * 虚拟在线人数
     */
    @SerializedName("virtual_num")
    @Expose
    private int virtualNum;
    @SerializedName("popularity")
    @Expose
    private int popularity;

    /**
     * recommend_question is a list of plain strings, while user_recommend_question holds
     * QuestionModel objects with an avatar and a question. Either stays null when its key is
     * absent, and the getters return the stored list itself, not a copy.
     */
    @SerializedName("recommend_question")
    @Expose
    private List<String> recommendQuestion;
    @SerializedName("user_recommend_question")
    @Expose
    private List<QuestionModel> userRecommendQuestion;

    @SerializedName("type")
    @Expose
    private List<TypeModel> type;
    @SerializedName("recommend_server")
    @Expose
    private List<RecommendServerModel> recommendServer;
    /**
     * A single object rather than a list, unlike the other recommend fields, so it is null when
     * the key is missing.
     */
    @SerializedName("recommend_goods")
    @Expose
    private RecommendGoods recommendGoods;
    /**
     * Kept as an int; no helper here turns it into a boolean.
     */
    @SerializedName("is_paid_call")
    @Expose
    private int isPaidCall;
    /**
     * 断网重连状态
     */
    private boolean resumeLive;
    /**
     * 当前用户摄像头是否可用
     */
    private boolean isEnableCamera;
    /**
     * nyCardId, nyReceiveId and nyType carry no annotations. Gson fills them only under these
     * exact field names, and only if it includes unexposed fields; otherwise they are set only
     * through their setters.
     */
    private String nyCardId;
    private String nyReceiveId;

    private String nyType;

    public String getAnnouncement() {
        return announcement;
    }

    public String getCover() {
        return cover;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getFansCount() {
        return fansCount;
    }

    public String getId() {
        return id;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public int getIsPaidCall() {
        return isPaidCall;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public String getLiveConclusion() {
        return liveConclusion;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    /**
     * 新封面
     */
    public String getNewCover() {
        // Returns the stored reference as is, which stays null when new_cover is missing from the
        // JSON.
        return newCover;
    }

    public String getNyCardId() {
        return nyCardId;
    }

    public String getNyReceiveId() {
        return nyReceiveId;
    }

    public String getNyType() {
        return nyType;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getPopularity() {
        return popularity;
    }

    public long getRealStartTime() {
        return realStartTime;
    }

    public RecommendGoods getRecommendGoods() {
        return recommendGoods;
    }

    public List<String> getRecommendQuestion() {
        return recommendQuestion;
    }

    public List<RecommendServerModel> getRecommendServer() {
        return recommendServer;
    }

    public String getRecommendServerId() {
        return recommendServerId;
    }

    public String getRejectCause() {
        return rejectCause;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStartTimeFormat() {
        return startTimeFormat;
    }

    public int getStatus() {
        return status;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getTopIcon() {
        return topIcon;
    }

    public List<TypeModel> getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUserIntroduction() {
        return userIntroduction;
    }

    public List<QuestionModel> getUserRecommendQuestion() {
        return userRecommendQuestion;
    }

    public String getUsername() {
        return username;
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public boolean isAnnounced() {
        // True only for status 0; the default -1 or any other value gives false.
        return getStatus() == 0;
    }

    public boolean isEnableCamera() {
        return isEnableCamera;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isLiving() {
        // True only for status 1, so a room with status 2 or the default -1 is not living.
        return getStatus() == 1;
    }

    public boolean isResumeLive() {
        return resumeLive;
    }

    public boolean isVideoLive() {
        // Compares the raw int: 1 gives true, while 0, -1 or any other value gives false.
        return isVideo == 1;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * isEnableCamera has no JSON annotation, so callers set it to reflect the current user's
     * camera.
     */
    public void setEnableCamera(boolean enableCamera) {
        isEnableCamera = enableCamera;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    /**
     * Changes only this model's follow state; nothing in this class sends the change anywhere.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public void setIsPaidCall(int isPaidCall) {
        this.isPaidCall = isPaidCall;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public void setLiveConclusion(String liveConclusion) {
        this.liveConclusion = liveConclusion;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setNyCardId(String nyCardId) {
        this.nyCardId = nyCardId;
    }

    public void setNyReceiveId(String nyReceiveId) {
        this.nyReceiveId = nyReceiveId;
    }

    public void setNyType(String nyType) {
        this.nyType = nyType;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setRealStartTime(long realStartTime) {
        this.realStartTime = realStartTime;
    }

    public void setRecommendGoods(RecommendGoods recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public void setRecommendQuestion(List<String> recommendQuestion) {
        this.recommendQuestion = recommendQuestion;
    }

    public void setRecommendServer(List<RecommendServerModel> recommendServer) {
        this.recommendServer = recommendServer;
    }

    public void setRecommendServerId(String recommendServerId) {
        this.recommendServerId = recommendServerId;
    }

    public void setRejectCause(String rejectCause) {
        this.rejectCause = rejectCause;
    }

    /**
     * resumeLive has no JSON annotation, and this setter is how the reconnect state named in the
     * field's comment is marked.
     */
    public void setResumeLive(boolean resumeLive) {
        this.resumeLive = resumeLive;
    }

    /**
     * Returns this, so a caller can set the room id and go on using the model in the same
     * expression.
     */
    public LiveInfoModel setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeFormat(String startTimeFormat) {
        this.startTimeFormat = startTimeFormat;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(List<TypeModel> type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserIntroduction(String userIntroduction) {
        this.userIntroduction = userIntroduction;
    }

    public void setUserRecommendQuestion(List<QuestionModel> userRecommendQuestion) {
        this.userRecommendQuestion = userRecommendQuestion;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    public static class RecommendGoods implements Serializable {

        private String id;
        private String item_id;
        private String title;
        private String image;
        private String sold_num;
        private String yqw_price;
        private String yqw_sold_num;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getItem_id() {
            return item_id;
        }

        public String getSold_num() {
            return sold_num;
        }

        public String getTitle() {
            return title;
        }

        public String getYqw_price() {
            return yqw_price;
        }

        public String getYqw_sold_num() {
            return yqw_sold_num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setSold_num(String sold_num) {
            this.sold_num = sold_num;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setYqw_price(String yqw_price) {
            this.yqw_price = yqw_price;
        }

        public void setYqw_sold_num(String yqw_sold_num) {
            this.yqw_sold_num = yqw_sold_num;
        }

    }

    public static class QuestionModel implements Serializable {

        private static final long serialVersionUID = 9009507861331816131L;
        private String avatar;
        private String question;

        public String getAvatar() {
            return avatar;
        }

        public String getQuestion() {
            return question;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }

    /**
     * One entry of the recommend_server list. price is a string, while the order count, evaluation
     * count and good-rate are ints.
     */
    public static class RecommendServerModel implements Serializable {
        private static final long serialVersionUID = -1625496863225143161L;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("intro")
        @Expose
        private String intro;
        @SerializedName("is_recommend")
        @Expose
        private int isRecommend;
        @SerializedName("detail")
        @Expose
        private String detail;
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("order_number")
        @Expose
        private int orderNumber;
        /**
         * Held as an int, so a fractional rate in the JSON makes Gson fail to parse the response
         * rather than round the value.
         */
        @SerializedName("evaluate_goods_rate")
        @Expose
        private int evaluateGoodsRate;
        @SerializedName("evaluate_number")
        @Expose
        private int evaluateNumber;

        public String getDetail() {
            return detail;
        }

        public int getEvaluateGoodsRate() {
            return evaluateGoodsRate;
        }

        public int getEvaluateNumber() {
            return evaluateNumber;
        }

        public String getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public String getName() {
            return name;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public String getPrice() {
            return price;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setEvaluateGoodsRate(int evaluateGoodsRate) {
            this.evaluateGoodsRate = evaluateGoodsRate;
        }

        public void setEvaluateNumber(int evaluateNumber) {
            this.evaluateNumber = evaluateNumber;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * An id and name pair read from each element of the type array. Both values stay strings as
     * they arrive.
     */
    public static class TypeModel implements Serializable {
        private static final long serialVersionUID = 8418338384497740821L;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
