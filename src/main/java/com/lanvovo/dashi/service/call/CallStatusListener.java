/*
 * Callback for call status changes, with a setter for the target id.
 */
package com.lanvovo.dashi.service.call;

public interface CallStatusListener {
    /**
     * 通话状态已更改
     * @param status callStatus
     */
    void onCallStatusChanged(String status);

    void setTargetId(String id);
}
