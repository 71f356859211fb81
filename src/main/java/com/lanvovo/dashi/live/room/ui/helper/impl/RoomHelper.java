package com.lanvovo.dashi.live.room.ui.helper.impl;

import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;

import io.reactivex.Observable;

/**
 * 直播间的提示与离开房间：RoomUiHelperImpl 实现，MinImHelper（小窗收到的 IM 指令）调用。
 */
public interface RoomHelper {

    /**
     * Quits the room's IM group and leaves the room; true when done (or when there is no room).
     */
    Observable<Boolean> checkImGroupValid();

    void showFreezeTip();

    void showForbidSpeakTip();

    void showTipDialog(String tip);

    /**
     * Leaves the room (the live is over), ignoring the result.
     */
    void checkImGroupAndLeave();

    void onKickedOut();

    void showForceOffline();

    void showInviteSit(IMInviteSitModel model, VoidCallback callback);
}
