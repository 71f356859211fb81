package com.talvavan.lingjidashi.base.lib.common;

/**
 * Holds the state of the current call that other pages check.
 */
public final class CallManager {

    private static final CallManager INSTANCE = new CallManager();

    private volatile boolean autoAnswerCall;

    private CallManager() {
    }

    public static CallManager getInstance() {
        return INSTANCE;
    }

    /** Whether the current call is one that is answered automatically. */
    public boolean isAutoAnswerCall() {
        return autoAnswerCall;
    }

    public void setAutoAnswerCall(boolean autoAnswerCall) {
        this.autoAnswerCall = autoAnswerCall;
    }
}
