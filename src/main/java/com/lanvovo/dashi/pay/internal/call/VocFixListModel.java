/*
 * Holds the server's list of fixed recharge packages, mapped by Gson through the SerializedName
 * keys. Each ListModel keeps the server values as strings and adds a select flag that the fragment
 * toggles to mark the chosen package.
 */
package com.lanvovo.dashi.pay.internal.call;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VocFixListModel implements Serializable {
    private static final long serialVersionUID = -8924902944335987213L;
    /**
     * Null when the response has no list key; the fragment treats null and empty alike.
     */
    @SerializedName("list")
    private List<ListModel> list;

    public List<ListModel> getList() {
        return list;
    }

    public void setList(List<ListModel> list) {
        this.list = list;
    }

    public static class ListModel implements Serializable {

        private static final long serialVersionUID = 219502093927013225L;
        /**
         * 套餐对应购买代码
         */
        @SerializedName("code")
        private String code;
        /**
         * 大仙币
         */
        @SerializedName("coin")
        private String coin;
        /**
         * 描述
         */
        @SerializedName("description")
        private String description;
        @SerializedName("icon")
        private String icon;
        /**
         * 固定套餐ID
         */
        @SerializedName("id")
        private String id;
        /**
         * 时长分钟
         */
        @SerializedName("minute")
        private String minute;
        /**
         * 支付ID
         */
        @SerializedName("pay_id")
        private String payId;
        /**
         * 售卖单价（元）
         */
        @SerializedName("price")
        private String price;
        /**
         * UI state without a SerializedName key: the fragment sets it true on the chosen package
         * and false on the one it replaces.
         */
        private boolean select;

        public String getCode() {
            return code;
        }

        public String getCoin() {
            return coin;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * The fragment sends this id, not code, as the recharge code when it creates an order.
         */
        public String getId() {
            return id;
        }

        /**
         * The fragment tracks the values "10", "30" and "60"; a null value makes its String switch
         * throw.
         */
        public String getMinute() {
            return minute;
        }

        public String getPayId() {
            return payId;
        }

        /**
         * Passed as a string straight to PriceTextHelper to fill the amount-due text.
         */
        public String getPrice() {
            return price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
