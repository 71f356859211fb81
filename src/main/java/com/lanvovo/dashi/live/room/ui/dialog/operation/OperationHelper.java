package com.lanvovo.dashi.live.room.ui.dialog.operation;

import android.content.Context;

import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.ui.dialog.seatup.SeatUpOperationDialog;
import com.lanvovo.dashi.live.room.ui.dialog.seatup.SeatUpUserOperator;
import com.lanvovo.dashi.live.room.user.action.selection.operation.BaseOperations;

/**
 * 上麦用户资料弹窗的高级操作：按上麦用户的麦克风、摄像头状态给出可选操作（UserSeatUpOperationDialog 用）。
 */
public class OperationHelper {

    private final Context context;

    public OperationHelper(Context context) {
        this.context = context;
    }

    /**
     * The seat-up menu for the user shown, filtered by its mic and camera state; which entries the
     * viewer may use is decided by the dialog afterwards.
     *
     * @param role      the viewer's role
     * @param roleState the role of the user shown
     * @param operator  the shown user's state
     */
    public BaseOperations getOperations(UserRoleState role, UserRoleState roleState, SeatUpUserOperator operator) {
        SeatUpOperationDialog operations = new SeatUpOperationDialog(context, roleState, operator) {
        };
        return operations.addFilter(operations.new Listener());
    }
}
