/*
 * Builds an "$OrderDetail" event for a viewed order: the builder fills fixed "$"-prefixed keys for
 * channel, order ID and goods price, name and amount, plus custom pairs, and the constructor
 * copies them into the event in insertion order before clearing the builder's map.
 */
package com.talmetec.sdk.tracker.event;

import android.text.TextUtils;

import com.talmetec.sdk.tracker.model.Event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 订单详情浏览事件
 */
public class OrderDetailEvent extends Event {

    /**
     * 展示订单详情页
     */
    private OrderDetailEvent(LinkedHashMap<String, String> map) {
        setEventName("$OrderDetail");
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
            // TextUtils.isEmpty treats null and "" alike, so both are stored as "", whereas the
            // other setters store a null argument unchanged.
            params.put("$start_way", TextUtils.isEmpty(startWay) ? "" : startWay);
            return this;
        }

        /**
         * 设置 订单ID
         */
        public Builder setOrderId(String orderId) {
            params.put("$order_id", orderId);
            return this;
        }

        /**
         * 设置 商品价格
         */
        public Builder setGoodsPrice(String goodsPrice) {
            params.put("$goods_price", goodsPrice);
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
         * 订单商品数量
         */
        public Builder setGoodsAmount(String goodsAmount) {
            params.put("$goods_amount", goodsAmount);
            return this;
        }

        /**
         * 自定义属性
         */
        public Builder addCustomProperty(String key, String value) {
            // A custom key equal to a fixed one overwrites it: setOrderId("A1") then
            // addCustomProperty("$order_id", "B2") leaves "$order_id" = "B2" at its first
            // position.
            params.put(key, value);
            return this;
        }

        public OrderDetailEvent build() {
            return new OrderDetailEvent(params);
        }
    }
}
