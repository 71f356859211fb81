/*
 * Describes one payment option as it arrives in JSON, filled by Gson through the @SerializedName
 * keys such as "icon_url", "warning" and "price_adjustment". The string constants are the channel
 * identifiers that PayViewModel.payAndSave compares payWay against. Nested Tip holds a warning
 * title and text, and PriceAdjustment holds a discount kind and amount. All three implement
 * Serializable.
 */
package com.lanvovo.dashi.pay.internal;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PayWayModel implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances readable across builds. Changing it
     * makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 7381295663171627012L;
    /**
     * These values are compared with equals, so case must match exactly. Of these, only ALIPAY,
     * WXPAY and WXPAY_H5 launch a payment in PayViewModel.
     */
    public static final String ALIPAY = "alipay_app";
    public static final String ALIPAY_H5 = "alipay_wap";
    public static final String WXPAY = "wechat_app";
    public static final String WXPAY_H5 = "wechat_h5";
    public static final String GOLD_COIN = "gold_coin";


    /**
     * 支付方式ID
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * 支付方式名字
     */
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * 支付方式图标
     */
    @SerializedName("icon_url")
    @Expose
    private String iconUrl;
    /**
     * 支付方式的描述
     */
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * 支付方式的标记
     */
    @SerializedName("mark")
    @Expose
    private String mark;
    /**
     * 是否推荐标记
     */
    @SerializedName("is_recommend")
    @Expose
    private String isRecommend;

    /**
     * Filled from the JSON key "warning". It stays null when the reply omits that key.
     */
    @SerializedName("warning")
    @Expose
    private Tip mPayTip;
    /**
     * 价格调整信息
     */
    @SerializedName("price_adjustment")
    @Expose
    private PriceAdjustment mAdjustment;


    @SerializedName("type")
    @Expose
    private String type;

    public PriceAdjustment getAdjustment() {
        return mAdjustment;
    }

    public void setAdjustment(PriceAdjustment adjustment) {
        mAdjustment = adjustment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Kept as the raw JSON string, so callers compare text here, not a boolean.
     */
    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Tip getPayTip() {
        return mPayTip;
    }

    public void setPayTip(Tip tip) {
        mPayTip = tip;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class Tip implements Serializable {
        private static final long serialVersionUID = -1137845417364225294L;

        private String title;
        private String info;

        public String getInfo() {
            return info;
        }

        public String getTitle() {
            return title;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * type is meant to hold one of the DIS_TYPE_* strings. amount is a boxed Float, so it is null
     * when the JSON omits it, and unboxing it then throws a NullPointerException.
     */
    public static class PriceAdjustment implements Serializable {
        public static final String DIS_TYPE_RANDOM = "random";
        public static final String DIS_TYPE_DISCOUNT = "discount";
        public static final String DIS_TYPE_SAVE = "save";

        /**
         * 优惠类型，取值见 DIS_TYPE_*
         */
        String type;
        /**
         * 优惠数量
         */
        Float amount;

        private static final long serialVersionUID = 21718162325101967L;

        public Float getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }

        public void setAmount(Float amount) {
            this.amount = amount;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
