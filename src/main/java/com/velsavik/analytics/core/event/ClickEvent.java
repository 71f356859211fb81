/*
 * Builds "$Click" events through a nested Builder whose fixed setters and free-form
 * addParam/addParams all write into one insertion-ordered map. build() may log the module value,
 * then the private constructor copies every entry into the event with putParam and clears that
 * map. Reusing a Builder after build() therefore starts from an empty map.
 */
package com.velsavik.analytics.core.event;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClickEvent extends com.velsavik
.analytics
.core
.base
.BaseEvent {

    private ClickEvent(LinkedHashMap<String, String> params) {
        setEventName("$Click");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            putParam(entry.getKey(), entry.getValue());
        }
        params.clear();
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

        public Builder setModule(String module) {
            params.put("$module", module);
            return this;
        }

        /**
         * Entries are put in HashMap iteration order, not the order the caller inserted them, and
         * a null map throws NullPointerException; keys already present, such as "$module", are
         * overwritten in place.
         */
        public Builder addParams(HashMap<String, String> extraParams) {
            for (String key : extraParams.keySet()) {
                params.put(key, extraParams.get(key));
            }
            return this;
        }

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder setPlatformData(String platformData) {
            params.put("$platform_data", platformData);
            return this;
        }

        public ClickEvent build() {

            // The log line depends on both a non-null context and the cacheDirty flag; if
            // setModule was never called, the message ends in "null".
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
                        .getInstance().log("点击事件：" + params.get("$module"));
            }

            return new ClickEvent(params);
        }
    }
}
