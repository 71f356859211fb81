/*
 * Builds an "$Order" event from fixed keys for channel, order price, order ID, goods name and
 * action, plus custom pairs; every setter writes into one LinkedHashMap that the private
 * constructor copies into the event and then clears.
 */
package com.talmetec.sdk.tracker.event;

import android.text.TextUtils;

import com.talmetec.sdk.tracker.model.Event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 订单事件
 */
public class OrderEvent extends Event {

    private OrderEvent(LinkedHashMap<String, String> map) {
        setEventName("$Order");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addProperty(entry.getKey(), entry.getValue());
        }
        map.clear();
    }

    public static class Builder {

        private LinkedHashMap<String, String> params = new LinkedHashMap<>();

        /**
         * 设置 渠道
         */
        public Builder setStartWay(String startWay) {
            // A null or empty channel is turned into "", so "$start_way" is never null once set.
            params.put("$start_way", TextUtils.isEmpty(startWay) ? "" : startWay);
            return this;
        }

        /**
         * 设置 订单价格
         */
        public Builder setOrderPrice(String orderPrice) {
            params.put("$order_price", orderPrice);
            return this;
        }

        /**
         * 设置 订单id
         */
        public Builder setOrderId(String orderId) {
            params.put("$order_id", orderId);
            return this;
        }

        /**
         * 设置 商品名称
         */
        public Builder setGoodsName(String goodsName) {
            params.put("$goods_name", goodsName);
            return this;
        }

        /**
         * 自定义属性
         */
        public Builder addCustomProperty(String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * 设置 订单动作
         */
        public Builder setAction(String action) {
            params.put("$action", action);
            return this;
        }

        /**
         * 附加属性，同 addCustomProperty
         */
        public Builder putExtra(String key, String value) {
            // Delegates to addCustomProperty, so both methods share one map and the same
            // last-write-wins rule for duplicate keys.
            return addCustomProperty(key, value);
        }

        /**
         * Each call hands over the same params map, which the constructor empties; a second
         * build() therefore gives an event with only its name.
         */
        public OrderEvent build() {
            return new OrderEvent(params);
        }
    }
}
