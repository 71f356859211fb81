package com.velsavik.analytics.core.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics event: a name and its parameters, in the order they were put.
 */
public class BaseEvent {
    private String eventName;
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    protected void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    protected void putParam(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
