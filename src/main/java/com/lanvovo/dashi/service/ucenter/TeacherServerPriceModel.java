/*
 * Holds the price quote for a teacher service as Gson reads it from JSON: the plain order amount,
 * the final price after deductions, coupon data, and several optional SVIP blocks (membership
 * offer, SVIP service price, and a QA variant with its own coupon). Nested static classes mirror
 * the nested JSON objects, and the whole graph implements Serializable. Amounts arrive as String
 * in some fields and as float or double in others, so callers convert them as needed; no
 * arithmetic is done here.
 */
package com.lanvovo.dashi.service.ucenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeacherServerPriceModel implements Serializable {
    /**
     * Keep this value fixed unless old serialized instances should stop loading; it and the field
     * types together decide whether Java deserialization of a stored copy succeeds.
     */
    private static final long serialVersionUID = 8985393822928952588L;
    @Expose
    @SerializedName("discount")
    private float discount;
    @SerializedName("discount_from")
    private String discountFrom;
    /**
     * Kept as String, so no rounding or number check happens at parse time; a JSON number is also
     * read into it as its text.
     */
    @Expose
    @SerializedName("final_price")
    /**
     * <p>
     * 抵扣后的最终价格
     */
    private String finalPrice;
    @Expose
    @SerializedName("order_amount")
    /**
     * <p>
     * 支付原价
     */
    private String orderAmount;
    @SerializedName("original_price_discount_tag")
    private String originalPriceDiscountTag;
    /**
     * Unlike SVipServiceBean.saveAmount, which is a String, this one is a double and reads as 0
     * when missing.
     */
    @SerializedName("save_amount")
    private double saveAmount;

    /**
     * Object-typed blocks like this one stay null when their key is absent, so callers must
     * null-check before reading nested values.
     */
    @SerializedName("svip")
    private SVipBean sVipBean;

    @SerializedName("svip_order_amount")
    private String sVipOrderAmount;

    @SerializedName("svip_price_discount_tag")
    private String sVipPriceDiscountTag;

    @SerializedName("svip_service")
    private SVipServiceBean sVipServiceBean;

    private Coupon coupon;
    /**
     * Same JSON key as Coupon.couponAmount, but typed float here; float keeps only about seven
     * significant digits.
     */
    @Expose
    @SerializedName("coupon_amount")
    /**
     * 优惠券的金额
     */
    private float couponAmount;

    @SerializedName("svip_service_qa")
    private SVipServiceQaBean sVipServiceQaBean;

    @SerializedName("activity")
    @Expose
    private String activity;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public float getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(float couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * Shared by the top-level coupon field and SVipServiceQaBean.coupon, so any change to it
     * affects both places.
     */
    public static class Coupon implements Serializable {
        private static final long serialVersionUID = -5818996227917566326L;

        /**
         * On reading, either "coupon_amount" or "amount" fills this field; on writing, only
         * "coupon_amount" is emitted.
         */
        @SerializedName(value = "coupon_amount", alternate = "amount")
        @Expose
        private String couponAmount;
        /**
         * The annotation value must match the JSON key exactly as spelled; renaming the Java field
         * alone does not change the key.
         */
        @SerializedName("mininum")
        @Expose
        private String mininum;

        /**
         * @return 优惠的金额
         */
        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        /**
         * @return 小于该值不满足条件
         */
        public String getMininum() {
            return mininum;
        }

        public void setMininum(String mininum) {
            this.mininum = mininum;
        }

    }

    /**
     * Price data for the SVIP service option. Its amounts are all Strings, so they stay
     * independent of the float and double fields in the outer class.
     */
    public static class SVipServiceBean implements Serializable {
        private static final long serialVersionUID = -814705883308147441L;
        @SerializedName("desc")
        private DescBean descBean;
        // final_price  total_price兼容接口数据
        @SerializedName(value = "final_price", alternate = {"total_price"})
        private String finalPrice;
        @SerializedName("price")
        private String price;
        @SerializedName("save_amount")
        private String saveAmount;
        @SerializedName("coupon_amount")
        private String couponAmount;

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setDescBean(DescBean descBean) {
            this.descBean = descBean;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSaveAmount(String saveAmount) {
            this.saveAmount = saveAmount;
        }

        public DescBean getDescBean() {
            return descBean;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getSaveAmount() {
            return saveAmount;
        }

        /**
         * This DescBean, SVipServiceQaBean.DescBean and SVipBean.DescBean are three distinct types
         * that cannot be assigned to each other. Here the "highlight" key maps to highlightList.
         */
        public static class DescBean implements Serializable {
            private static final long serialVersionUID = 3949228535536654950L;
            private String text;
            @SerializedName("highlight")
            private List<String> highlightList;

            public void setText(String text) {
                this.text = text;
            }

            public void setHighlightList(List<String> highlightList) {
                this.highlightList = highlightList;
            }

            public String getText() {
                return text;
            }

            public List<String> getHighlightList() {
                return highlightList;
            }
        }
    }


    /**
     * QA variant of the SVIP service. Its coupon field resolves to the outer Coupon class, so the
     * amount/coupon_amount alternate also applies inside this block.
     */
    public static class SVipServiceQaBean implements Serializable {
        private static final long serialVersionUID = -5917257332207032100L;
        @SerializedName("img_sl")
        private String imgSl;
        /**
         * Resolves to the nested SVipServiceQaBean.DescBean, whose list field is named highlight
         * and maps to the key of the same name without an annotation.
         */
        private DescBean desc;
        private Coupon coupon;

        public void setImgSl(String imgSl) {
            this.imgSl = imgSl;
        }

        public void setDesc(DescBean desc) {
            this.desc = desc;
        }

        public void setCoupon(Coupon coupon) {
            this.coupon = coupon;
        }

        public String getImgSl() {
            return imgSl;
        }

        public DescBean getDesc() {
            return desc;
        }

        public Coupon getCoupon() {
            return coupon;
        }

        public static class DescBean implements Serializable {
            private static final long serialVersionUID = -8541872651775742348L;
            private List<String> highlight;
            private String text;

            public void setHighlight(List<String> highlight) {
                this.highlight = highlight;
            }

            public void setText(String text) {
                this.text = text;
            }

            public List<String> getHighlight() {
                return highlight;
            }

            public String getText() {
                return text;
            }
        }
    }


    /**
     * SVIP membership offer, with the amount and month as Strings and display tags as a plain
     * string list.
     */
    public static class SVipBean implements Serializable {
        private static final long serialVersionUID = 4598076024213275085L;
        private String amount;
        /**
         * The annotation ties the field to "is_open"; Gson reads fields directly, so the
         * isOpen/setOpen accessor names have no effect on the mapping. A missing key leaves false.
         */
        @SerializedName("is_open")
        private boolean isOpen;
        private String month;
        @SerializedName("desc")
        private DescBean descBean;
        private List<String> tags;

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setDescBean(DescBean descBean) {
            this.descBean = descBean;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getAmount() {
            return amount;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public String getMonth() {
            return month;
        }

        public DescBean getDescBean() {
            return descBean;
        }

        public List<String> getTags() {
            return tags;
        }

        public static class DescBean implements Serializable {
            private static final long serialVersionUID = -5559419632816401085L;
            private String text;
            @SerializedName("highlight")
            private List<String> highlightList;

            public void setText(String text) {
                this.text = text;
            }

            public void setHighlightList(List<String> highlightList) {
                this.highlightList = highlightList;
            }

            public String getText() {
                return text;
            }

            public List<String> getHighlightList() {
                return highlightList;
            }
        }
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getDiscountFrom() {
        return discountFrom;
    }

    public void setDiscountFrom(String discountFrom) {
        this.discountFrom = discountFrom;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOriginalPriceDiscountTag() {
        return originalPriceDiscountTag;
    }

    public void setOriginalPriceDiscountTag(String originalPriceDiscountTag) {
        this.originalPriceDiscountTag = originalPriceDiscountTag;
    }

    public double getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(double saveAmount) {
        this.saveAmount = saveAmount;
    }

    public SVipBean getsVipBean() {
        return sVipBean;
    }

    public void setsVipBean(SVipBean sVipBean) {
        this.sVipBean = sVipBean;
    }

    public String getsVipOrderAmount() {
        return sVipOrderAmount;
    }

    public void setsVipOrderAmount(String sVipOrderAmount) {
        this.sVipOrderAmount = sVipOrderAmount;
    }

    public String getsVipPriceDiscountTag() {
        return sVipPriceDiscountTag;
    }

    public void setsVipPriceDiscountTag(String sVipPriceDiscountTag) {
        this.sVipPriceDiscountTag = sVipPriceDiscountTag;
    }

    public SVipServiceBean getsVipServiceBean() {
        return sVipServiceBean;
    }

    public void setsVipServiceBean(SVipServiceBean sVipServiceBean) {
        this.sVipServiceBean = sVipServiceBean;
    }

    public SVipServiceQaBean getsVipServiceQaBean() {
        return sVipServiceQaBean;
    }

    public void setsVipServiceQaBean(SVipServiceQaBean sVipServiceQaBean) {
        this.sVipServiceQaBean = sVipServiceQaBean;
    }
}
