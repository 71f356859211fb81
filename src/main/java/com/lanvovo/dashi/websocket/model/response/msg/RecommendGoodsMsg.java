/*
 * Represents a recommended product card: category, delivery template, price, stock, images, links
 * and the users who liked it. Every field, including the one inside the nested LikeUser, carries
 * @Expose as well as @SerializedName, so Gson maps them the same way whether or not it is set to
 * skip fields without @Expose. Prices and fees arrive as strings and are never parsed here, while
 * ids, counts and type codes are ints that default to 0 when absent. Likes are held as a list of
 * LikeUser objects, each holding just an avatar address.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐商品
 */
public class RecommendGoodsMsg implements Serializable {

    /**
     * Fixed version id for Java serialization; the nested LikeUser has its own, and both must stay
     * unchanged for stored instances to load.
     */
    private static final long serialVersionUID = -9130380854307147826L;

    /**
     * Category and delivery template values are taken from the payload as they are; this class
     * does not work out the delivery fee from the template.
     */
    @Expose
    @SerializedName("category_id")
    private int categoryId;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("delivery_template_fee")
    private String deliveryTemplateFee;
    @Expose
    @SerializedName("delivery_template_id")
    private int deliveryTemplateId;
    @Expose
    @SerializedName("delivery_template_name")
    private String deliveryTemplateName;
    /**
     * The valuation type is an int code whose values are not interpreted anywhere in this class;
     * an absent key leaves it 0.
     */
    @Expose
    @SerializedName("delivery_template_valuation_type")
    private int deliveryTemplateValuationType;
    /**
     * 商品详情页
     */
    @Expose
    @SerializedName("detail_url")
    private String detailUrl;
    /**
     * 商品ID
     */
    @Expose
    @SerializedName("goods_id")
    private int goodsId;
    /**
     * 商品主图
     */
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    /**用户点赞数*/
    @Expose
    @SerializedName("like_num")
    private int likeNum;
    /**点赞的用户*/
    @Expose
    @SerializedName("like_user")
    private List<LikeUser> likeUser;
    /**
     * 商品来源
     */
    @Expose
    @SerializedName("origin")
    private String origin;
    /**
     * 邮费
     */
    @Expose
    @SerializedName("post_fee")
    private String postFee;
    /**
     * 邮费类型
     */
    @Expose
    @SerializedName("post_type")
    private int postType;
    /**
     * 商品价格
     */
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * 库存
     */
    @Expose
    @SerializedName("quantity")
    private int quantity;
    /**
     * 商品标题
     */
    @Expose
    @SerializedName("title")
    private String title;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDeliveryTemplateFee() {
        return deliveryTemplateFee;
    }

    public int getDeliveryTemplateId() {
        return deliveryTemplateId;
    }

    public String getDeliveryTemplateName() {
        return deliveryTemplateName;
    }

    public int getDeliveryTemplateValuationType() {
        return deliveryTemplateValuationType;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * likeNum and the likeUser list are separate fields, so the count is not derived from the list
     * size and the two can differ.
     */
    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Returns the list held by the object itself, or null when the payload had no like_user key.
     */
    public List<LikeUser> getLikeUser() {
        return likeUser;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPostFee() {
        return postFee;
    }

    public int getPostType() {
        return postType;
    }

    /**
     * Price is a string, so numeric comparison needs parsing by the caller: as text, 9.90 sorts
     * after 10.00.
     */
    public String getPrice() {
        return price;
    }

    /**
     * Stock is an int; a missing quantity key reads as 0, the same as an empty stock.
     */
    public int getQuantity() {
        return quantity;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDeliveryTemplateFee(String deliveryTemplateFee) {
        this.deliveryTemplateFee = deliveryTemplateFee;
    }

    public void setDeliveryTemplateId(int deliveryTemplateId) {
        this.deliveryTemplateId = deliveryTemplateId;
    }

    public void setDeliveryTemplateName(String deliveryTemplateName) {
        this.deliveryTemplateName = deliveryTemplateName;
    }

    public void setDeliveryTemplateValuationType(int deliveryTemplateValuationType) {
        this.deliveryTemplateValuationType = deliveryTemplateValuationType;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setLikeUser(List<LikeUser> likeUser) {
        this.likeUser = likeUser;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing RecommendGoodsMsg; it
     * implements Serializable because the outer object's list holds these entries and Java
     * serialization writes them along with it.
     */
    public static class LikeUser implements Serializable{
        private static final long serialVersionUID = 1373897274131386907L;

        @Expose
        @SerializedName("avatar")
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
