package com.talvavan.lingjidashi.base.lib.appconfig;

import com.talvavan.lingjidashi.base.lib.config.ChannelConfig;

/**
 * The app's channel settings under the name the master's service page reads them.
 */
public class LingJiDaShiManager {

    private static final LingJiDaShiManager INSTANCE = new LingJiDaShiManager();

    public static LingJiDaShiManager getInstance() {
        return INSTANCE;
    }

    public boolean isShareDisabled() {
        return ChannelConfig.isShareDisabled();
    }
}
