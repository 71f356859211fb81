/*
 * Holds one gift or coin reward message from the IM channel. Gson fills most fields from the JSON
 * keys named in @SerializedName, and the app fills a few fields itself. Each getter returns its
 * field unchanged, except getIsFree, isApplyCall and isNotPick, which turn a raw string or int
 * into a boolean. Setters that return this (action type, both expiry times, number, original coin,
 * reward count and title) can be chained; the rest return void and end a chain. Coin amounts and
 * prices stay strings, so any arithmetic on them happens outside this class.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import java.io.Serializable;

public class IMUserRewardCoinModel extends IIMBaseModel implements Serializable {

    /**
     * Java serialization version for this class; if it changes, instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = -5762458290456553305L;

    /**
     * 赠送人uid
     */
    @SerializedName("uid")
    @Expose
    private String uid;

    /**
     * 用于订单使用的申请id
     */
    @SerializedName("apply_id")
    @Expose
    private String applyId;

    /**
     * 奖励类型
     */
    @SerializedName("action_type")
    @Expose
    private String actionType;

    /**
     * 弹框类型
     */
    @SerializedName("alert_type")
    @Expose
    private String alertType;

    /**
     * 角标图片
     */
    @SerializedName("tag_img")
    @Expose
    private String tagImg;
    /**
     * 头像
     */
    @SerializedName("media")
    @Expose
    private String media;

    /**
     * 送礼id
     */
    @SerializedName("gift_id")
    @Expose
    private String giftId;

    /**
     * order_id
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;

    /**
     * 礼物id
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * 数量
     */
    @SerializedName("number")
    @Expose
    private int number;

    /**
     * 消息过期时间
     */
    @SerializedName("expired_at")
    @Expose
    private long ExpiredAt;

    /**
     * 礼物图标
     */
    @SerializedName("icon")
    @Expose
    private String icon;

    /**
     * 原价
     */
    @SerializedName("original_coin")
    @Expose
    private String originalCoin;

    /**
     * 消耗金币
     */
    @SerializedName("coin")
    @Expose
    private String coin;

    /**
     * 是否免费，"1" 表示免费
     */
    @SerializedName("is_free")
    @Expose
    private String isFree;

    /**
     * 花费金币描述
     */
    @SerializedName(value = "coin_desc", alternate = "cost_desc")
    @Expose
    private String coinDesc;

    /**
     * Kept as the raw JSON string under "price"; nothing here parses it, so a missing key leaves
     * null rather than zero.
     */
    @SerializedName("price")
    @Expose
    private String price;

    /**
     * Reads "gift_desc" or, if that key is absent, "description"; when both appear Gson keeps
     * whichever it reads last, and serializing writes only "gift_desc". coinDesc follows the same
     * rule with "coin_desc" and "cost_desc".
     */
    @SerializedName(value = "gift_desc", alternate = "description")
    @Expose
    private String description;

    /**
     * Raw animation kind string that this class never compares, unlike actionType, which
     * isApplyCall checks.
     */
    @SerializedName("animation_type")
    @Expose
    private String animationType;

    /**
     * A second expiry value beside ExpiredAt, read from "giving_expired_at"; because the field is
     * a primitive long, a missing key leaves 0.
     */
    @SerializedName("giving_expired_at")
    @Expose
    private long givingExpiredAt;

    /**
     * 动画资源地址
     */
    @SerializedName("animation_resource_url")
    @Expose
    private String animationResourceUrl;

    /**
     * 时长
     */
    @SerializedName("duration")
    @Expose
    private int duration;

    /**
     * 本地标记，不参与反序列化
     */
    private boolean isPbActivity;

    /**
     * 是否选中（本地标记，不参与反序列化）
     */
    private boolean select;

    /**
     * 是否已读，0：未读
     */
    @SerializedName("is_pop_read")
    @Expose
    private int isPopRead;

    /**
     * 顶部提示文案
     */
    @SerializedName("top_tip")
    @Expose
    private String topTip;

    /**
     * 下单信息
     */
    private HttpModel<PayConsultRoomServerModel> orderInfo;

    /**
     * 标题
     */
    @Expose
    private String title;

    /**
     * 礼物数量
     */
    @Expose
    private int count;

    /**
     * 送礼数量
     */
    @Expose
    private int rewardCount;


    public String getActionType() {
        return actionType;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getAnimationResourceUrl() {
        return animationResourceUrl;
    }

    public String getAnimationType() {
        return animationType;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getCoin() {
        return coin;
    }

    public String getCoinDesc() {
        return coinDesc;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns the capitalized field ExpiredAt, which is read from "expired_at"; it is 0 when the
     * key was absent.
     */
    public long getExpiredAt() {
        return ExpiredAt;
    }

    public String getGiftId() {
        return giftId;
    }

    public long getGivingExpiredAt() {
        return givingExpiredAt;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    /**
     * True only for the exact string "1": null, "0", "true" or " 1" all give false, so a missing
     * key reads as not free.
     */
    public boolean getIsFree() {
        return "1".equals(isFree);
    }

    /**
     * Raw read flag; isNotPick gives its boolean form.
     */
    public int getIsPopRead() {
        return isPopRead;
    }

    public String getMedia() {
        return media;
    }

    public int getNumber() {
        return number;
    }

    public String getOrderId() {
        return orderId;
    }

    public HttpModel<PayConsultRoomServerModel> getOrderInfo() {
        return orderInfo;
    }

    public String getOriginalCoin() {
        return originalCoin;
    }

    public String getPrice() {
        return price;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public String getTagImg() {
        return tagImg;
    }

    public String getTitle() {
        return title;
    }

    public String getTopTip() {
        return topTip;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The constant is compared first, so a null actionType gives false instead of throwing; any
     * value other than exactly "apply_call" also gives false.
     */
    public boolean isApplyCall() {
        return "apply_call".equals(actionType);
    }

    /**
     * isPopRead is a primitive int, so a message without "is_pop_read" keeps 0 and counts as not
     * picked; any nonzero value, such as 1 or -1, counts as picked.
     */
    public boolean isNotPick() {
        return isPopRead == 0;
    }

    /**
     * Local flag with no Gson annotation; it changes only through setPbActivity.
     */
    public boolean isPbActivity() {
        return isPbActivity;
    }

    /**
     * Local selection flag with no Gson annotation; it changes only through setSelect.
     */
    public boolean isSelect() {
        return select;
    }

    /**
     * Returns this so calls chain; for example, new
     * IMUserRewardCoinModel().setActionType("apply_call").setNumber(1) leaves isApplyCall() true
     * and getNumber() at 1.
     */
    public IMUserRewardCoinModel setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    /**
     * Returns void, unlike setActionType, so it cannot sit inside a chain.
     */
    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setAnimationResourceUrl(String animationResourceUrl) {
        this.animationResourceUrl = animationResourceUrl;
    }

    public void setAnimationType(String animationType) {
        this.animationType = animationType;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public IMUserRewardCoinModel setExpiredAt(long expiredAt) {
        ExpiredAt = expiredAt;
        return this;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public IMUserRewardCoinModel setGivingExpiredAt(long givingExpiredAt) {
        this.givingExpiredAt = givingExpiredAt;
        return this;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the raw string; only "1" makes getIsFree report true.
     */
    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    /**
     * Writing 0 makes isNotPick return true; any other value makes it return false.
     */
    public void setIsPopRead(int isPopRead) {
        this.isPopRead = isPopRead;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    /**
     * number, count and rewardCount are separate fields; setting one leaves the other two
     * unchanged.
     */
    public IMUserRewardCoinModel setNumber(int number) {
        this.number = number;
        return this;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderInfo(HttpModel<PayConsultRoomServerModel> orderInfo) {
        this.orderInfo = orderInfo;
    }

    public IMUserRewardCoinModel setOriginalCoin(String originalCoin) {
        this.originalCoin = originalCoin;
        return this;
    }

    public void setPbActivity(boolean pbActivity) {
        isPbActivity = pbActivity;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public IMUserRewardCoinModel setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
        return this;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTagImg(String tagImg) {
        this.tagImg = tagImg;
    }

    public IMUserRewardCoinModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setTopTip(String topTip) {
        this.topTip = topTip;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
