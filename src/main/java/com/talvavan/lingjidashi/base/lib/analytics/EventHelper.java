package com.talvavan.lingjidashi.base.lib.analytics;

import com.talvavan.lingjidashi.base.lib.bus.EventBus;

public class EventHelper {
    public static final String IMAGE_URL = "https://img.cdn.example/image/1dbcf2065715fe-560x651.png";

    /**
     * Passes the event name as both the key and the second argument to getString.
     */
    public static String post(String event) {
        return EventBus.getInstance().getString(event, event);
    }

    /** The address as is (image loads take it as their source). */
    public static String toUri(String url) {
        return url;
    }
}
