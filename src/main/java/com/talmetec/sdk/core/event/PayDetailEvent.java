/*
 * Builds a $PayDetail event that describes an order's goods. The Builder collects string
 * properties in insertion order. build() hands that map to the private constructor, which copies
 * each pair into the event and then empties the map.
 */
package com.talmetec.sdk.core.event;

import android.text.TextUtils;

import com.talmetec.sdk.core.base.BaseEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayDetailEvent extends BaseEvent {
    /**
     * Copies entries in the builder's insertion order, then clears the same map the Builder still
     * holds, so calling build() again on that Builder yields an event with no properties.
     */
    private PayDetailEvent(LinkedHashMap<String, String> cacheDirty) {
        setEventType("$PayDetail");
        for (Map.Entry<String, String> entry : cacheDirty.entrySet()) {
            addProperty(entry.getKey(), entry.getValue());
        }
        cacheDirty.clear();
    }

    public static class Builder {
        private LinkedHashMap<String, String> ApiContracts;
        public Builder() {
            ApiContracts = new LinkedHashMap<>();
        }
        public Builder startWay(String value) {
            // Null or empty input is stored as an empty string, while the other setters store the
            // value unchanged, even null.
            ApiContracts.put("$start_way",TextUtils.isEmpty(value) ? "" : value);
            return this;
        }
        public Builder orderId(String value) {
            ApiContracts.put("$order_id",value);
            return this;
        }
        public Builder goodsPrice(String value) {
            ApiContracts.put("$goods_price",value);
            return this;
        }
        public Builder goodsName(String value) {
            ApiContracts.put("$goods_name",value);
            return this;
        }
        /**
         * 商品数量
         */
        public Builder goodsAmount(String value) {
            ApiContracts.put("$goods_amount", value);
            return this;
        }

        public Builder put(String key, String value) {
            ApiContracts.put(key, value);
            return this;
        }
        public PayDetailEvent build() {
            return new PayDetailEvent(ApiContracts);
        }
    }

}
