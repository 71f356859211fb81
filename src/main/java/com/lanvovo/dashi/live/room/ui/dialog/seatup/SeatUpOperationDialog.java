/*
 * Builds the operation menu for a user who is on a seat, with several entries keyed by resource
 * ids. Both entries of each mic and camera toggle pair are added, and camera entries only while
 * LiveRoomManager reports the live as started. Listener then removes whichever toggle entry does
 * not match the operator's current mic and camera state. Subclasses supply what is left abstract.
 */
package com.lanvovo.dashi.live.room.ui.dialog.seatup;

import android.content.Context;
import android.content.res.Resources;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.user.action.selection.operation.BaseOperations;
import com.lanvovo.dashi.live.room.user.action.selection.operation.OperationFilter2;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * desc : 上麦用户操作弹窗
 */

public abstract class SeatUpOperationDialog extends BaseOperations {
    public SeatUpOperationDialog(Context context, UserRoleState user, SeatUpUserOperator operator) {
        super(context, user, operator);
    }

    /**
     * Reads the live-started flag from the LiveRoomManager singleton.
     */
    public boolean isOnSeat() {
        return LiveRoomManager.getInstance().isLiveStarted();
    }

    @Override
    public SeatUpUserOperator getOperator() {
        // The cast relies on the operator passed to the constructor, which is typed
        // SeatUpUserOperator.
        return (SeatUpUserOperator) super.getOperator();
    }

    @Override
    protected List<OperationModel> buildOperations(Context context) {
        Resources res = context.getResources();
        ArrayList<OperationModel> list = new ArrayList<>();
        list.add(new OperationModel(res.getString(R.string.live_room_user_seat_up_operation_enable_mic), R.id.live_room_enable_mic));
        list.add(new OperationModel(res.getString(R.string.live_room_user_seat_up_operation_disable_mic), R.id.live_room_disable_mic));
        // Camera toggles exist only while the live is started, and filter applies the same check.
        if (LiveRoomManager.getInstance().isLiveStarted()) {
            list.add(new OperationModel(res.getString(R.string.live_room_user_seat_up_operation_enable_camera), R.id.live_room_enable_camera));
            list.add(new OperationModel(res.getString(R.string.live_room_user_seat_up_operation_disable_camera), R.id.live_room_disable_camera));
        }
        list.add(new OperationModel(getOperationString(R.string.live_room_operation_please_leave_seat), R.id.live_room_please_leave_seat));
        list.add(new OperationModel(res.getString(R.string.live_room_user_seat_up_operation_user_home), R.id.live_room_watch_home));
        list.add(new OperationModel(res.getString(R.string.live_room_user_seat_up_operation_more), R.id.live_room_more));
        list.add(new OperationModel(getOperationString(R.string.live_room_operation_jump_top_seat), R.id.live_room_jump_top_seat));
        list.add(new OperationModel(res.getString(R.string.live_room_operation_kick_out_queue), R.id.live_room_kick_out_queue));
        list.add(new OperationModel(getOperationString(R.string.live_room_follow_go), R.id.live_room_follow, R.color.base_txt_color_blue));
        list.add(new OperationModel(getOperationString(R.string.live_room_following), R.id.live_room_following, R.color.base_txt_color_normal_second3));
        list.add(new OperationModel(getOperationString(R.string.live_room_operation_ban_talk), R.id.live_room_ban_talk));
        list.add(new OperationModel(getOperationString(R.string.live_room_operation_cancel_ban_talk), R.id.live_room_cancel_ban_talk, R.color.base_text_color_red2));
        list.add(new OperationModel(getOperationString(R.string.live_room_operation_invitation_seat_up), R.id.live_room_invitation_seat_up));
        list.add(new OperationModel(getOperationString(R.string.live_room_operation_kick_out_room), R.id.live_room_kick_out_room));
        list.add(new OperationModel(getOperationString(R.string.live_room_operation_setup_manager), R.id.live_room_setup_manager));
        list.add(new OperationModel(getOperationString(R.string.live_room_operation_cancel_setup_manager), R.id.live_room_cancel_setup_manager));
        return list;
    }

    /**
     * An inner class, so filter reads the enclosing dialog's operator.
     */
    public class Listener implements OperationFilter2 {

        @Override
        public boolean accepts(UserRoleEnum role) {
            // The filter is applied only to users whose role is SEAT_UP_USER.
            return role == UserRoleEnum.SEAT_UP_USER;
        }

        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState user, LinkedHashMap<Integer, OperationModel> operations) {
            boolean micEnable = getOperator().isMicOn();
            boolean cameraEnable = getOperator().isCameraOn();
            if (micEnable) {
                operations.remove(R.id.live_room_enable_mic);
            } else {
                operations.remove(R.id.live_room_disable_mic);
            }
            // Camera ids are touched only when the live is started, matching how buildOperations
            // adds them.
            if (LiveRoomManager.getInstance().isLiveStarted()) {
                if (cameraEnable) {
                    operations.remove(R.id.live_room_enable_camera);
                } else {
                    operations.remove(R.id.live_room_disable_camera);
                }
            }
            return operations;
        }
    }
}
