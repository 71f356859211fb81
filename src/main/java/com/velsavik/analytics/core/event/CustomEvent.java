/*
 * Builds events whose name is chosen by the caller. The Builder holds the name from its
 * constructor plus an insertion-ordered parameter map, and build() may log the name. The private
 * constructor then sets the event name, copies each parameter through putParam and clears the map.
 */
package com.velsavik.analytics.core.event;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent extends com.velsavik
.analytics
.core
.base
.BaseEvent {

    private CustomEvent(LinkedHashMap<String, String> params, String eventName) {
        setEventName(eventName);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            putParam(entry.getKey(), entry.getValue());
        }
        params.clear();
    }

    public static class Builder {
        private String eventName;
        private LinkedHashMap<String, String> params;

        public Builder(String eventName) {
            // The name is stored as given, with no check for null or empty; it stays set after
            // build() while the parameters do not.
            this.eventName = eventName;
            params = new LinkedHashMap<>();
        }

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public CustomEvent build() {

            // Logs only with a context present and cacheDirty true.
            if (com.velsavik
                    .analytics
                    .core
                    .manager
                    .AnalyticsManager
                    .getInstance()
                    .getContext() != null
                    &&
                    com.velsavik
                            .analytics
                            .core
                            .manager
                            .AnalyticsConfig
                            .getInstance().cacheDirty) {
                com.velsavik
                        .analytics
                        .core
                        .log
                        .Logger
                        .getInstance().log("自定义事件：" + eventName);
            }

            return new CustomEvent(params, eventName);
        }
    }
}
