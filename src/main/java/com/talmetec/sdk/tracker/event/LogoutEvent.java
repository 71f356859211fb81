/*
 * Builds a "$Logout" event carrying only custom key/value pairs; build() passes the builder's map,
 * which the constructor copies into the event and then empties.
 */
package com.talmetec.sdk.tracker.event;

import com.talmetec.sdk.tracker.model.Event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 退出登录事件
 */
public class LogoutEvent extends Event {

    /**
     * 退出
     */
    private LogoutEvent(LinkedHashMap<String, String> map) {
        setEventName("$Logout");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addProperty(entry.getKey(), entry.getValue());
        }
        map.clear();
    }

    public static class Builder {

        private LinkedHashMap<String, String> params = new LinkedHashMap<>();

        /**
         * 自定义属性
         */
        public Builder addCustomProperty(String key, String value) {
            // Any key is accepted, including "$"-prefixed ones; repeating a key keeps only the
            // last value.
            params.put(key, value);
            return this;
        }

        public LogoutEvent build() {
            return new LogoutEvent(params);
        }
    }
}
