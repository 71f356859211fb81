/*
 * Builds the seat menu for a user on a seat by overriding filterOperations from the seat dialog
 * base. The given index map is ignored. Items appear only when the base dialog reports a seat-up
 * role whose role info has manager authority: either a disable-mic or an enable-mic entry, chosen
 * by the current mic state, plus leave-seat.
 */
package com.lanvovo.dashi.live.room.user.seatmenu;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleInfo;
import com.lanvovo.dashi.live.room.ui.dialog.operation.OperationCallback;
import com.lanvovo.dashi.live.room.ui.dialog.seatoperation.SeatUpOperationDialog;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SeatUpOperationProvider extends SeatUpOperationDialog {
    public SeatUpOperationProvider(Context context, UserRoleInfo targetUserRoleType, OperationCallback callback) {
        super(context, targetUserRoleType, callback);
    }

    private ArrayList<OperationModel> createEmptyOperations() {
        return new ArrayList<>();
    }

    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> indexedOperation) {
        // Any other role, or a seat-up role without manager authority, gets an empty list.
        if (getUserRole() != UserRoleEnum.SEAT_UP_USER || !getUserRoleInfo().isHasManagerAuthority()) {
            return createEmptyOperations();
        }

        // The two mic toggles sit at indexes 0 and 1 so that the step below can drop one of them
        // by position.
        List<OperationModel> operationModels = new ArrayList<>();
        operationModels.add(new OperationModel(getString(R.string.live_room_user_seat_up_operation_disable_mic_me), R.id.live_room_disable_mic_me));
        operationModels.add(new OperationModel(getString(R.string.live_room_user_seat_up_operation_enable_mic_me), R.id.live_room_enable_mic_me));
        operationModels.add(new OperationModel(getString(R.string.live_room_user_seat_up_operation_leave_seat_me), R.id.live_room_leave_seat));

        // 只保留与当前麦克风状态对应的一个开关操作
        if (getUserRoleInfo().isMicOn()) {
            // Mic on: index 1 (enable) is removed, leaving disable-mic and then leave-seat.
            operationModels.remove(1);
        } else {
            // Mic off: index 0 (disable) is removed, leaving enable-mic and then leave-seat.
            operationModels.remove(0);
        }

        return operationModels;
    }
}
