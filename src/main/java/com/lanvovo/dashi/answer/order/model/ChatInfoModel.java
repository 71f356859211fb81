/*
 * Holds the state of one chat-based order as Gson reads it from JSON. @SerializedName maps each
 * snake_case key to a field, and fields without it, such as priority and address, are matched by
 * their own field names. Apart from plain accessors, a few methods turn raw codes into answers:
 * the status predicates test status, isComplete tests completeStatus, canRefund defers to the
 * nested VipModel, and isShowComplete combines completeStatus with systemCompleteTime and the
 * device clock. The class and its nested AddressBean implement Serializable, so the object graph
 * can be serialized as one.
 */
package com.lanvovo.dashi.answer.order.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.VipModel;

import java.io.Serializable;

/**
 * 聊天室信息
 *
 */
@SuppressWarnings("all")
public class ChatInfoModel implements Serializable {

    private boolean priority;

    /**
     * 订单完成状态
     */
    @SerializedName(value = "complete_status")
    @Expose
    private int completeStatus;

    @SerializedName(value = "service_over")
    @Expose
    private int serviceOver;

    @SerializedName(value = "notice")
    @Expose
    private int notice;

    @SerializedName("chat_source")
    @Expose
    private int chatSource;

    @SerializedName(value = "service_hour")
    @Expose
    private String serviceHour;

    @SerializedName("is_goods")
    private boolean isGoods;

    public boolean isGoods() {
        return isGoods;
    }

    public void setGoods(boolean goods) {
        isGoods = goods;
    }

    /**
     * 订单完成系统指定时间：秒
     */
    @SerializedName(value = "system_complete_time")
    @Expose
    private long systemCompleteTime;

    /**
     * 用来判断是否支持退款
     */
    @SerializedName(value = "vip")
    @Expose
    private VipModel vipModel;

    @SerializedName("user")
    @Expose
    private User user;

    /**
     * 待支付订单付款订单号
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;

    /**
     * 最终支付金额
     */
    @SerializedName(value = "final_price")
    @Expose
    private String finalPrice;

    /**
     * 优惠信息
     */
    @SerializedName(value = "discount_msg")
    @Expose
    private String discountMsg;

    /**
     * 支付时间
     */
    @SerializedName(value = "pay_time")
    @Expose
    private String payTime;

    /**
     * 预支付额度
     */
    @SerializedName(value = "amount")
    @Expose
    private String amount;

    /**
     * 推荐信息
     */
    @SerializedName("text")
    @Expose
    private String text;

    /**
     * 聊天订单自身ID
     */
    @SerializedName(value = "room_id")
    @Expose
    private String roomId;

    /**
     * Has no annotation, so Gson matches the JSON key "address". AddressBean must stay
     * Serializable, or serializing a chat that has a non-null address throws
     * NotSerializableException.
     */
    private ChatInfoModel.AddressBean address;

    /**
     * Held as a String while toUid is a long, so comparing the two sides of the chat needs a
     * conversion first.
     */
    @SerializedName(value = "from_uid")
    @Expose
    private String fromUid;

    /**
     * 对方ID
     */
    @SerializedName(value = "to_uid")
    @Expose
    private long toUid;

    /**
     * 最后状态更新时间
     */
    @SerializedName(value = "update_time")
    @Expose
    private long updateTime;

    @SerializedName(value = "service_intro")
    @Expose
    private String serviceIntro;

    @SerializedName(value = "service_name")
    @Expose
    private String serviceName;

    /**
     * Progress code tested by waitAnswer, isFinish, isEvaluate and isRejected (1 to 4). Any other
     * value, including the default 0 when the key is absent, makes all four return false.
     */
    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Mapped from "h5_url" and left null when that key is absent.
     */
    @SerializedName("h5_url")
    private String h5Url;

    /**
     * 获取H5url
     *
     * @return H5url
     */
    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }


    /**
     * 设置完成状态
     *
     * @param completeStatus 完成状态
     * @return ChatInfoModel
     */
    public ChatInfoModel setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
        // Returning this lets calls chain, as in setCompleteStatus(1).setSystemCompleteTime(t).
        // Only this setter and setSystemCompleteTime return the object.
        return this;
    }

    /**
     * isComplete.
     *
     * @return 状态是否完成
     */
    public boolean isComplete() {
        // Checks completeStatus, not status: a chat with status 2 (finished) and completeStatus 0
        // still gives false here.
        return completeStatus == 1;
    }

    /**
     * 是否可以退款
     *
     * @return boolean
     */
    public boolean canRefund() {
        // If the payload has no vip object, there is no refund. Only a present VipModel decides,
        // through its own isRefund.
        if (vipModel == null) {
            return false;
        }
        return vipModel.isRefund();
    }

    public boolean isPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -207168356931623617L;

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String mUid) {
        this.fromUid = mUid;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean addressBean) {
        this.address = addressBean;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long mTo) {
        this.toUid = mTo;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long mUpdateTime) {
        this.updateTime = mUpdateTime;
    }

    public String getServiceIntro() {
        return serviceIntro;
    }

    public void setServiceIntro(String mServiceIntro) {
        this.serviceIntro = mServiceIntro;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String mServiceName) {
        this.serviceName = mServiceName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int mStatus) {
        this.status = mStatus;
    }

    /**
     * 等待回答
     *
     * @return 状态是否等待回答
     */
    public boolean waitAnswer() {
        return getStatus() == 1;
    }

    /**
     * 已回答
     *
     * @return 状态是否已结束
     */
    public boolean isFinish() {
        return getStatus() == 2;
    }

    /**
     * 已评论
     *
     * @return 状态是否已评论
     */
    public boolean isEvaluate() {
        return getStatus() == 3;
    }

    /**
     * 订单是否被拒绝
     *
     * @return 状态是否是拒绝回答
     */
    public boolean isRejected() {
        return getStatus() == 4;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String mOrderId) {
        this.orderId = mOrderId;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String mFinalPrice) {
        this.finalPrice = mFinalPrice;
    }

    public String getDiscountMsg() {
        return discountMsg;
    }

    public void setDiscountMsg(String mDiscountMsg) {
        this.discountMsg = mDiscountMsg;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String mPayTime) {
        this.payTime = mPayTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String mAmount) {
        this.amount = mAmount;
    }

    public String getText() {
        return text;
    }

    public void setText(String mText) {
        this.text = mText;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String mRId) {
        this.roomId = mRId;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public long getSystemCompleteTime() {
        return systemCompleteTime;
    }

    public ChatInfoModel setSystemCompleteTime(long systemCompleteTime) {
        this.systemCompleteTime = systemCompleteTime;
        return this;
    }

    public boolean isShowComplete() {
        // systemCompleteTime is in seconds, so it is scaled by 1000 before being compared with the
        // millisecond clock. With the default 0 the product is 0, which is never later than the
        // current time, so the result is false. Example: a value of 100 becomes 100000 ms, which
        // is already past, giving false. Once completeStatus is 1, the result is false whatever
        // the time.
        return !isComplete() && getSystemCompleteTime() * 1000 > System.currentTimeMillis();
    }

    public void setServiceOver(int serviceOver) {
        this.serviceOver = serviceOver;
    }

    public int getServiceOver() {
        return serviceOver;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public int getChatSource() {
        return chatSource;
    }

    public void setChatSource(int chatSource) {
        this.chatSource = chatSource;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getServiceHour() {
        return serviceHour;
    }

    public void setServiceHour(String serviceHour) {
        this.serviceHour = serviceHour;
    }

    public VipModel getVipModel() {
        return vipModel;
    }

    public void setVipModel(VipModel vipModel) {
        this.vipModel = vipModel;
    }

    /**
     * Address attached to a chat. None of its fields are annotated, so the JSON keys must equal
     * the field names name, phone, uid and address.
     */
    public static class AddressBean implements Serializable {
        private String name;
        private String phone;
        private long uid;
        private String address;
        private static final long serialVersionUID = 3196494929167932435L;

        public String getName() {
            return name;
        }

        public void setName(String mName) {
            this.name = mName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String mPhone) {
            this.phone = mPhone;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long mUid) {
            this.uid = mUid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String mAddress) {
            this.address = mAddress;
        }
    }
}
