/*
 * Wraps a list of coupon entries, each with an amount, an end time and a minimum, read by Gson
 * into the nested Info class. Only end_time has an explicit key, and the other fields use their
 * field names as JSON keys.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 用户可以使用的优惠卷
 */
public class UserUsableCouponInfoModel implements Serializable {
    /**
     * Read from the key "list". It stays null when the key is absent, so callers must check it
     * before iterating.
     */
    private List<Info> list;

    public List<Info> getList() {
        return list;
    }

    public void setList(List<Info> list) {
        this.list = list;
    }

    /**
     * A single coupon entry; amount and mininum stay strings, so any arithmetic needs parsing
     * first.
     */
    public static class Info implements Serializable {

        /**
         * Read from the JSON key "amount" by field name.
         */
        private String amount;

        /**
         * 到期时间
         */
        @SerializedName("end_time")
        private long endTime;

        /**
         * 最小使用金额
         */
        private String mininum;

        public String getAmount() {
            return amount;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getMininum() {
            return mininum;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setMininum(String mininum) {
            this.mininum = mininum;
        }
    }
}
