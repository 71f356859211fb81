/*
 * Declares the apply-call screen callbacks: loading and dialog control, messages, panel hiding, a
 * Rx check that apply-call is enabled, and seat invitations reported through a callback.
 */
package com.lanvovo.dashi.live.room.applycall;

import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.talvavan.lingjidashi.base.lib.event.bus2.ActionCallback;

import io.reactivex.Observable;

public interface ApplyCallContract {
    void showLoading();
    void hideLoading();

    void dismissDialog();

    Observable<Boolean> checkApplyCallEnabled();
    void inviteSit(IMInviteSitModel message,ActionCallback callback);
    void onInviteCanceled();
    void showMessage(String msg);
    void hidePanel();

}
