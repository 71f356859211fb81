/*
 * Holds the price breakdown for a consult order with an optional svip purchase, filled from JSON
 * by Gson through the @SerializedName keys. The top level carries the consult amounts, discount,
 * coupon and activity. SVipBean describes the svip offer and SVipServiceBean gives the consult
 * prices when svip is applied. Each class is Serializable, so the whole tree can be written with
 * Java serialization. @Expose takes effect only when the Gson instance excludes unannotated
 * fields. Built that way, it would leave sVipOrderAmount, coupon, svip and svip_service unset.
 */
package com.lanvovo.dashi.consultservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;

import java.io.Serializable;
import java.util.List;

public class SVipPriceModel implements Serializable {
    /**
     * A fixed id keeps older serialized copies readable after compatible edits to the fields.
     */
    private static final long serialVersionUID = 8985393822928952588L;

    /**
     * svip订单金额
     */
    @SerializedName("svip_order_amount")
    private String sVipOrderAmount;
    /**
     * 咨询订单金额
     */
    @SerializedName("order_amount")
    @Expose
    private String orderAmount;
    /**
     * 折扣
     */
    @SerializedName("discount")
    @Expose
    private float discount;
    /**
     * 优惠券抵扣
     */
    @SerializedName("coupon_amount")
    @Expose
    private float couponAmount;
    /**
     * 咨询订单最终支付金额
     */
    @SerializedName("final_price")
    @Expose
    private String finalPrice;
    /**
     * 活动
     */
    @SerializedName("activity")
    @Expose
    private String activity;
    /**
     * 优惠券
     */
    private IMServerCardModel.Coupon coupon;

    /**
     * Gson matches the "svip" key, so renaming the Java field does not change the JSON mapping.
     */
    @SerializedName("svip")
    private SVipBean sVipBean;

    /**
     * Filled from the "svip_service" object; it stays null when the reply leaves that key out.
     */
    @SerializedName("svip_service")
    private SVipServiceBean sVipServiceBean;

    public String getActivity() {
        return activity;
    }

    public IMServerCardModel.Coupon getCoupon() {
        return coupon;
    }

    /**
     * A float here, so a missing key reads as 0. SVipServiceBean keeps its own "coupon_amount" as
     * a String, which stays null when absent.
     */
    public float getCouponAmount() {
        return couponAmount;
    }

    /**
     * Gson accepts either a JSON number or a numeric string for this float; other text fails the
     * parse.
     */
    public float getDiscount() {
        return discount;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public SVipBean getsVipBean() {
        return sVipBean;
    }

    public String getsVipOrderAmount() {
        return sVipOrderAmount;
    }

    public SVipServiceBean getsVipServiceBean() {
        return sVipServiceBean;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setCoupon(IMServerCardModel.Coupon coupon) {
        this.coupon = coupon;
    }

    public void setCouponAmount(float couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setsVipBean(SVipBean sVipBean) {
        this.sVipBean = sVipBean;
    }

    public void setsVipOrderAmount(String sVipOrderAmount) {
        this.sVipOrderAmount = sVipOrderAmount;
    }

    public void setsVipServiceBean(SVipServiceBean sVipServiceBean) {
        this.sVipServiceBean = sVipServiceBean;
    }

    /**
     * The svip offer itself: amount, month count, tag strings, a description and the "is_open"
     * flag.
     */
    public static class SVipBean implements Serializable {
        private static final long serialVersionUID = 4598076024213275085L;
        /**
         * 金额
         */
        private String amount;
        /**
         * Maps the "desc" object to this class's own DescBean, which is a different type from
         * SVipServiceBean.DescBean.
         */
        @SerializedName("desc")
        private DescBean descBean;
        /**
         * 月
         */
        private String month;
        /**
         * 标签
         */
        private List<String> tags;
        /**
         * 状态
         */
        @SerializedName("is_open")
        private boolean isOpen;


        public String getAmount() {
            return amount;
        }

        public DescBean getDescBean() {
            return descBean;
        }

        public String getMonth() {
            return month;
        }

        public List<String> getTags() {
            return tags;
        }

        /**
         * Gson sets isOpen straight from "is_open" on the field, so these accessor names play no
         * part in parsing.
         */
        public boolean isOpen() {
            return isOpen;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDescBean(DescBean descBean) {
            this.descBean = descBean;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        /**
         * Pairs a text with a list of highlight strings; the JSON key "highlight" fills
         * highlightList.
         */
        public static class DescBean implements Serializable {
            private static final long serialVersionUID = 7691955853438857321L;
            private String text;
            @SerializedName("highlight")
            private List<String> highlightList;

            public List<String> getHighlightList() {
                return highlightList;
            }

            public String getText() {
                return text;
            }

            public void setHighlightList(List<String> highlightList) {
                this.highlightList = highlightList;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

    }

    /**
     * The consult prices once svip applies: original price, coupon amount, total and saving, all
     * kept as the strings the server sent.
     */
    public static class SVipServiceBean implements Serializable {
        private static final long serialVersionUID = -81470588330814744L;

        /**
         * 优惠金额
         */
        @SerializedName("coupon_amount")
        private String couponAmount;
        @SerializedName("desc")
        private DescBean descBean;
        /**
         * 总价
         */
        @SerializedName(alternate = "total_price", value = "final_price")
        private String totalPrice;
        /**
         * 原价
         */
        @SerializedName("price")
        private String price;
        /**
         * The alternate key differs only by a trailing space, so a reply using that spelling still
         * fills saveAmount.
         */
        @SerializedName(value = "save_amount", alternate = "save_amount ")
        private String saveAmount;

        public String getCouponAmount() {
            return couponAmount;
        }

        public DescBean getDescBean() {
            return descBean;
        }

        public String getPrice() {
            return price;
        }

        public String getSaveAmount() {
            return saveAmount;
        }

        /**
         * totalPrice is read from "final_price" or from the alternate "total_price". If both keys
         * appear, Gson keeps whichever comes later in the object.
         */
        public String getTotalPrice() {
            return totalPrice;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setDescBean(DescBean descBean) {
            this.descBean = descBean;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSaveAmount(String saveAmount) {
            this.saveAmount = saveAmount;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * This has the same shape as SVipBean.DescBean but is a separate nested type, so a value
         * of one cannot be assigned to the other.
         */
        public static class DescBean implements Serializable {
            private static final long serialVersionUID = 3949228535536654950L;
            /**
             * 文案
             */
            private String text;
            @SerializedName("highlight")
            private List<String> highlightList;

            public List<String> getHighlightList() {
                return highlightList;
            }

            public String getText() {
                return text;
            }

            public void setHighlightList(List<String> highlightList) {
                this.highlightList = highlightList;
            }

            public void setText(String text) {
                this.text = text;
            }
        }


    }

}
