/*
 * Process-wide holder of one int live status, which starts at STATUS_IDLE (1000). The single
 * instance is created by the nested Holder class the first time getInstance is called.
 */
package com.lanvovo.dashi.livestream.status;

/**
 * Shared holder of the current live status.
 */
public class LiveStatus {

    public static final int STATUS_IDLE = 1000;
    public static final int STATUS_STARTING = 1001;
    public static final int STATUS_LIVING = 1002;

    private int currentStatus = STATUS_IDLE;

    public static LiveStatus getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Stores any int as given, with no check against the three STATUS constants.
     */
    public void setCurrentStatus(int liveCurrentStatus) {
        this.currentStatus = liveCurrentStatus;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    private static final class Holder {
        private static final LiveStatus INSTANCE = new LiveStatus();
    }
}
