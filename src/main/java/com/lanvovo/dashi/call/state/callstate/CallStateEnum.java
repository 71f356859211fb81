/*
 * Lists the stages of a call with integer codes running from -1 for INIT up to 2 for END.
 */
package com.lanvovo.dashi.call.state.callstate;

public enum CallStateEnum {
    INIT(-1),
    WAIT(0),
    ING(1),
    END(2);


    CallStateEnum(int callstate) {
        this.callstate = callstate;
    }

    private final int callstate;

    public int getCallstate() {
        return callstate;
    }
}
