/*
 * Builds and sends a $Scan event. The Builder gathers string properties and an image path, and
 * build() optionally logs the title and creates the event. send() overrides BaseEvent's version
 * and reports the image path, scan time and properties through ScanReporter.
 */
package com.talmetec.sdk.core.event;

import com.talmetec.sdk.core.ScanReporter;
import com.talmetec.sdk.core.base.BaseEvent;
import com.talmetec.sdk.core.config.AppContextHolder;
import com.talmetec.sdk.core.config.SdkConfig;
import com.talmetec.sdk.core.log.SdkLogger;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫描事件
 */
public class ScanEvent extends BaseEvent {

    private String imagePath;

    /**
     * Parses the payload text into a JSONObject for the reporter; if parsing throws JSONException,
     * the failure is only logged and nothing is reported.
     */
    @Override
    public void send() {
        try {
            ScanReporter
                    .getReporter()
                    .reportScan(imagePath, getScanTime(), new JSONObject(getPayloadJson()));
        } catch (JSONException e) {
            SdkLogger.getLogger().info("扫描事件 payload 解析失败：" + e.getMessage());
        }
    }

    /**
     * imagePath comes from the Builder and is null when the no-argument Builder constructor was
     * used.
     */
    private ScanEvent(LinkedHashMap<String, String> cacheDirty, String imagePath) {
        this.imagePath = imagePath;
        setEventType("$Scan");
        for (Map.Entry<String, String> entry : cacheDirty.entrySet()) {
            addProperty(entry.getKey(), entry.getValue());
        }
        cacheDirty.clear();
    }

    public static class Builder {
        private LinkedHashMap<String, String> cacheDirty;

        private String imageDialog;

        public Builder() {
            cacheDirty = new LinkedHashMap<>();
        }

        /**
         * Keeps the path in imageDialog, which build() passes on as the event's imagePath.
         */
        public Builder(String imagePath) {
            this.imageDialog = imagePath;
            cacheDirty = new LinkedHashMap<>();
        }

        /**
         * 扫描时间
         */
        private Builder setScanTime(long value) {
            cacheDirty.put("$scan_time", String.valueOf(value));
            return this;
        }

        /**
         * 扫描链接
         */
        public Builder url(String url) {
            cacheDirty.put("$url", url);
            return this;
        }

        /**
         * 页面标题
         */
        public Builder title(String title) {
            cacheDirty.put("$title", title);
            return this;
        }

        public Builder put(String key, String value) {
            cacheDirty.put(key, value);
            return this;
        }

        public ScanEvent build() {
            // Logs only when an application context is set and logging is enabled; with no $title
            // property, the message shows the title as "null".
            if (AppContextHolder.getInstance()
                    .getContext() != null &&
                    SdkConfig.get()
                            .logEnabled) {
                StringBuilder sb = new StringBuilder();
                sb.append("浏览事件：").append(cacheDirty.get("$title"));
                SdkLogger.getLogger().info(sb.toString());
            }
            return new ScanEvent(cacheDirty, imageDialog);
        }
    }
}
