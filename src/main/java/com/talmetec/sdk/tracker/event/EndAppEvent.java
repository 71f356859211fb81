/*
 * Collects app-exit properties such as the page URL and title in a Builder; build() may log the
 * title, then hands the map to the private constructor, which names the event "$EndApp" and copies
 * every entry in insertion order.
 */
package com.talmetec.sdk.tracker.event;

import com.talmetec.sdk.tracker.model.Event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应用退出事件
 */
public class EndAppEvent extends Event {


    /**
     * The map received here is the builder's own params object, so the clear() at the end empties
     * the builder too, and a later build() on it yields an event with only its name.
     */
    private EndAppEvent(LinkedHashMap<String, String> map) {
        setEventName("$EndApp");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addProperty(entry.getKey(), entry.getValue());
        }
        map.clear();
    }

    public static class Builder {
        private LinkedHashMap<String, String> params = new LinkedHashMap<>();

        public Builder setUrl(String url) {
            params.put("$url", url);
            return this;
        }

        public Builder setTitle(String title) {
            params.put("$title", title);
            return this;
        }

        /**
         * 自定义属性
         */
        public Builder addCustomProperty(String key, String value) {
            params.put(key, value);
            return this;
        }

        public EndAppEvent build() {
            // 已初始化且开启日志时输出
            if (com.talmetec.sdk.tracker.core.AnalyticsManager.getInstance().getContext() != null
                    && com.talmetec.sdk.tracker.core.AnalyticsConfig.getInstance().logEnabled) {
                com.talmetec.sdk.tracker.util.LogUtil.getInstance().log("退出应用：" + params.get("$title"));
            }
            return new EndAppEvent(params);
        }
    }
}
