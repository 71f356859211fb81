package com.velsavik.analytics.core.manager;

/**
 * Settings of the analytics SDK; cacheDirty switches the event log on.
 */
public class AnalyticsConfig {
    private static final AnalyticsConfig INSTANCE = new AnalyticsConfig();
    public boolean cacheDirty;

    public static AnalyticsConfig getInstance() {
        return INSTANCE;
    }
}
