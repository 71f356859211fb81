/*
 * Gives each outcome of a voice call a status code from 1 to 7; CallRecordViewBinder compares each
 * record's status against the code for CONNECTED.
 */
package com.lanvovo.dashi.call.state.callstate;

public enum VocStateEnum {
    CONNECTED(1),
    CALLER_CANCEL(2),
    OVER_TIME(3),
    RECEIVER_RECEJECT(4),
    CALLER_HANG_UP(5),
    RECEIVER_HANG_UP(6),
    SYSTEM_HANG_UP(7);

    private int status;

    private VocStateEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
