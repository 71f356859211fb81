/*
 * Holds one recommended item that Gson reads from JSON, with teacher, price, coupon, sales and
 * rating fields under the keys named in @SerializedName. Apart from getters and setters, covert
 * picks a target type by column id. The to* methods build that type by writing this object to JSON
 * with GsonUtils and reading the text back as the target class, so only keys the target declares
 * carry over. Each conversion returns a new object built from that JSON text, so later changes to
 * this model do not reach it.
 */
package com.lanvovo.dashi.topic.topicdetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.VipModel;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;

import java.io.Serializable;

public class TopicRecommendInfoModel implements Serializable{
    /**
     * Fixed so that Java-serialized instances stay readable when fields change; altering the
     * number makes data serialized earlier fail to load.
     */
    private static final long serialVersionUID = 5143720783207536602L;

    @SerializedName("coupon_amount")
    @Expose
    private String couponAmount;
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;

    @SerializedName("vip")
    @Expose
    private VipModel vipModel;
    /**
     * Gson fills this from either "intro" or "introduction" when reading, but always writes
     * "intro", including inside the to* conversions.
     */
    @SerializedName(value = "intro", alternate = "introduction")
    @Expose
    private String intro;
    /**
     * Read from the key "days", so the Java name and the wire name differ; a conversion target
     * must also map "days" to receive this value.
     */
    @SerializedName("days")
    @Expose
    private int serverDays;
    /**
     * Typed as Object, so Gson builds whatever shape the JSON holds here (map, list, string,
     * number or boolean); callers must check the runtime type before casting.
     */
    @SerializedName("tags")
    @Expose
    private Object tags;
    @SerializedName("teacher")
    @Expose
    private User teacher;
    /**
     * The key and the field are both spelled "mininum"; changing either spelling breaks the
     * mapping.
     */
    @SerializedName("mininum")
    @Expose
    private String mininum;
    @SerializedName("sales_id")
    @Expose
    private String salesId;
    @SerializedName("is_limit_discount")
    @Expose
    private int isLimitDiscount;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("is_free_chat")
    private int isFreeChat;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("year")
    private String year;
    @SerializedName("answers")
    private int answers;
    @SerializedName("avatar")
    private String avatar;
    /**
     * The coupon object is separate from the is_coupon flag below; the two setCoupon overloads
     * write one or the other, never both.
     */
    @SerializedName("coupon")
    private IMServerCardModel.Coupon coupon;
    @SerializedName("uid")
    private String uid;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("score")
    private String score;
    @SerializedName("origin")
    private String origin;
    @SerializedName("sold_num")
    private int soldNum;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;
    @SerializedName("final_price")
    private String finalPrice;
    /**
     * Reads either "price" or "original_price" and always writes "price".
     */
    @SerializedName(value = "price", alternate = "original_price")
    @Expose
    private String price;
    /**
     * Holds the "order_number" value, kept as a String.
     */
    @SerializedName("order_number")
    @Expose
    private String orderCout;

    @SerializedName("is_recommend")
    @Expose
    private int isRecommend;
    private String tip;
    @Expose
    @SerializedName("evaluate_number")
    private String commentCount;
    @Expose
    @SerializedName("evaluate_goods_rate")
    private String feedbackRate;

    /**
     * Gson expects a JSON boolean here, unlike the int-typed is_* fields such as
     * is_limit_discount.
     */
    @SerializedName("is_coupon")
    private boolean isCoupon;

    public boolean isCoupon() {
        return isCoupon;
    }

    /**
     * Sets only the is_coupon flag and leaves the coupon object untouched.
     */
    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    /**
     * Sets only the coupon object; a null argument resolves to this overload, because null cannot
     * bind to the primitive boolean version.
     */
    public void setCoupon(IMServerCardModel.Coupon coupon) {
        this.coupon = coupon;
    }

    @SerializedName("info_url")
    private String infoUrl;
    @SerializedName("yqw_sold_num")
    private int yqwSoldNum;


    @SerializedName("yqw_price")
    private String yqwPrice;


    public VipModel getVipModel() {
        return vipModel;
    }

    public void setVipModel(VipModel vipModel) {
        this.vipModel = vipModel;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getServerDays() {
        return serverDays;
    }

    public void setServerDays(int serverDays) {
        this.serverDays = serverDays;
    }

    public Object getTags() {
        return tags;
    }

    public void setTags(Object tags) {
        this.tags = tags;
    }

    public User getTeacher() {
        return teacher;
    }

    public void setTeacher(User teacher) {
        this.teacher = teacher;
    }

    public String getMininum() {
        return mininum;
    }

    public void setMininum(String mininum) {
        this.mininum = mininum;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public int getIsLimitDiscount() {
        return isLimitDiscount;
    }

    public void setIsLimitDiscount(int isLimitDiscount) {
        this.isLimitDiscount = isLimitDiscount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsFreeChat() {
        return isFreeChat;
    }

    public void setIsFreeChat(int isFreeChat) {
        this.isFreeChat = isFreeChat;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getAnswers() {
        return answers;
    }

    public void setAnswers(int answers) {
        this.answers = answers;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public IMServerCardModel.Coupon getCoupon() {
        return coupon;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public String getOrderCout() {
        return orderCout;
    }

    public void setOrderCout(String orderCout) {
        this.orderCout = orderCout;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    @Expose
    @SerializedName("percentage")
    private float percentage;// 匹配度
    @SerializedName("giving_voc")
    @Expose
    private int givingVoc;

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    @SerializedName("is_top")
    @Expose
    private int isTop;

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    @SerializedName("is_new")
    @Expose
    private int isNew;


    public int getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }


    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }


    @SerializedName("is_discount")
    @Expose
    private int isDiscount;
    @SerializedName("discount")
    @Expose
    private String discount;


    /**
     * Maps a column id to a converted copy of this item: 0 gives null, 1 a TopicTeacherModel, 2 an
     * IMServerCardModel, and any other value, negatives and 3 or more included, a TopicGoodsModel
     * (covert(5) builds a TopicGoodsModel). The return type is Object, so callers cast according
     * to the id they passed.
     */
    public Object covert(int columnId) {
        if (columnId == 0) {
            return null;
        } else if (columnId == 1) {
            return toTopicTeacherModel();
        } else if (columnId == 2) {
            return toIMServerCardModel();
        }
        return toTopicGoodsModel();
    }

    /**
     * Writes this object's fields under their serialized keys, then reads back only the keys
     * TopicGoodsModel maps; keys it does not declare are dropped.
     */
    public TopicGoodsModel toTopicGoodsModel() {
        return GsonUtils.fromJson(GsonUtils.toJson(this), TopicGoodsModel.class);
    }

    /**
     * Every key TopicTeacherModel reads (year, answers, job_title, is_free_chat, nickname, avatar,
     * uid, score, is_follow) exists here with the same Java type, so answers 8 here arrives as
     * answers 8 there. Changing a key in either class drops that value without error.
     */
    public TopicTeacherModel toTopicTeacherModel() {
        return GsonUtils.fromJson(GsonUtils.toJson(this), TopicTeacherModel.class);
    }

    /**
     * Same JSON round trip, and IMServerCardModel receives only values whose keys and types match
     * its own mappings.
     */
    public IMServerCardModel toIMServerCardModel() {
        return GsonUtils.fromJson(GsonUtils.toJson(this), IMServerCardModel.class);
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getGivingVoc() {
        return givingVoc;
    }

    public void setGivingVoc(int givingVoc) {
        this.givingVoc = givingVoc;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getFeedbackRate() {
        return feedbackRate;
    }


    public void setFeedbackRate(String feedbackRate) {
        this.feedbackRate = feedbackRate;
    }

    /**
     * Read from "is_follow"; after toTopicTeacherModel the same value is exposed there through
     * isIsFollow.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    @SerializedName("is_follow")
    private boolean isFollow;

    public int getServiceReport() {
        return serviceReport;
    }

    public void setServiceReport(int serviceReport) {
        this.serviceReport = serviceReport;
    }

    @Expose
    @SerializedName("service_report")
    private int serviceReport;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public int getYqwSoldNum() {
        return yqwSoldNum;
    }

    public void setYqwSoldNum(int yqwSoldNum) {
        this.yqwSoldNum = yqwSoldNum;
    }

    public String getYqwPrice() {
        return yqwPrice;
    }

    public void setYqwPrice(String yqwPrice) {
        this.yqwPrice = yqwPrice;
    }

    public String getUseNum() {
        return useNum;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    /**
     * Kept as a String, so whatever text or number form "use_num" has in the JSON is held as text.
     */
    @Expose
    @SerializedName("use_num")
    private String useNum;
}
