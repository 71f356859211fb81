package com.lanvovo.dashi.live.room.contract.backpress;

import com.lanvovo.dashi.livestream.model.IMInviteSitModel;

import com.talvavan.lingjidashi.base.lib.SafeClick;

import io.reactivex.Observable;

/**
 * Seat-invite view contract. RoomControlView extends it and redeclares refreshInvite.
 */
public interface InviteSeatView {
    void refreshInvite();

    /**
     * Seat availability comes back as a Observable of Boolean, not as a plain boolean.
     */
    Observable<Boolean> isSeatAvailable();

    void handleInvite(IMInviteSitModel model, SafeClick.VoidCallback callback);

    void showInviteSeat();

    void clearInvite();

    void hideInviteView();

    void showInviteToast(String msg);

    void dismissInvite();
}
