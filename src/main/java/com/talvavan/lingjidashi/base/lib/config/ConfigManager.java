package com.talvavan.lingjidashi.base.lib.config;

/**
 * The online config (RemoteConfig) under the name some modules import.
 */
public class ConfigManager extends RemoteConfig {

    public static RemoteConfig getDefault() {
        return getInstance();
    }
}
