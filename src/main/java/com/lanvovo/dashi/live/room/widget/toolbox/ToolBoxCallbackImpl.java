/*
 * Handles toolbox actions, mostly by showing one fixed toast whose text comes from a string
 * resource resolved once in the constructor. The two "close mic until live end" actions act only
 * for managers: they remove someone from the seat queue through LiveRouter and broadcast an
 * "extra_close_drawer" intent; for anyone else they fall back to the toast. Manager status is read
 * from the room's send user on each call and can be forced true with setManageOverride. Seven-day
 * compensation resets seats through the room component provider, device detail does nothing, and
 * no method uses its role argument.
 */
package com.lanvovo.dashi.live.room.widget.toolbox;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;

import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

public class ToolBoxCallbackImpl implements ToolBoxCallback {

    /**
     * Resolved once at construction and shared by every toast-showing action, so later changes to
     * the resource are not seen by this instance.
     */
    private final String title;

    /**
     * Field initialisers run before the constructor body, so this context is already set when the
     * constructor resolves the title.
     */
    private final Context appContext = AppContextHolder.getInstance().getContext();

    /**
     * When true, isManager returns true whatever the user type is; it is false until
     * setManageOverride is called.
     */
    private boolean manageOverride;

    public ToolBoxCallbackImpl(@StringRes int title) {
        this.title = appContext.getResources().getString(title);
    }

    private void showToast() {
        ToastUtils2.showToast(appContext, title);
    }

    /**
     * Evaluated on every call rather than cached, so a new send user or override value takes
     * effect on the next action. The send user must be non-null, since getUserType is called on it
     * directly.
     */
    private boolean isManager() {
        // 用户类型 2 视为有管理权限
        return RoomComponentManager.getInstance().getSendUser().getUserType() == 2
                || manageOverride;
    }

    public void setManageOverride(boolean manageOverride) {
        this.manageOverride = manageOverride;
    }

    @Override
    public void onChangeTopicBoard(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void onLockTopicBoard(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void onExclusiveRecommend(UserRoleEnum role) {
        showToast();
    }

    /**
     * Empty body, so this toolbox entry has no visible effect.
     */
    @Override
    public void onDeviceDetail(UserRoleEnum role, String deviceNickname) {

    }

    @Override
    public void onSendGift(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void onSwitchCallMode(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void onEarpieceMode(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void onMirrorMode(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void onAspectRatio(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void onPermissionSetting(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void onSevenDayCompensation(UserRoleEnum role) {
        // Delegates to the component provider's seat reset with no manager check and no toast.
        RoomComponentManager.getInstance().getComponentProvider().onSeatReset();
    }

    @Override
    public void onQueueMic(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void onMasterCloseMic(UserRoleEnum role) {
        // Managers get the queue kick first and then the broadcast carrying the
        // "extra_close_drawer" action; non-managers only see the toast.
        if (isManager()) {
            LiveRouter.kickOutFromSeatQueue();
            BroadcastUtils.sendBroadcast2(new Intent("extra_close_drawer"));
        } else {
            showToast();
        }
    }

    @Override
    public void onFanCloseMic(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void onFanCloseMicUntilLiveEnd(UserRoleEnum role) {
        // Same manager branch as onMasterCloseMic, including the same broadcast.
        if (isManager()) {
            LiveRouter.kickOutFromSeatQueue();
            BroadcastUtils.sendBroadcast2(new Intent("extra_close_drawer"));
        } else {
            showToast();
        }
    }

    @Override
    public void followCard(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void baZiPaiPan(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void ziWeiPaiPan(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void tarot(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void mic(UserRoleEnum role) {
        showToast();
    }

    @Override
    public void camera(UserRoleEnum role) {
        showToast();
    }
}
