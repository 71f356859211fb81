/*
 * A user menu entry that extends OperationModel with hide and last-item flags and implements every
 * UserMenuActions query. Each query compares this entry's operation id with one fixed resource id.
 * Android gives distinct id names distinct values, so an entry built with R.id.live_room_follow
 * answers true only to isClickFollowUser. An id outside this set answers false to every query.
 */
package com.lanvovo.dashi.live.room.ui.dialog.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.UserMenuActions;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

public class UserOperationModel extends OperationModel implements UserMenuActions {

    /**
     * Java serialization checks this value when reading instances back; changing it makes stored
     * forms unreadable.
     */
    private static final long serialVersionUID = 8604795272917919251L;

    /**
     * 是否隐藏不显示
     */
    private boolean isHide;

    /**
     * 是否最后一个数据
     */
    private boolean isLast;

    /**
     * Builds an entry without an extra image. Both flags start false.
     */
    public UserOperationModel(String name, @IdRes int operationId) {
        super(name, operationId);
    }

    /**
     * Same as above, but also passes a drawable for OperationModel to hold.
     */
    public UserOperationModel(String name, @IdRes int operationId, @DrawableRes int extraImage) {
        super(name, operationId, extraImage);
    }

    public boolean isHide() {
        return isHide;
    }

    public boolean isLast() {
        return isLast;
    }

    /**
     * Nothing shown here reads the flags; they are plain state for whatever lays out the menu.
     */
    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    /**
     * Each query below is one equality test, so the result depends only on the id given at
     * construction.
     */
    @Override
    public boolean isClickSetupManager() {
        return R.id.live_room_setup_manager == getOperationId();
    }

    @Override
    public boolean isClickKickOutRoom() {
        return R.id.live_room_kick_out_room == getOperationId();
    }

    @Override
    public boolean isClickFollowUser() {
        return R.id.live_room_follow == getOperationId();
    }

    @Override
    public boolean isClickJumpTopSeat() {
        return R.id.live_room_jump_top_seat == getOperationId();
    }

    @Override
    public boolean isClickEnableMic() {
        return R.id.live_room_enable_mic == getOperationId();
    }

    @Override
    public boolean isClickDisableMic() {
        return R.id.live_room_disable_mic == getOperationId();
    }

    @Override
    public boolean isClickEnableCamera() {
        return R.id.live_room_enable_camera == getOperationId();
    }

    @Override
    public boolean isClickDisableCamera() {
        return R.id.live_room_disable_camera == getOperationId();
    }

    /**
     * The method and id names differ here: leave seat maps to live_room_please_leave_seat. Forbid
     * talk and user home below map to live_room_ban_talk and live_room_watch_home in the same way.
     */
    @Override
    public boolean isClickLeaveSeat() {
        return R.id.live_room_please_leave_seat == getOperationId();
    }

    @Override
    public boolean isClickForbidTalk() {
        return R.id.live_room_ban_talk == getOperationId();
    }

    @Override
    public boolean isClickCancelForbidTalk() {
        return R.id.live_room_cancel_ban_talk == getOperationId();
    }

    @Override
    public boolean isClickCancelSetupManager() {
        return R.id.live_room_cancel_setup_manager == getOperationId();
    }

    @Override
    public boolean isClickUserHome() {
        return R.id.live_room_watch_home == getOperationId();
    }

    @Override
    public boolean isClickInviteSeatUp() {
        return R.id.live_room_invitation_seat_up == getOperationId();
    }

    @Override
    public boolean isClickKickOutQueue() {
        return R.id.live_room_kick_out_queue == getOperationId();
    }

}
