package com.talvavan.lingjidashi.base.lib.utils.keepalive;

import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyManager;

/**
 * Whether a keep-alive (foreground service) notification is up: NotifyManager keeps the ones
 * started and not yet stopped.
 */
public class KeepAliveManager {

    private static final KeepAliveManager INSTANCE = new KeepAliveManager();

    public static KeepAliveManager getInstance() {
        return INSTANCE;
    }

    public boolean isKeepAliveRunning() {
        return !NotifyManager.getInstance().getCache().getIds().isEmpty();
    }
}
