/*
 * Declares fifteen boolean queries, one per entry of a user action menu, each telling whether that
 * entry was clicked, from opening the user's home to enabling the camera.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

/**
 * 用户操作菜单中各项是否被点击。
 */
public interface UserMenuActions {
    boolean isClickUserHome();
    boolean isClickKickOutRoom();
    boolean isClickSetupManager();
    boolean isClickCancelSetupManager();
    boolean isClickForbidTalk();
    boolean isClickCancelForbidTalk();
    boolean isClickKickOutQueue();
    boolean isClickInviteSeatUp();
    boolean isClickLeaveSeat();
    boolean isClickJumpTopSeat();
    boolean isClickDisableMic();
    boolean isClickDisableCamera();
    boolean isClickFollowUser();
    boolean isClickEnableMic();
    boolean isClickEnableCamera();
}
