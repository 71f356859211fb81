/*
 * Builds a $StartApp event for entering the app. Builder records the start way and extra pairs,
 * and build() may log an entry message. The private constructor then sets the type, copies the
 * pairs in insertion order and clears the Builder's map.
 */
package com.talmetec.sdk.core.event;

import android.text.TextUtils;

import com.talmetec.sdk.core.base.BaseEvent;
import com.talmetec.sdk.core.config.AppContextHolder;
import com.talmetec.sdk.core.config.SdkConfig;
import com.talmetec.sdk.core.log.SdkLogger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 启动App事件
 */
public class StartAppEvent extends BaseEvent {

    private StartAppEvent(LinkedHashMap<String, String> cacheDirty) {
        setEventType("$StartApp");
        for (Map.Entry<String, String> entry : cacheDirty.entrySet()) {
            addProperty(entry.getKey(), entry.getValue());
        }
        cacheDirty.clear();
    }

    public static class Builder {
        private LinkedHashMap<String, String> cacheDirty;

        public Builder() {
            cacheDirty = new LinkedHashMap<>();
        }

        /**
         * 进入应用方式
         */
        public Builder startWay(String value) {
            // Null or empty input becomes an empty string, so the key is present with a non-null
            // value once this is called.
            cacheDirty.put("$start_way", TextUtils.isEmpty(value) ? "" : value);
            return this;
        }

        public Builder put(String key, String value) {
            cacheDirty.put(key, value);
            return this;
        }

        public StartAppEvent build() {
            // The message is written only when an application context exists and SdkConfig enables
            // logging, and it names no properties.
            if (AppContextHolder.getInstance()
                    .getContext() != null &&
                    SdkConfig.get()
                    .logEnabled) {
                StringBuilder sb = new StringBuilder();
                sb.append("进入应用：");
                SdkLogger.getLogger().info(sb.toString());
            }
            return new StartAppEvent(cacheDirty);
        }
    }
}
