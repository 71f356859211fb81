/*
 * Builds "$BackApp" events. A nested Builder gathers string parameters in insertion order, and
 * build() may write a log line before passing its map to the private constructor. The constructor
 * copies each entry into the event through putParam and then empties that same map, so a second
 * build() on one Builder yields an event with no parameters.
 */
package com.velsavik.analytics.core.event;

import java.util.LinkedHashMap;
import java.util.Map;

public class BackAppEvent extends com.velsavik
.analytics
.core
.base
.BaseEvent {

    private BackAppEvent(LinkedHashMap<String, String> params) {

        setEventName("$BackApp");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            putParam(entry.getKey(), entry.getValue());
        }
        params.clear();

    }

    public static class Builder {
        private LinkedHashMap<String, String> params;

        public Builder() {
            params = new LinkedHashMap<>();
        }

        public Builder setUrl(String url) {
            // Keys share one map, so addParam("$url", x) after setUrl replaces the value but keeps
            // the key's first position.
            params.put("$url", url);
            return this;
        }

        public Builder setTitle(String title) {
            params.put("$title", title);
            return this;
        }

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public BackAppEvent build() {

           // Logs only when the manager has a context and the config's cacheDirty flag is set;
           // otherwise build() goes straight to construction.
           if (com.velsavik
                   .analytics
                   .core
                   .manager
                   .AnalyticsManager
                   .getInstance()
                   .getContext() != null &&
                   com.velsavik
                           .analytics
                           .core
                           .manager
                           .AnalyticsConfig
                           .getInstance()
                           .cacheDirty) {
               com.velsavik
                       .analytics
                       .core
                       .log
                       .Logger
                       .getInstance().log("进入后台：" + params.get("$title"));
               }
           return new BackAppEvent(params);

        }

    }
}
