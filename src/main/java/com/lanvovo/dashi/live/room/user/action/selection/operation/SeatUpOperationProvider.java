/*
 * Builds the menu a seated user sees for their own seat: microphone, camera and leave-seat
 * entries. It ignores the map it is given and builds a fresh list. It then drops one entry from
 * each on/off pair by list index, based on the operator's current state and on whether speaking is
 * permitted in the room.
 */
package com.lanvovo.dashi.live.room.user.action.selection.operation;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.dialog.seatup.SeatUpOperationDialog;
import com.lanvovo.dashi.live.room.ui.dialog.seatup.SeatUpUserOperator;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 上座操作提供者
 */
public class SeatUpOperationProvider extends SeatUpOperationDialog {

    public SeatUpOperationProvider(Context context, UserRoleState role, SeatUpUserOperator operator) {
        super(context, role, operator);
    }

    /**
     * Returns a new mutable list on every call.
     */
    private ArrayList<OperationModel> emptyList() {
        return new ArrayList<>();
    }

    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> ops) {
        // Any role other than SEAT_UP_USER gets no entries at all.
        if (getUserRole() != UserRoleEnum.SEAT_UP_USER) {
            return emptyList();
        }

        List<OperationModel> models = new ArrayList<>();
        // 关闭麦克风
        models.add(new OperationModel(getString(R.string.live_room_user_seat_up_operation_disable_mic_me),
                R.id.live_room_disable_mic_me));
        // 开启麦克风
        models.add(new OperationModel(getString(R.string.live_room_user_seat_up_operation_enable_mic_me),
                R.id.live_room_enable_mic_me));
        // 开启摄像头
        if (LiveRoomManager.getInstance().isSpeakPermitted()) {
            models.add(new OperationModel(getString(R.string.live_room_user_seat_up_operation_enable_camera_me),
                    R.id.live_room_enable_camera_me));
            // 停用摄像头
            models.add(new OperationModel(getString(R.string.live_room_user_seat_up_operation_disable_camera_me),
                    R.id.live_room_disable_camera_me));
        }
        // 离开麦位
        models.add(new OperationModel(getString(R.string.live_room_user_seat_up_operation_leave_seat_me),
                R.id.live_room_leave_seat));

        // 移除开启麦克风
        if (getOperator().isMicOn()) {
            // Removal by index depends on the exact add order above. With the mic on, index 1 is
            // enable-mic, so disable-mic stays; with it off, index 0 is disable-mic, so enable-mic
            // stays.
            models.remove(1);
        } else {
            // 移除关闭麦克风
            models.remove(0);
        }
        // 摄像头两项只保留其一
        if (LiveRoomManager.getInstance().isSpeakPermitted()) {
            // After the mic removal the camera pair sits at indexes 1 and 2, e.g. [disableMic,
            // enableCam, disableCam, leave]. Removing 1 keeps disable-camera and removing 2 keeps
            // enable-camera. Without speak permission the pair was never added and this block is
            // skipped.
            if (getOperator().isOperationEnabled()) {
                // 移除开启摄像头
                models.remove(1);
            } else {
                // 移除关闭摄像头
                models.remove(2);
            }
        }
        return models;
    }
}
