/*
 * Builds the app-foreground event "$FrontApp" from custom key/value pairs gathered in a Builder;
 * build() may log a fixed message, then passes the map to the private constructor, which copies
 * the entries in insertion order.
 */
package com.talmetec.sdk.tracker.event;

import com.talmetec.sdk.tracker.model.Event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应用进入前台事件
 */
public class FrontAppEvent extends Event {

    private FrontAppEvent(LinkedHashMap<String, String> map) {
        setEventName("$FrontApp");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addProperty(entry.getKey(), entry.getValue());
        }
        // Clearing the passed-in builder map means reusing the builder after build() starts again
        // from no properties.
        map.clear();
    }

    public static class Builder {
        private LinkedHashMap<String, String> params = new LinkedHashMap<>();

        /**
         * 自定义属性
         */
        public Builder addCustomProperty(String key, String value) {
            params.put(key, value);
            return this;
        }

        public FrontAppEvent build() {
            // 已初始化且开启日志时输出
            if (com.talmetec.sdk.tracker.core.AnalyticsManager.getInstance().getContext() != null
                    && com.talmetec.sdk.tracker.core.AnalyticsConfig.getInstance().logEnabled) {
                com.talmetec.sdk.tracker.util.LogUtil.getInstance().log("进入前台：");
            }
            return new FrontAppEvent(params);
        }
    }
}
