package com.talvavan.lingjidashi.base.lib.utils;

import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;

/**
 * The app's distribution channel, as the app's settings hold it.
 */
public class ChannelUtils {

    public static String getChannel() {
        return ConfigHolder.getInstance().getChannel();
    }
}
