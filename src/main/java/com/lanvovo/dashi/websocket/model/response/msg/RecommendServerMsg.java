/*
 * Represents a recommended service card with pricing, discount, coupon, sales and teacher details
 * as Gson reads them from JSON. Several fields accept two key spellings through the alternate list
 * of @SerializedName, so one class reads payloads that name a value differently. Three helpers
 * turn raw values into booleans: isDiscount and isLimitDiscount test for the code 1, and saleOut
 * tests the sold percentage against 100. Counts, prices and rates are kept as strings and are not
 * parsed here.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐服务
 */
public class RecommendServerMsg implements Serializable {

    /**
     * Pins the Java serialization version so instances written earlier still load after compatible
     * field changes.
     */
    private static final long serialVersionUID = 2173927397771882184L;

    /**
     * 评论数
     **/
    @SerializedName("evaluate_number")
    private String commentCount;
    /**
     * 优惠券额度
     **/
    @SerializedName("coupon_amount")
    private String couponAmount;
    /**
     * 服务详情
     **/
    @SerializedName(value = "detail", alternate = "description")
    private String detail;
    /**
     * 服务详情地址
     */
    @Expose
    @SerializedName("detail_url")
    private String detailUrl;
    /**
     * 折扣
     **/
    @SerializedName("discount")
    private String discount;
    /**
     * 折后价
     **/
    @SerializedName("discount_price")
    private String discountPrice;
    /**
     * 服务反馈率
     **/
    @SerializedName("evaluate_goods_rate")
    private String feedbackRate;
    /**
     * 支付金额
     **/
    @SerializedName(value = "final_price", alternate = "pay_amount")
    private String finalPrice;
    /**
     * 赠送大师币
     **/
    @SerializedName("giving_voc")
    private int givingVoc;
    /**
     * 服务id
     **/
    @SerializedName(value = "id", alternate = "service_id")
    private String id;
    /**
     * 服务描述
     **/
    @SerializedName(value = "intro", alternate = "introduction")
    private String intro;
    /**
     * 是否是折扣  0 不是 1 是
     **/
    @SerializedName("is_discount")
    private int isDiscount;
    /**
     * 是否是限时折扣 0不是 1是
     **/
    @SerializedName("is_limit_discount")
    private int isLimitDiscount;
    /**
     * 优惠券最低消费
     **/
    @SerializedName("mininum")
    private String mininum;
    /**
     * 服务名称
     **/
    @SerializedName(value = "name", alternate = "title")
    private String name;
    /**
     * 订单数
     **/
    @SerializedName("order_number")
    private String orderCount;
    /**
     * 百分比，达到100视为售罄
     **/
    @SerializedName("percentage")
    private float percentage;
    /**
     * 原价
     **/
    @SerializedName(value = "price", alternate = "original_price")
    private String price;
    /**
     * 销售id
     */
    @SerializedName("sales_id")
    private String salesId;

    /**
     * 服务天数
     **/
    @SerializedName("days")
    private int serverDays;
    /**
     * 是否支持服务报告
     */
    @Expose
    @SerializedName("service_report")
    private int serviceReport;

    @SerializedName("tags")
    private List<String> tags;
    /**
     * 老师id
     */
    @SerializedName("teacher_id")
    private String teacherId;
    /**
     * 老师昵称
     */
    @SerializedName("teacher_name")
    private String teacherName;
    /**
     * 服务提示
     */
    @SerializedName("tip")
    private String tip;
    /**
     * 商品已使用数量
     **/
    @SerializedName("use_num")
    private String useNum;

    public String getCommentCount() {
        return commentCount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    /**
     * detail, finalPrice, id, intro, name and price each accept two keys; when reading, either
     * spelling fills the field, when writing Gson emits the first name, and if one payload carries
     * both, the value read last is kept.
     */
    public String getDetail() {
        return detail;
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

    /**
     * Filled from final_price or pay_amount; both land in the same string, so which key supplied
     * it is not kept.
     */
    public String getFinalPrice() {
        return finalPrice;
    }

    public int getGivingVoc() {
        return givingVoc;
    }

    /**
     * The id may come from id or service_id, so callers need not know which payload form produced
     * it.
     */
    public String getId() {
        return id;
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

    public String getMininum() {
        return mininum;
    }

    public String getName() {
        return name;
    }

    public String getOrderCount() {
        return orderCount;
    }

    /**
     * A float, so a value such as 99.99 stays below the sold-out threshold in saleOut.
     */
    public float getPercentage() {
        return percentage;
    }

    public String getPrice() {
        return price;
    }

    public String getSalesId() {
        return salesId;
    }

    /**
     * Days come from the days key and default to 0 when it is absent.
     */
    public int getServerDays() {
        return serverDays;
    }

    /**
     * An int code whose values are not interpreted in this class; 0 when the key is missing.
     */
    public int getServiceReport() {
        return serviceReport;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTip() {
        return tip;
    }

    public String getUseNum() {
        return useNum;
    }

    /**
     * True only for the code 1; 0, any other number, or a missing key (left at 0) gives false.
     */
    public boolean isDiscount() {
        return getIsDiscount() == 1;
    }

    /**
     * Same rule as isDiscount, applied to the limited-time flag: only 1 gives true.
     */
    public boolean isLimitDiscount() {
        return getIsLimitDiscount() == 1;
    }

    /**
     * Sold out once the percentage reaches 100: 99.9 gives false, 100 and 120 give true, and a
     * payload without percentage leaves 0 and gives false.
     */
    public boolean saleOut() {
        return percentage >= 100f;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsLimitDiscount(int isLimitDiscount) {
        this.isLimitDiscount = isLimitDiscount;
    }

    public void setMininum(String mininum) {
        this.mininum = mininum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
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

    public void setServerDays(int serverDays) {
        this.serverDays = serverDays;
    }

    public void setServiceReport(int serviceReport) {
        this.serviceReport = serviceReport;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }
}
