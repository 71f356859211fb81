/*
 * Maps a pay-order response through Gson. SerializedName binds each field to its JSON key, and
 * Expose keeps the field when Gson is built to skip unexposed fields. The nested OrderCoupon and
 * Orderdiscount classes map the order_coupon and discount objects. Prices stay Strings throughout
 * and are never parsed here. Both nested classes are Serializable too, which Java serialization
 * needs for the discount and coupon fields.
 */
package com.lanvovo.dashi.service.answer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayConsultRoomServerModel extends PayServerModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes, while changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = -8185151042900533436L;

    /**
     * third_order_id : 2018081109zxzx62586196
     * out_trade_no : 20180811153329605553
     * is_free : false
     * amount : 0.01
     * final_amount : 0.01
     * discount : {"discount":"1","discount_price":"9","is_discount":0,"is_limit_discount":1,"final_price":"9"}
     * order_coupon : {"id":"1amHWvWyfMoIaUaMsCNU","name":"专属优惠券","mininum":"999","amount":"888"}
     */

    @SerializedName("third_order_id")
    @Expose
    private String thirdOrderId;
    @SerializedName("out_trade_no")
    @Expose
    private String outTradeNo;
    @SerializedName("pay_url")
    @Expose
    private String payUrl;
    /**
     * If the JSON has no is_free, this stays false, the default for a primitive boolean.
     */
    @SerializedName("is_free")
    @Expose
    private boolean isFree;
    /**
     * The JSON key amount is stored as originPrice, so the Java name differs from the wire name
     * and renaming the field does not change the key.
     */
    @SerializedName("amount")
    @Expose
    private String originPrice;
    /**
     * final_amount is distinct from final_price inside Orderdiscount; each arrives separately from
     * the response.
     */
    @SerializedName("final_amount")
    @Expose
    private String finalPrice;
    /**
     * Left null when the response has no discount object, so callers must check before reading its
     * fields.
     */
    @SerializedName("discount")
    @Expose
    private Orderdiscount discount;
    @SerializedName("order_coupon")
    @Expose
    private OrderCoupon coupon;

    public OrderCoupon getCoupon() {
        return coupon;
    }

    public Orderdiscount getDiscount() {
        return discount;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setCoupon(OrderCoupon coupon) {
        this.coupon = coupon;
    }

    public void setDiscount(Orderdiscount discount) {
        this.discount = discount;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    /**
     * coupon is wrapped in quotes although it is an object, so the output shows OrderCoupon's own
     * toString inside quotes, while discount is printed without them.
     */
    @Override
    public String toString() {
        return "PayConsultRoomServerModel{" +
                "thirdOrderId='" + thirdOrderId + '\'' +
                ", outTradeNo='" + outTradeNo + '\'' +
                ", payUrl='" + payUrl + '\'' +
                ", isFree=" + isFree +
                ", originPrice='" + originPrice + '\'' +
                ", finalPrice='" + finalPrice + '\'' +
                ", discount=" + discount +
                ", coupon='" + coupon + '\'' +
                '}';
    }

    /**
     * Here the JSON amount becomes couponAmount, separate from the outer class, where the same key
     * becomes originPrice.
     */
    public static class OrderCoupon implements Serializable {
        private static final long serialVersionUID = 8426579040393370541L;
        /**
         * id : 1amHWvWyfMoIaUaMsCNU
         * name : 专属优惠券
         * mininum : 999
         * amount : 888
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * The JSON key is spelled mininum, so this annotation must keep that exact spelling for
         * Gson to fill the field.
         */
        @SerializedName("mininum")
        @Expose
        private String mininum;
        @SerializedName("amount")
        @Expose
        private String couponAmount;

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getId() {
            return id;
        }

        public String getMininum() {
            return mininum;
        }

        public String getName() {
            return name;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMininum(String mininum) {
            this.mininum = mininum;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "OrderCoupon{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", mininum='" + mininum + '\'' +
                    ", couponAmount='" + couponAmount + '\'' +
                    '}';
        }
    }

    /**
     * is_discount and is_limit_discount are ints rather than booleans, holding 0 or 1 in the
     * sample above, and both stay 0 when absent.
     */
    public static class Orderdiscount implements Serializable {
        private static final long serialVersionUID = 6801353774393992764L;
        /**
         * discount : 1
         * discount_price : 9
         * is_discount : 0
         * is_limit_discount : 1
         * final_price : 9;
         */
        @SerializedName("is_discount")
        @Expose
        private int isDiscount;
        @SerializedName("is_limit_discount")
        @Expose
        private int isLimitDiscount;
        @SerializedName("discount")
        @Expose
        private String discount;
        @SerializedName("discount_price")
        @Expose
        private String discountPrice;
        /**
         * This final_price can differ from the outer final_amount; in the class sample it is 9
         * while final_amount is 0.01, so code must pick the one it means.
         */
        @SerializedName("final_price")
        @Expose
        private String finalPrice;

        public String getDiscount() {
            return discount;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public int getIsDiscount() {
            return isDiscount;
        }

        public int getIsLimitDiscount() {
            return isLimitDiscount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public void setIsDiscount(int isDiscount) {
            this.isDiscount = isDiscount;
        }

        public void setIsLimitDiscount(int isLimitDiscount) {
            this.isLimitDiscount = isLimitDiscount;
        }

        @Override
        public String toString() {
            return "Orderdiscount{" +
                    "isDiscount=" + isDiscount +
                    ", isLimitDiscount=" + isLimitDiscount +
                    ", discount='" + discount + '\'' +
                    ", discountPrice='" + discountPrice + '\'' +
                    ", finalPrice='" + finalPrice + '\'' +
                    '}';
        }
    }
}
