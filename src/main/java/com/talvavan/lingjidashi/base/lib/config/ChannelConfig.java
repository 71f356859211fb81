/*
 * Inverts ConfigHolder's share flag, so sharing counts as disabled exactly when ConfigHolder
 * reports it as not enabled.
 */
package com.talvavan.lingjidashi.base.lib.config;

import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;

/**
 * Channel-level switches (kept by ConfigHolder).
 */
public class ChannelConfig {

    public static boolean isShareDisabled() {
        return !ConfigHolder.getInstance().isShareEnabled();
    }
}
