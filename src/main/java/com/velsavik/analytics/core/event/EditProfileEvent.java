/*
 * Builds "$EditProfile" events from key/value pairs added to a Builder. Unlike the other event
 * builders, build() never logs, and the constructor copies the ordered pairs via putParam and then
 * clears the Builder's map.
 */
package com.velsavik.analytics.core.event;

import java.util.LinkedHashMap;
import java.util.Map;

public class EditProfileEvent extends com.velsavik
.analytics
.core
.base
.BaseEvent {
    private EditProfileEvent(LinkedHashMap<String, String> params) {
        setEventName("$EditProfile");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            putParam(entry.getKey(), entry.getValue());
        }
        // After this, the Builder's map is empty for any later build().
        params.clear();
    }

    public static class Builder {
        private LinkedHashMap<String, String> params;

        public Builder() {
            params = new LinkedHashMap<>();
        }

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public EditProfileEvent build() {
            return new EditProfileEvent(params);
        }

    }
}
