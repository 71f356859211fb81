package com.talvavan.lingjidashi.base.lib.event;

import com.talvavan.lingjidashi.base.lib.config.RemoteConfig;

/**
 * The online config (server-set values) under the name the channel checks use.
 */
public class OnlineConfig extends RemoteConfig {

    private static final OnlineConfig INSTANCE = new OnlineConfig();

    public static OnlineConfig getInstance() {
        return INSTANCE;
    }
}
