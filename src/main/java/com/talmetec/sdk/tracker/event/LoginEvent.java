/*
 * Builds a "$Login" event whose properties are the login way and any custom pairs, added by the
 * constructor in the order the builder first received each key.
 */
package com.talmetec.sdk.tracker.event;

import com.talmetec.sdk.tracker.model.Event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 登录事件
 */
public class LoginEvent extends Event {

    /**
     * 用户登录
     */
    private LoginEvent(LinkedHashMap<String, String> map) {
        setEventName("$Login");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addProperty(entry.getKey(), entry.getValue());
        }
        map.clear();
    }

    public static class Builder {

        private LinkedHashMap<String, String> params = new LinkedHashMap<>();

        /**
         * 设置 登录方式
         */
        public Builder setLoginWay(String loginWay) {
            // Setting the same key again replaces its value but keeps its original position,
            // because params is a LinkedHashMap.
            params.put("$login_way", loginWay);
            return this;
        }

        /**
         * 自定义属性
         */
        public Builder addCustomProperty(String key, String value) {
            params.put(key, value);
            return this;
        }

        public LoginEvent build() {
            return new LoginEvent(params);
        }
    }
}
