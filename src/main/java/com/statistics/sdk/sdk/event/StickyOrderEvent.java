// Written from its callers (the statistics SDK, an analytics SDK that reports to the maker's host; no
// public library): the sticky order event (category, action, extras), posted like the talmetec events.
package com.statistics.sdk.sdk.event;

import com.talmetec.sdk.tracker.model.Event;

import java.util.LinkedHashMap;
import java.util.Map;

public class StickyOrderEvent extends Event {

    private StickyOrderEvent(LinkedHashMap<String, String> map) {
        setEventName("$Order");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addProperty(entry.getKey(), entry.getValue());
        }
    }

    public static class Builder {
        private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

        public Builder setSticky(boolean sticky) {
            params.put("$sticky", String.valueOf(sticky));
            return this;
        }

        public Builder setAction(String action) {
            params.put("$action", action);
            return this;
        }

        public Builder setCategory(String category) {
            params.put("$category", category);
            return this;
        }

        public Builder putExtra(String key, String value) {
            params.put(key, value);
            return this;
        }

        public StickyOrderEvent build() {
            return new StickyOrderEvent(params);
        }
    }
}
