/*
 * Turns each Boolean result of a dialog action into user feedback and passes the value on
 * unchanged. On success it dismisses the seat-up dialog and picks a toast from the click flags
 * that ApplyOperationFunction stored on the component. On failure it shows the failure toast.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.UserSeatUpOperationDialog;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import io.reactivex.functions.Function;

// 处理操作结果
class OperationResultFunction implements Function<Boolean, Boolean> {
    final RoomUserStatusFunction owner;
    final UserSeatUpOperationDialog dialog;

    OperationResultFunction(RoomUserStatusFunction function, UserSeatUpOperationDialog dialog) {
        this.owner = function;
        this.dialog = dialog;
    }

    @Override
    public Boolean apply(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            dialog.dismissDialog();
            // With no stored flags, success shows no toast. A follow click gets the follow
            // message, a user-home click gets none, and any other click gets the generic success
            // message.
            if(owner.component.roomUserHelper != null){
                if (owner.component.roomUserHelper.isClickFollowUser()) {
                    ToastUtils2.showLongToast(owner.component.getContext(), R.string.live_room_follow_success);
                } else if (!owner.component.roomUserHelper.isClickUserHome()){
                    ToastUtils2.showLongToast(owner.component.getContext(), R.string.base_operation_success);
                }
            }
        } else {
            ToastUtils2.showLongToast(owner.component.getContext(), R.string.base_operation_fail);
        }
        // Returned as is so the subscriber still sees the outcome.
        return aBoolean;
    }
}
