/*
 * Holds one room user's profile, pricing, presence, coupon and live-room data, filled by Gson from
 * the JSON keys named in the @SerializedName annotations, and also writable with Java
 * serialization. Static nested classes hold the sub-objects for the live room, newcomer coupon,
 * room permissions, sales identity and consultation address. Each of those references stays null
 * on the outer object when its key is absent. The boolean helpers compare raw integer codes with
 * fixed values, so callers can test roles and states without the numbers. No method needs another
 * to run first.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 房间用户信息
 */
public class RoomUserModel implements Serializable
{
    /**
     * USER_STATUS_FREEZE is 0, USER_STATUS_NORMAL is 1 and USER_STATUS_STOP is 2; these codes are
     * separate from the role codes 1 to 3 that the userType predicates test.
     */
    public static final int USER_STATUS_FREEZE = 0;
    public static final int USER_STATUS_NORMAL = 1;
    public static final int USER_STATUS_STOP = 2;

    /**
     * A fixed value lets Java serialization read back instances written before a field change;
     * changing the number makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 329539106831840333L;

    /**
     * Read from is_call and false when the key is missing; setCalling can change it locally after
     * parsing.
     */
    @SerializedName("is_call")
    private boolean isCalling;
    @SerializedName("id")
    private String id;
    /** 用户类型：1普通用户，2老师，3运营号 */
    @SerializedName(value = "type", alternate = "user_type")
    private int userType;
    /**
     * Gson fills each string field from its key and leaves it null when the key is absent; an
     * explicit JSON null also gives null.
     */
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("level")
    private int level;
    @SerializedName("level_image")
    private String levelImg;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("year")
    private String workYear;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("online")
    private int online;
    /**
     * Starts at -1 because Gson builds this class through its implicit no-argument constructor, so
     * the initializer runs and the -1 remains when voc_status is missing; isEnableCall then
     * returns false, as it does for 0 or 2.
     */
    @SerializedName("voc_status")
    private int vocStatus = -1;
    /**
     * The per-minute and package prices arrive as strings, so no numeric parsing or rounding
     * happens in this class.
     */
    @SerializedName("voc_minute_price")
    private String vocMinutePrice;
    @SerializedName("voc_package_min_price")
    private String vocPkgPrice;
    @SerializedName("chat_msg_tip")
    private String chatMsgTip;
    /**
     * BigDecimal keeps chat_msg_money exact: a value of 0.10 stays 0.10 instead of becoming the
     * nearest binary double.
     */
    @SerializedName("chat_msg_money")
    private BigDecimal chatMsgMoney;
    /** 咨询地址数据*/
    @SerializedName("consultance_address")
    private ConsultanceAddress consultanceAddress;
    /**
     * Null when academic is absent; an empty JSON array gives an empty list instead, so callers
     * must handle both cases.
     */
    @SerializedName("academic")
    private ArrayList<String> academic;
    @SerializedName("tf_classification")
    private int classification;
    @SerializedName("evaluate_total")
    private String evaluateTotal;
    /**
     * The numeric fields read 0 when their keys are missing, and callers cannot tell that from a
     * real zero score or answer count.
     */
    @SerializedName("score")
    private float score;
    @SerializedName("answers")
    private int answerCount;
    /**
     * Null when permission is absent, so callers must null-check getRoomPermission before they ask
     * for tool rights.
     */
    @SerializedName("permission")
    private RoomPerModel mRoomPermission;
    @SerializedName("is_follow")
    private boolean isFollow;
    /** 直播间信息*/
    @SerializedName("live_roominfo")
    private LiveRoominfoModel liveRoominfo;
    /** 主播、运营号识别*/
    @SerializedName("sales")
    private SaleModel sales;
    /**
     * Comes from is_online and is separate from the online field; online() reads only online, so
     * the two can disagree if the server sends different values.
     */
    @SerializedName("is_online")
    private int isOnline;
    @SerializedName("is_day2_dispatch")
    private boolean isDay2Dispatch;
    /**
     * selling_time is held as a long, and selling_hours arrives separately as a string; nothing
     * here converts one into the other.
     */
    @SerializedName("selling_time")
    private long sellingSecond;
    @SerializedName("selling_hours")
    private String sellingHours;
    /** 免费赠送 */
    @SerializedName("free_gift")
    private boolean freeGift;
    /** 开关*/
    @SerializedName("newcomer_coupon_ui")
    private boolean newcomerCouponUi;
    /** 领取状态*/
    @SerializedName("newcomer_coupon_receive")
    private boolean newcomerCouponReceive;
    /** 使用状态*/
    @SerializedName("newcomer_coupon_unused")
    private boolean newcomerCouponUnused;
    /** 优惠券信息*/
    @SerializedName("newcomer_coupon_info")
    private CouponModel newcomerCouponInfo;
    /**
     * 距离过期的时间
     */
    @SerializedName("newcomer_over_time")
    private int newcomerOverTime;
    /** 是否新用户*/
    @SerializedName("is_new_user")
    private boolean isNewUser;
    /** 老师服务状态，1为可用*/
    @SerializedName("teacher_status")
    @Expose
    private int teacherStatus;
    /**
     * Read by isLiving, where only 1 counts as live, so the 0 left by a missing live_status key
     * reads as not live.
     */
    @SerializedName("live_status")
    private int liveStatus;

    public ArrayList<String> getAcademic()
    {
        return academic;
    }

    public int getAnswerCount()
    {
        return answerCount;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public BigDecimal getChatMsgMoney() {
        return chatMsgMoney;
    }

    public String getChatMsgTip() {
        return chatMsgTip;
    }

    public int getClassification()
    {
        return classification;
    }

    public ConsultanceAddress getConsultanceAddress() {
        return consultanceAddress;
    }

    public String getEvaluateTotal()
    {
        return evaluateTotal;
    }

    public String getId()
    {
        return id;
    }

    public String getIntroduce()
    {
        return introduce;
    }

    /**
     * Returns the raw is_online code; online() never looks at this value.
     */
    public int getIsOnline()
    {
        return isOnline;
    }

    public String getJobTitle()
    {
        return jobTitle;
    }

    public int getLevel()
    {
        return level;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public LiveRoominfoModel getLiveRoominfo()
    {
        return liveRoominfo;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public CouponModel getNewcomerCouponInfo() {
        return newcomerCouponInfo;
    }

    public int getNewcomerOverTime() {
        return newcomerOverTime;
    }

    public String getNickname()
    {
        return nickname;
    }

    public int getOnline()
    {
        return online;
    }

    /**
     * Returns null when the JSON had no permission object.
     */
    public RoomPerModel getRoomPermission()
    {
        return mRoomPermission;
    }

    public SaleModel getSales()
    {
        return sales;
    }

    public float getScore()
    {
        return score;
    }

    public String getSellingHours() {
        return sellingHours;
    }

    public long getSellingSecond() {
        return sellingSecond;
    }

    /**
     * 获取老师服务状态
     */
    public int getTeacherStatus() {
        return teacherStatus;
    }

    public int getUserType()
    {
        return userType;
    }

    public String getVocMinutePrice() {
        return vocMinutePrice;
    }

    public String getVocPkgPrice() {
        return vocPkgPrice;
    }

    public int getVocStatus()
    {
        return vocStatus;
    }

    public String getWorkYear()
    {
        return workYear;
    }

    public boolean isCalling()
    {
        return isCalling;
    }

    public boolean isDay2Dispatch() {
        return isDay2Dispatch;
    }

    /**
     * True only when vocStatus is exactly 1: with the default -1, or with 0 or 2, calls are not
     * enabled.
     */
    public boolean isEnableCall()
    {
        return getVocStatus() == 1;
    }

    public boolean isFollow()
    {
        return isFollow;
    }

    public boolean isFreeGift() {
        return freeGift;
    }

    public boolean isLiving()
    {
        return getLiveStatus() == 1;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public boolean isNewcomerCouponReceive() {
        return newcomerCouponReceive;
    }

    public boolean isNewcomerCouponUi() {
        return newcomerCouponUi;
    }

    public boolean isNewcomerCouponUnused() {
        return newcomerCouponUnused;
    }

    /**
     * isNormal, isTeacher and isSales test userType for 1, 2 and 3. Any other value, such as 0
     * when neither type nor user_type was sent, makes all three false. Because the check goes
     * through the getter, a subclass that overrides getUserType changes these results as well.
     */
    public boolean isNormal()
    {
        return getUserType() == 1;
    }

    public boolean isSales()
    {
        return getUserType() == 3;
    }

    /**
     * 是否是老师
     */
    public boolean isTeacher() {
        return getUserType() == 2;
    }

    /**
     * 老师服务状态是否可用
     * @return 状态为1时返回true
     */
    public boolean isTeacherEnable(){
        // Reads the field directly instead of through the getter. When teacher_status is missing
        // it is 0, so the teacher counts as unavailable.
        return teacherStatus == 1;
    }

    /**
     * Tests the online field for 1; a value of 2, or the 0 left by a missing key, both give false.
     */
    public boolean online()
    {
        return getOnline() == 1;
    }

    /**
     * The setters only assign. None of them checks codes or nulls, so any int or reference is
     * stored as given and the predicates read it on their next call.
     */
    public void setAcademic(ArrayList<String> academic)
    {
        this.academic = academic;
    }

    public void setAnswerCount(int answerCount)
    {
        this.answerCount = answerCount;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public void setCalling(boolean calling)
    {
        isCalling = calling;
    }

    public void setChatMsgMoney(BigDecimal chatMsgMoney) {
        this.chatMsgMoney = chatMsgMoney;
    }

    public void setChatMsgTip(String chatMsgTip) {
        this.chatMsgTip = chatMsgTip;
    }

    public void setClassification(int classification)
    {
        this.classification = classification;
    }

    public void setConsultanceAddress(ConsultanceAddress consultanceAddress) {
        this.consultanceAddress = consultanceAddress;
    }

    public void setDay2Dispatch(boolean day2Dispatch) {
        isDay2Dispatch = day2Dispatch;
    }

    public void setEvaluateTotal(String evaluateTotal)
    {
        this.evaluateTotal = evaluateTotal;
    }

    public void setFollow(boolean follow)
    {
        isFollow = follow;
    }

    public void setFreeGift(boolean freeGift) {
        this.freeGift = freeGift;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setIntroduce(String introduce)
    {
        this.introduce = introduce;
    }

    public void setIsOnline(int isOnline)
    {
        this.isOnline = isOnline;
    }

    public void setJobTitle(String jobTitle)
    {
        this.jobTitle = jobTitle;
    }

    /**
     * setLevel, setLevelImg and setSales return this so that calls can chain, as in
     * model.setLevel(3).setLevelImg(url). The other setters return void, and a chain ends at them.
     */
    public RoomUserModel setLevel(int level)
    {
        this.level = level;
        return this;
    }

    public RoomUserModel setLevelImg(String levelImg) {
        this.levelImg = levelImg;
        return this;
    }

    public void setLiveRoominfo(LiveRoominfoModel liveRoominfo)
    {
        this.liveRoominfo = liveRoominfo;
    }

    /**
     * Setting 1 makes isLiving return true at once, since it reads this field on every call.
     */
    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setNewcomerCouponInfo(CouponModel newcomerCouponInfo) {
        this.newcomerCouponInfo = newcomerCouponInfo;
    }

    public void setNewcomerCouponReceive(boolean newcomerCouponReceive) {
        this.newcomerCouponReceive = newcomerCouponReceive;
    }

    public void setNewcomerCouponUi(boolean newcomerCouponUi) {
        this.newcomerCouponUi = newcomerCouponUi;
    }

    public void setNewcomerCouponUnused(boolean newcomerCouponUnused) {
        this.newcomerCouponUnused = newcomerCouponUnused;
    }

    public void setNewcomerOverTime(int newcomerOverTime) {
        this.newcomerOverTime = newcomerOverTime;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setOnline(int online)
    {
        this.online = online;
    }

    public void setRoomPermission(RoomPerModel roomPermission)
    {
        mRoomPermission = roomPermission;
    }

    /**
     * Returns this, like setLevel, so it can sit anywhere in a chain.
     */
    public RoomUserModel setSales(SaleModel sales)
    {
        this.sales = sales;
        return this;
    }

    public void setScore(float score)
    {
        this.score = score;
    }

    public void setSellingHours(String sellingHours) {
        this.sellingHours = sellingHours;
    }

    public void setSellingSecond(long sellingSecond) {
        this.sellingSecond = sellingSecond;
    }

    public void setTeacherStatus(int teacherStatus) {
        this.teacherStatus = teacherStatus;
    }

    public void setUserType(int userType)
    {
        this.userType = userType;
    }

    public void setVocMinutePrice(String vocMinutePrice) {
        this.vocMinutePrice = vocMinutePrice;
    }

    public void setVocPkgPrice(String vocPkgPrice) {
        this.vocPkgPrice = vocPkgPrice;
    }

    /**
     * Setting 1 makes isEnableCall true at once; setting any other value, including -1, makes it
     * false.
     */
    public void setVocStatus(int vocStatus)
    {
        this.vocStatus = vocStatus;
    }

    public void setWorkYear(String workYear)
    {
        this.workYear = workYear;
    }

    /**
     * 直播间信息
     */
    public static class LiveRoominfoModel implements Serializable
    {
        /**
         * The nested class needs its own serial version because it is serialized as part of a
         * RoomUserModel and must match streams that were written earlier.
         */
        private static final long serialVersionUID = 2023025371343288795L;

        @SerializedName("id")
        @Expose
        private String id;
        /** 房间号IM群ID*/
        @SerializedName("im_group_id")
        @Expose
        private String imGroupId;
        /** 直播间id*/
        @SerializedName("live_id")
        @Expose
        private String liveId;
        /** 直播间状态*/
        @SerializedName("status")
        @Expose
        private int status;
        /** 直播间用户ID*/
        @SerializedName("uid")
        @Expose
        private String uid;
        /** 在线人数*/
        @SerializedName("online_num")
        @Expose
        private int onlineNum;
        /**
         * 是否视频直播间
         */
        @SerializedName("is_video")
        private int isVideo;
        /** 直播标题*/
        @SerializedName("title")
        @Expose
        private String title;

        public String getId()
        {
            return id;
        }

        public String getImGroupId()
        {
            return imGroupId;
        }

        /**
         * Returns the raw is_video int; nothing in this class turns it into a boolean.
         */
        public int getIsVideo() {
            return isVideo;
        }

        public String getLiveId()
        {
            return liveId;
        }

        public int getOnlineNum()
        {
            return onlineNum;
        }

        public int getStatus()
        {
            return status;
        }

        public String getTitle()
        {
            return title;
        }

        public String getUid()
        {
            return uid;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setImGroupId(String imGroupId)
        {
            this.imGroupId = imGroupId;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public void setLiveId(String liveId)
        {
            this.liveId = liveId;
        }

        public void setOnlineNum(int onlineNum)
        {
            this.onlineNum = onlineNum;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public void setUid(String uid)
        {
            this.uid = uid;
        }
    }

    /**
     * 用户优惠券信息
     */
    public static class CouponModel implements Serializable {
        private String amount;
        @SerializedName("end_time")
        private long endTime;
        private long expired;
        private String mininum;

        public String getAmount() {
            return amount;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getExpired() {
            return expired;
        }

        /**
         * The JSON key must be spelled mininum, exactly like the field, for Gson to fill it;
         * otherwise it stays null.
         */
        public String getMininum() {
            return mininum;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setExpired(long expired) {
            this.expired = expired;
        }

        public void setMininum(String mininum) {
            this.mininum = mininum;
        }
    }

    /**
     * 房间用户权限
     */
    public static class RoomPerModel implements Serializable
    {
        /**
         * Like the other nested classes, it pins its serial version so that serialized
         * RoomUserModel instances stay readable.
         */
        private static final long serialVersionUID = 3576524031646997706L;

        /** 允许使用八字工具*/
        @SerializedName("bazi_tool")
        private boolean baziTool;
        /** 允许发放商品卡*/
        @SerializedName("send_goods")
        private boolean sendGoods;
        /** 允许发放优惠券*/
        @SerializedName("send_coupons")
        private boolean sendCoupon;
        /** 允许使用塔罗牌工具*/
        @SerializedName("tarot_tool")
        private boolean tarotTool;

        /**
         * All four permissions default to false, so a key missing from permission denies that tool
         * or action.
         */
        public boolean isBaziTool()
        {
            return baziTool;
        }

        public boolean isSendCoupon()
        {
            return sendCoupon;
        }

        public boolean isSendGoods()
        {
            return sendGoods;
        }

        public boolean isTarotTool()
        {
            return tarotTool;
        }

        public void setBaziTool(boolean baziTool)
        {
            this.baziTool = baziTool;
        }

        public void setSendCoupon(boolean sendCoupon)
        {
            this.sendCoupon = sendCoupon;
        }

        public void setSendGoods(boolean sendGoods)
        {
            this.sendGoods = sendGoods;
        }

        public void setTarotTool(boolean tarotTool)
        {
            this.tarotTool = tarotTool;
        }
    }

    /**
     * 主播、运营号识别
     */
    public static class SaleModel implements Serializable
    {
        /**
         * Pinned so that a serialized SaleModel inside RoomUserModel stays readable after field
         * changes.
         */
        private static final long serialVersionUID = -6213970386547364585L;

        /** 服务内容*/
        @SerializedName("service")
        @Expose
        private String serverName;
        /** 用户来源渠道*/
        @SerializedName("source")
        @Expose
        private String source;
        /** 老师的名字*/
        @SerializedName("teacher_name")
        @Expose
        private String teacherName;

        /**
         * Returns the value read from the service key; the field name differs from the key.
         */
        public String getServerName()
        {
            return serverName;
        }

        public String getSource()
        {
            return source;
        }

        public String getTeacherName()
        {
            return teacherName;
        }

        public void setServerName(String serverName)
        {
            this.serverName = serverName;
        }

        public void setSource(String source)
        {
            this.source = source;
        }

        public void setTeacherName(String teacherName)
        {
            this.teacherName = teacherName;
        }
    }

    /**
     * 咨询地址
     */
    public static class ConsultanceAddress implements Serializable {
        /**
         * msg, status and url bind by field name. As in CouponModel, no serialVersionUID is
         * declared, so Java derives one from the class layout.
         */
        private String msg;
        private int status;
        private String url;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * status is a raw int, and nothing here gives its values a meaning.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
