/*
 * Operator that reports a seated user's mic and camera state and whether operations are enabled.
 */
package com.lanvovo.dashi.live.room.ui.dialog.seatup;

import com.lanvovo.dashi.live.room.user.action.selection.UserOperator;

public interface SeatUpUserOperator extends UserOperator {
    boolean isMicOn();

    boolean isOperationEnabled();

    boolean isCameraOn();
}
