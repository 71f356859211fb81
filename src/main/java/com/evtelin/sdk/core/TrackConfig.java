package com.evtelin.sdk.core;

/**
 * Switches of the event tracker: on/off and test mode (events go to the test endpoint).
 */
public class TrackConfig {

    private static final TrackConfig INSTANCE = new TrackConfig();

    private volatile boolean enabled;
    private volatile boolean testMode;

    public static TrackConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
