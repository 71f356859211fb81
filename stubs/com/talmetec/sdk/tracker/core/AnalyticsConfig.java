// Stand-in for the talmetec analytics SDK's settings: only the log switch its events read.
package com.talmetec.sdk.tracker.core;

public final class AnalyticsConfig {

    private static final AnalyticsConfig INSTANCE = new AnalyticsConfig();

    public boolean logEnabled;

    public static AnalyticsConfig getInstance() {
        return INSTANCE;
    }
}
