/*
 * Holds one service offer carried as a chat message payload. Gson fills it from JSON in which
 * several keys may arrive under either of two names. It also keeps client-side display state that
 * has no JSON mapping. Integer flags from the server become booleans by comparison with 1. The
 * sold-out check compares percentage with 100. The VIP check hands off to the nested VipModel when
 * one is present. The nested Coupon has its own amount and mininum, separate from the top-level
 * fields of the same names, and nothing here copies values between them.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.VipModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import java.io.Serializable;
import java.util.List;

public class IMServerCardModel extends IIMBaseModel implements Serializable {

    /**
     * This value stays fixed so that stored Java-serialized instances can still be read after the
     * class is recompiled; changing it makes those instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2017690925499059342L;

    /**
     * When reading, Gson accepts either id or service_id, and the other alternate names below work
     * the same way; when writing, it always uses the first name. If one payload holds both keys,
     * the key read last wins.
     */
    @SerializedName(value = "id", alternate = "service_id")
    @Expose
    private String id;

    @SerializedName(value = "name", alternate = "title")
    @Expose
    private String name;

    @SerializedName(value = "intro", alternate = "introduction")
    @Expose
    private String intro;

    @SerializedName(value = "price", alternate = "original_price")
    @Expose
    private String price;

    @SerializedName(value = "discount")
    @Expose
    private String discount;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName(value = "head_image")
    private String headImage;

    @SerializedName(value = "list_image")
    private String listImage;

    @SerializedName(value = "service_report")
    @Expose
    private int serviceReport;

    @SerializedName(value = "final_price", alternate = "pay_amount")
    @Expose
    private String finalPrice;

    /**
     * The server flag is kept as an int. isDiscount() returns true only for exactly 1, so 0, 2 or
     * -1 all read false; is_limit_discount, is_new, is_recommend and is_top follow the same rule.
     */
    @SerializedName(value = "is_discount")
    @Expose
    private int isDiscount;

    @SerializedName(value = "discount_price")
    @Expose
    private String discountPrice;

    @SerializedName(value = "is_limit_discount")
    @Expose
    private int isLimitDiscount;

    @SerializedName(value = "ident_id")
    @Expose
    private String identId;

    @SerializedName(value = "is_new")
    @Expose
    private int isNew;

    @SerializedName(value = "is_recommend")
    @Expose
    private int isRecommend;

    @SerializedName(value = "is_top")
    @Expose
    private int isTop;

    /**
     * The field is typed Object, so Gson accepts any JSON shape here: an array becomes a List, an
     * object becomes a Map and a string stays a String. getTags assumes the List case.
     */
    @SerializedName(value = "tags")
    @Expose
    private Object tags;

    @SerializedName(value = "sales_id")
    @Expose
    private String salesId;

    @SerializedName(value = "detail_url")
    @Expose
    private String detailUrl;

    @SerializedName(value = "evaluate_number")
    @Expose
    private String commentCount;

    @SerializedName(value = "days")
    @Expose
    private int serverDays;

    /**
     * The nested coupon object has its own coupon_amount and mininum, independent of the top-level
     * couponAmount and mininum fields; setting one pair never changes the other.
     */
    @SerializedName(value = "coupon")
    @Expose
    private Coupon coupon;

    @SerializedName(value = "coupon_amount")
    @Expose
    private String couponAmount;

    /**
     * teacher and teacher_info are two separate User fields. Each is filled only from its own key,
     * with no fallback from one to the other.
     */
    @SerializedName(value = "teacher")
    @Expose
    private User teacher;

    @SerializedName(value = "teacher_info")
    @Expose
    private User teacherInfo;

    @SerializedName(value = "order_number")
    @Expose
    private String orderCout;

    @SerializedName(value = "evaluate_goods_rate")
    @Expose
    private String feedbackRate;

    @SerializedName(value = "giving_voc")
    @Expose
    private int givingVoc;

    @SerializedName("vip")
    @Expose
    private VipModel vipModel;

    @SerializedName(value = "use_num")
    @Expose
    private String useNum;

    @SerializedName(value = "mininum")
    @Expose
    private String mininum;

    /**
     * saleOut() reads this value. When the key is absent it stays 0.0, so the offer does not count
     * as sold out.
     */
    @SerializedName(value = "percentage")
    @Expose
    private float percentage;

    private boolean defaultRecommend;

    private boolean isShow;

    private boolean select;

    private String tip;

    private HttpModel<PayConsultRoomServerModel> orderInfo;

    public String getCommentCount() {
        return commentCount;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getFeedbackRate() {
        return feedbackRate;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public int getGivingVoc() {
        return givingVoc;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getIdentId() {
        return identId;
    }

    public String getImage() {
        return image;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public int getIsLimitDiscount() {
        return isLimitDiscount;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getListImage() {
        return listImage;
    }

    public String getMininum() {
        return mininum;
    }

    public String getName() {
        return name;
    }

    public String getOrderCout() {
        return orderCout;
    }

    public HttpModel<PayConsultRoomServerModel> getOrderInfo() {
        return orderInfo;
    }

    public float getPercentage() {
        return percentage;
    }

    public String getPrice() {
        return price;
    }

    public String getSalesId() {
        return salesId;
    }

    public int getServerDays() {
        return serverDays;
    }

    public int getServiceReport() {
        return serviceReport;
    }

    /**
     * Call this only when tags holds a list of strings, as set by setTags or read from a JSON
     * string array. Because of erasure, the cast checks only for List: a Map or String value
     * throws ClassCastException here, while non-String elements fail only when an element is used
     * as a String. A null field returns null.
     */
    @SuppressWarnings("unchecked")
    public List<String> getTags() {
        return (List<String>) tags;
    }

    public User getTeacher() {
        return teacher;
    }

    public User getTeacherInfo() {
        return teacherInfo;
    }

    public String getTip() {
        return tip;
    }

    public String getUseNum() {
        return useNum;
    }

    public VipModel getVipModel() {
        return vipModel;
    }

    /**
     * Returns false when no vip object was received; otherwise it returns whatever
     * VipModel.hasFreeHighService reports.
     */
    public boolean hasHighServerVip() {
        if (vipModel == null)
            return false;
        return vipModel.hasFreeHighService();
    }

    public boolean isDefaultRecommend() {
        return defaultRecommend;
    }

    public boolean isDiscount() {
        return getIsDiscount() == 1;
    }

    public boolean isLimitDiscount() {
        return getIsLimitDiscount() == 1;
    }

    public boolean isNew() {
        return getIsNew() == 1;
    }

    public boolean isRecommend() {
        return getIsRecommend() == 1;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isTop() {
        return getIsTop() == 1;
    }

    /**
     * The offer counts as sold out once percentage reaches 100: 100.0 and 120.5 give true, 99.99
     * gives false.
     */
    public boolean saleOut() {
        return percentage >= 100.f;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    /**
     * Setters that return this can be chained, for example setId(a).setName(b).setIntro(c). The
     * void setters end such a chain.
     */
    public IMServerCardModel setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
        return this;
    }

    public void setDefaultRecommend(boolean defaultRecommend) {
        this.defaultRecommend = defaultRecommend;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public IMServerCardModel setDiscount(String discount) {
        this.discount = discount;
        return this;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setFeedbackRate(String feedbackRate) {
        this.feedbackRate = feedbackRate;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setGivingVoc(int givingVoc) {
        this.givingVoc = givingVoc;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public IMServerCardModel setId(String id) {
        this.id = id;
        return this;
    }

    public void setIdentId(String identId) {
        this.identId = identId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public IMServerCardModel setIntro(String intro) {
        this.intro = intro;
        return this;
    }

    public IMServerCardModel setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
        return this;
    }

    public void setIsLimitDiscount(int isLimitDiscount) {
        this.isLimitDiscount = isLimitDiscount;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public void setMininum(String mininum) {
        this.mininum = mininum;
    }

    public IMServerCardModel setName(String name) {
        this.name = name;
        return this;
    }

    public void setOrderCout(String orderCout) {
        this.orderCout = orderCout;
    }

    public void setOrderInfo(HttpModel<PayConsultRoomServerModel> orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setServerDays(int serverDays) {
        this.serverDays = serverDays;
    }

    public void setServiceReport(int serviceReport) {
        this.serviceReport = serviceReport;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * This is the only typed way to store tags, and the List it stores keeps the cast in getTags
     * valid.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTeacher(User teacher) {
        this.teacher = teacher;
    }

    public void setTeacherInfo(User teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public IMServerCardModel setVipModel(VipModel vipModel) {
        this.vipModel = vipModel;
        return this;
    }

    /**
     * Coupon is Serializable because Java serialization of the card writes this object as part of
     * it. A Coupon that could not be serialized would make the card fail with
     * NotSerializableException.
     */
    public static class Coupon implements Serializable {


        private static final long serialVersionUID = -5866724265773832376L;

        @SerializedName(value = "coupon_amount")
        @Expose
        private String couponAmount;

        @SerializedName(value = "mininum")
        @Expose
        private String mininum;

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getMininum() {
            return mininum;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setMininum(String mininum) {
            this.mininum = mininum;
        }
    }

}
