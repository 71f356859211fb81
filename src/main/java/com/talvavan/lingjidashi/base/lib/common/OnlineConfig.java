package com.talvavan.lingjidashi.base.lib.common;

import com.talvavan.lingjidashi.base.lib.config.RemoteConfig;

/**
 * The online config (server-set values) under the name the channel helpers use.
 */
public class OnlineConfig extends RemoteConfig {
}
