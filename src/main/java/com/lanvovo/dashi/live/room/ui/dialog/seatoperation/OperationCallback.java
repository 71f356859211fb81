package com.lanvovo.dashi.live.room.ui.dialog.seatoperation;

import com.lanvovo.dashi.live.room.user.operation.seatmenu.BaseOperationCallback;

public interface OperationCallback extends BaseOperationCallback {

    /**
     * 判断 Target User 是否开麦。
     *
     * @return 是否开麦
     */
    boolean isMicOn();

    /**
     * Reports whether the target user currently holds a seat; unlike the other checks here, it is
     * not read by the seat-up filter.
     */
    boolean isSeatUpUser();

    /**
     * 判断 Target User 是否开摄像头。
     *
     * @return 是否开摄像头
     */
    boolean isCameraOn();
}
