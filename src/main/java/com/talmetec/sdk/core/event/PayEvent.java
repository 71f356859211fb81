/*
 * Builds a $Pay event for a payment attempt. Builder setters record string properties in a
 * LinkedHashMap, and build() passes that map to the private constructor, which sets the type,
 * copies the pairs in order and clears the map.
 */
package com.talmetec.sdk.core.event;

import android.text.TextUtils;

import com.talmetec.sdk.core.base.BaseEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayEvent extends BaseEvent {
    private PayEvent(LinkedHashMap<String, String> cacheDirty) {
        setEventType("$Pay");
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
            ApiContracts.put("$start_way",TextUtils.isEmpty(value) ? "" : value);
            return this;
        }
        public Builder payWay(String value) {
            ApiContracts.put("$pay_way",value);
            return this;
        }

        public Builder payResult(boolean value) {
            // The flag is encoded as text, with true becoming "1" and false "0", because every
            // property value is a string.
            ApiContracts.put("$pay_result", value ? "1" : "0");
            return this;
        }
        public Builder payPrice(String value) {
            ApiContracts.put("$pay_price",value);
            return this;
        }
        public Builder orderId(String value) {
            ApiContracts.put("$order_id",value);
            return this;
        }
        public Builder goodsName(String value) {
            ApiContracts.put("$goods_name",value);
            return this;
        }
        /**
         * Takes any key; reusing a key such as "$order_id" overwrites the earlier value and keeps
         * its original position in the order.
         */
        public Builder put(String key, String value) {
            ApiContracts.put(key, value);
            return this;
        }
        public PayEvent build() {
            return new PayEvent(ApiContracts);
        }
    }
}
