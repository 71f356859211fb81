/*
 * Maps the integer codes of a live-application review state (pending, passed, refused) to enum
 * constants and back.
 */
package com.lanvovo.dashi.live.enums;

public enum ApplyLiveStatus {
    /**
     * 待审核
     */
    WAIT_CHECK(0),
    /**
     * 申请通过
     */
    APPLY_PASS(1),
    /**
     * 已拒绝申请
     */

    REFUSE(2);


    private int mCode;

    ApplyLiveStatus(int code) {
        this.mCode = code;
    }

    /**
     * Compares the code against each constant in turn; any unknown code, such as 5 or -1, falls
     * back to WAIT_CHECK, so it cannot be told apart from 0.
     */
    public static ApplyLiveStatus mapping(int code) {
        if (ApplyLiveStatus.WAIT_CHECK.getCode() == code) {
            return ApplyLiveStatus.WAIT_CHECK;
        } else if (ApplyLiveStatus.APPLY_PASS.getCode() == code) {
            return  ApplyLiveStatus.APPLY_PASS;
        } else if (ApplyLiveStatus.REFUSE.getCode() == code) {
            return ApplyLiveStatus.REFUSE;
        }
        return ApplyLiveStatus.WAIT_CHECK;
    }

    public int getCode() {
        return mCode;
    }
}
