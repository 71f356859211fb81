/*
 * Builds the full set of operation menu entries for a user on a seat, then narrows them to the
 * entries that fit that user's current microphone and camera state. buildOperations produces every
 * candidate entry, keyed by view id. OperationProcessor, an inner class tied to a dialog instance,
 * reads the mic and camera state from the dialog's callback and removes the opposing toggle from
 * the id-keyed map it is given. It only claims the SEAT_UP_USER role. Camera entries exist only in
 * a video live room, and the same room check guards both adding and filtering them.
 */
package com.lanvovo.dashi.live.room.ui.dialog.seatoperation;

import android.content.Context;
import android.content.res.Resources;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleInfo;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.user.operation.seatmenu.dialog.BaseOperationDialog;
import com.lanvovo.dashi.live.room.user.seatmenu.RoleOperationsProvider;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class SeatUpOperationDialog extends BaseOperationDialog {

    public SeatUpOperationDialog(
            Context context,
            UserRoleInfo targetUserRoleType,
            OperationCallback callback) {
        super(context, targetUserRoleType, callback);
    }

    /**
     * Both the enable and disable variants of each toggle are added here. Only filterOperations
     * decides which one of each pair stays, so the list itself does not depend on the target
     * user's state.
     */
    @Override
    protected List<OperationModel> buildOperations(Context context) {
        Resources res = context.getResources();
        List<OperationModel> models = new ArrayList<>();
        models.add(new OperationModel(res.getString(R.string.live_room_user_seat_up_operation_enable_mic), R.id.live_room_enable_mic));
        models.add(new OperationModel(res.getString(R.string.live_room_user_seat_up_operation_disable_mic), R.id.live_room_disable_mic));
        // In a non-video room the camera pair is never added, so only the microphone toggle
        // reaches filtering.
        if (LiveRoomManager.getInstance().isVideoLive()) {
            models.add(new OperationModel(res.getString(R.string.live_room_user_seat_up_operation_enable_camera), R.id.live_room_enable_camera));
            models.add(new OperationModel(res.getString(R.string.live_room_user_seat_up_operation_disable_camera), R.id.live_room_disable_camera));
        }
        models.add(new OperationModel(getOperationText(R.string.live_room_operation_please_leave_seat), R.id.live_room_please_leave_seat));
        models.add(new OperationModel(res.getString(R.string.live_room_user_seat_up_operation_user_home), R.id.live_room_watch_home));
        models.add(new OperationModel(res.getString(R.string.live_room_user_seat_up_operation_more), R.id.live_room_more));
        models.add(new OperationModel(getOperationText(R.string.live_room_operation_jump_top_seat), R.id.live_room_jump_top_seat));
        models.add(new OperationModel(res.getString(R.string.live_room_operation_kick_out_queue), R.id.live_room_kick_out_queue));
        models.add(new OperationModel(getOperationText(R.string.live_room_follow_go), R.id.live_room_follow, R.color.base_txt_color_blue));
        models.add(new OperationModel(getOperationText(R.string.live_room_following), R.id.live_room_following, R.color.base_txt_color_normal_second3));
        models.add(new OperationModel(getOperationText(R.string.live_room_operation_ban_talk), R.id.live_room_ban_talk));
        models.add(new OperationModel(getOperationText(R.string.live_room_operation_cancel_ban_talk), R.id.live_room_cancel_ban_talk, R.color.base_text_color_red2));
        models.add(new OperationModel(getOperationText(R.string.live_room_operation_invitation_seat_up), R.id.live_room_invitation_seat_up));
        models.add(new OperationModel(getOperationText(R.string.live_room_operation_kick_out_room), R.id.live_room_kick_out_room));
        models.add(new OperationModel(getOperationText(R.string.live_room_operation_setup_manager), R.id.live_room_setup_manager));
        models.add(new OperationModel(getOperationText(R.string.live_room_operation_cancel_setup_manager), R.id.live_room_cancel_setup_manager));


        return models;
    }

    /**
     * It is non-static so it can call the enclosing dialog's getCallback, which means it can only
     * be created through a dialog instance.
     */
    public class OperationProcessor implements RoleOperationsProvider {

        @Override
        public LinkedHashMap<Integer, OperationModel> filterOperations(UserRoleInfo targetUserRoleType, LinkedHashMap<Integer, OperationModel> indexes) {
            boolean isMicOn = getCallback().isMicOn();
            boolean isCameraOn = getCallback().isCameraOn();

            if (isMicOn) {
                indexes.remove(R.id.live_room_enable_mic);
            } else {
                indexes.remove(R.id.live_room_disable_mic);
            }

            // With the camera on, only "disable camera" is kept. With it off, only "enable camera"
            // is kept.
            if (LiveRoomManager.getInstance().isVideoLive()) {
                if (isCameraOn) {
                    indexes.remove(R.id.live_room_enable_camera);
                } else {
                    indexes.remove(R.id.live_room_disable_camera);
                }
            }
            return indexes;
        }

        @Override
        public boolean supportsRole(UserRoleEnum targetUserRoleEnum) {
            return targetUserRoleEnum == UserRoleEnum.SEAT_UP_USER;
        }
    }

    @Override
    public OperationCallback getCallback() {
        return (OperationCallback) super.getCallback();
    }

    /**
     * It runs the same live-room check that decides whether buildOperations adds the camera
     * entries.
     */
    public boolean isVideoLiveRoom() {
        return LiveRoomManager.getInstance().isVideoLive();
    }
}
