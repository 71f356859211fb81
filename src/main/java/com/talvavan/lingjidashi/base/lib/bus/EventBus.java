package com.talvavan.lingjidashi.base.lib.bus;

import com.talvavan.lingjidashi.base.lib.config.RemoteConfig;

/**
 * Server-set texts and values (online config) under the name the dialogs and trackers use.
 */
public class EventBus extends RemoteConfig {

    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    /** The server's text for {@code key}, or the local text when the server sets none. */
    public String buildText(String key, String localText) {
        return getString(key, localText);
    }

    public String getConfig(String key, String defaultValue) {
        return getString(key, defaultValue);
    }
}
