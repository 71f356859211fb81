// Stand-in for the talmetec analytics SDK's event model (the SDK reports to the maker's host; its
// core is not in the tree): an event name with its properties. post() hands the event to the
// stand-in's in-memory log (AnalyticsManager), nothing leaves the device.
package com.talmetec.sdk.tracker.model;

import com.talmetec.sdk.tracker.core.AnalyticsManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {

    private String eventName;
    private final Map<String, String> properties = new LinkedHashMap<>();

    protected void setEventName(String eventName) {
        this.eventName = eventName;
    }

    protected void addProperty(String key, String value) {
        properties.put(key, value);
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getProperties() {
        return new LinkedHashMap<>(properties);
    }

    /** Reports the event. */
    public void post() {
        AnalyticsManager.getInstance().record(this);
    }
}
