/*
 * Carries one shop order as Gson fills it from the server's JSON. The goods and the integral shop
 * come as nested objects, and the teacher as a login User. Both amounts are kept as strings, so
 * they show as the server wrote them, and any arithmetic needs parsing first. Nested objects stay
 * null when their key is absent, so callers check getGoods, getIntegralShop and getTeacher before
 * reading their fields.
 */
package com.lanvovo.dashi.answer.order.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One shop order in the chat-room order list: goods, seller, prices, times and shipping.
 */
public class ShopInfo implements Serializable {

    @SerializedName("order_id")
    private String orderId;

    /**
     * amount and pay_amount are two separate strings; nothing here relates one to the other.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("pay_amount")
    private String payAmount;

    /**
     * create_time and pay_time are kept in whatever unit the server sends; nothing here converts
     * them to milliseconds or formats them.
     */
    @SerializedName("create_time")
    private long createTime;

    @SerializedName("pay_time")
    private long payTime;

    @SerializedName("ship_status")
    private int shipStatus;

    @SerializedName("ship_no")
    private String shipNo;

    @SerializedName("ship_check_link")
    private String shipCheckLink;

    @SerializedName("goods")
    private Goods goods;

    @SerializedName("integral_shop")
    private IntegralShop integralShop;

    @SerializedName("teacher")
    private com.lanvovo.dashi.service.login.User teacher;

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public int getShipStatus() {
        return shipStatus;
    }

    public String getShipNo() {
        return shipNo;
    }

    public String getShipCheckLink() {
        return shipCheckLink;
    }

    public Goods getGoods() {
        return goods;
    }

    public IntegralShop getIntegralShop() {
        return integralShop;
    }

    public com.lanvovo.dashi.service.login.User getTeacher() {
        return teacher;
    }

    /** The goods bought. */
    public static class Goods implements Serializable {
        @SerializedName("image")
        private String image;
        @SerializedName("title")
        private String title;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }

    /** The integral shop that sold it. */
    public static class IntegralShop implements Serializable {
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("name")
        private String name;
        @SerializedName("link")
        private String link;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }
    }
}
