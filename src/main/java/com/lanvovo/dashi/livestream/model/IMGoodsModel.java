/*
 * Product card payload bound from JSON by Gson, in two layers: wire fields such as the item id,
 * prices and sales counts, and five display fields that setData fills by copying from them.
 * Callers must parse first and call setData afterwards, because setData reads whatever the wire
 * fields hold at that moment and overwrites the display fields, including any values the JSON gave
 * for them. No field is marked @Expose.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMGoodsModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 2208318873222947145L;

    /**
     * 编号
     */
    private String id;
    /**
     * 商品id
     */
    @SerializedName("item_id")
    private String itemId;
    /**
     * 商品标题
     */
    @SerializedName("title")
    private String title;
    /**
     * 图片
     */
    @SerializedName("image")
    private String image;
    /**
     * yqw 价格
     */
    @SerializedName("yqw_price")
    private String yqwPrice;
    /**
     * 最终价格
     */
    @SerializedName("final_price")
    private String finalPrice;
    /**
     * 信息url
     */
    @SerializedName("info_url")
    private String infoUrl;
    /**
     * 是否推荐
     */
    @SerializedName("is_rec")
    private int isRec;
    /**
     * 推荐排序
     */
    @SerializedName("rec_sort")
    private int recSort;
    /**
     * 销量
     */
    @SerializedName("sold_num")
    private int soldNum;
    /**
     * yqw 销量
     */
    @SerializedName("yqw_sold_num")
    private int yqwSoldNum;
    /**
     * 总销量
     */
    @SerializedName("sold_total")
    private int soldTotal;
    /**
     * 商品原价
     */
    @SerializedName("origin_price")
    private String originPrice;
    /**
     * 默认值为接口中的值
     */
    @SerializedName("detail_url")
    private String detailUrl;
    /**
     * 默认值为接口中的值
     */
    @SerializedName("icon")
    private String icon;
    /**
     * 默认值为接口中的值
     */
    @SerializedName("order_num")
    private String orderNum;
    /**
     * 默认值为接口中的值
     */
    @SerializedName("finial_price")
    private String finialPrice;

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    /**
     * finalPrice is read from final_price, while this returns the separate finial_price field,
     * which setData overwrites with finalPrice.
     */
    public String getFinialPrice() {
        return finialPrice;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public int getIsRec() {
        return isRec;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Text of soldTotal after setData; the order_num value from JSON before that.
     */
    public String getOrderNum() {
        return orderNum;
    }

    /**
     * Holds origin_price from JSON until setData replaces it with yqwPrice.
     */
    public String getOriginPrice() {
        return originPrice;
    }

    public int getRecSort() {
        return recSort;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public int getSoldTotal() {
        return soldTotal;
    }

    public String getTitle() {
        return title;
    }

    public String getYqwPrice() {
        return yqwPrice;
    }

    public int getYqwSoldNum() {
        return yqwSoldNum;
    }

    /**
     * Copies infoUrl to detailUrl, image to icon, yqwPrice to originPrice, finalPrice to
     * finialPrice, and soldTotal as text to orderNum. For example, soldTotal 1250 gives orderNum
     * "1250", and a missing sold_total leaves 0, giving "0". Null sources copy as null, and
     * calling it twice gives the same result since no source field is changed.
     */
    public void setData() {
        setDetailUrl(infoUrl);
        setIcon(image);
        setOriginPrice(yqwPrice);
        setOrderNum(String.valueOf(soldTotal));
        setFinialPrice(finalPrice);
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * Changing finalPrice after setData does not update finialPrice; call setData again to copy
     * it.
     */
    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFinialPrice(String finialPrice) {
        this.finialPrice = finialPrice;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setIsRec(int isRec) {
        this.isRec = isRec;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setRecSort(int recSort) {
        this.recSort = recSort;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    /**
     * orderNum keeps the old count until setData runs again.
     */
    public void setSoldTotal(int soldTotal) {
        this.soldTotal = soldTotal;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYqwPrice(String yqwPrice) {
        this.yqwPrice = yqwPrice;
    }

    public void setYqwSoldNum(int yqwSoldNum) {
        this.yqwSoldNum = yqwSoldNum;
    }
}
