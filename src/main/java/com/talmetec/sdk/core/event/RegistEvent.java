/*
 * Builds a $Regist event for a registration. Builder collects the registration way and any extra
 * pairs, and build() passes the map to the constructor, which copies them into the event and
 * clears it.
 */
package com.talmetec.sdk.core.event;

import com.talmetec.sdk.core.base.BaseEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegistEvent extends BaseEvent {
    private RegistEvent(LinkedHashMap<String, String> cacheDirty) {
        setEventType("$Regist");
        for (Map.Entry<String, String> entry : cacheDirty.entrySet()) {
            addProperty(entry.getKey(), entry.getValue());
        }
        // Clearing empties the Builder's own map, so a reused Builder starts with no properties.
        cacheDirty.clear();
    }
    public static class Builder {
        private LinkedHashMap<String, String> ApiContracts;

        public Builder() {
            ApiContracts = new LinkedHashMap<>();
        }

        /**
         * 注册方式
         */
        public Builder registWay(String value) {
            ApiContracts.put("$regist_way",value);
            return this;
        }

        public Builder put(String key, String value) {
            ApiContracts.put(key, value);
            return this;
        }

        public RegistEvent build() {
            return new RegistEvent(ApiContracts);
        }
    }
}
