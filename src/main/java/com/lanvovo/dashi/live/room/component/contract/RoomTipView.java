package com.lanvovo.dashi.live.room.component.contract;

import io.reactivex.Observable;

/**
 * The room's tip component, as the component manager and the other components reach it: it tells
 * a kicked-out user so, shows the room's tips and prompts (login, frozen account, forbidden
 * speech, paid call, seat-up, bazi) and runs the host card's actions (follow, links, user center,
 * close confirmation).
 */
public interface RoomTipView {

    void showKickOutTip();

    /**
     * Opens userId's user card (with its operations when showOperation); emits whether an
     * operation picked there succeeded.
     */
    Observable<Boolean> requestUserInfo(String userId, boolean showOperation);

    void showBaziDialog();

    void showLoginTip();

    void openSeatUpTip();

    void showFrozenTip();

    void showInputTip();

    void goLogin();

    void showForbidSpeakTip();

    /**
     * The per-minute price of a paid call; onConfirm runs when the user goes on.
     */
    void showPaidCallDialog(String price, Runnable onConfirm);

    void showQuitSeatDialog();

    void showTip(String tip);

    /**
     * Follows the room's host; emits whether it succeeded.
     */
    Observable<Boolean> followHost();

    void openUrl(String url);

    void goUCenter(String userId);

    /**
     * Asks before leaving the room; emits true when the user confirmed.
     */
    Observable<Boolean> confirmClose();
}
