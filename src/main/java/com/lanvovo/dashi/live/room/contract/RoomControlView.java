/*
 * Room component contract joining room lifecycle calls (enter, exit, start, stop, ready, load
 * finish) with seat application, access and open checks, and confirm dialogs. It also declares
 * handlers for incoming paid and free connect, server card, out-seat and voice call instruction
 * models. Checks on seat state, room access, online state and room open status return Observable
 * of Boolean, while canApply answers synchronously.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.contract.backpress.InviteSeatView;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ApplyForSeatComponent;
import com.lanvovo.dashi.live.room.ui.dialog.confirm.ImageConfirmDialog;
import com.lanvovo.dashi.livestream.model.IMFreeConnectModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMPaidConnectModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

/**
 * Extending InviteSeatView obliges every implementer to also provide all the invite members.
 */
public interface RoomControlView extends RoomComponent, InviteSeatView {
    Observable<ImageConfirmDialog.Result> getConfirmDialog();

    void showTip(String tip);

    /**
     * The application outcome is reported through ApplyForSeatComponent.SeatCallback rather than a
     * returned stream.
     */
    void applyForSeat(final String id, final ApplyForSeatComponent.SeatCallback callback);

    void onApplyStart();

    /**
     * The int type picks which confirm dialog to load; subscribers receive that dialog's Result.
     */
    Observable<ImageConfirmDialog.Result> loadConfirmDialogByType(int type);

    Observable<Boolean> checkSeatState(final String roomId, final boolean changeSeat);

    /**
     * Returns a ObservableSource, a different type from the Observable used by the other async members.
     */
    ObservableSource<Boolean> setMicEnabled(final boolean isEnable);

    void onRoomReady();

    void onEnterRoom();

    void onExitRoom();

    /**
     * Redeclared from InviteSeatView with the same signature, so one implementation satisfies both
     * interfaces.
     */
    @Override
    void refreshInvite();

    Observable<Boolean> observeOnline();

    void refreshControls();

    void hideControls();

    /**
     * changeSeat has the same role here as in checkSeatState; sourceName is passed alongside it.
     */
    Observable<Boolean> checkRoomAccess(String sourceName, boolean changeSeat);

    void showRoomError(final String errorMsg);

    void setUserCount(int count);

    void onPaidConnect(final IMPaidConnectModel model);

    void onFreeConnect(final IMFreeConnectModel model);

    void goUCenter(String uid);

    void onServerCard(final IMServerCardModel model);

    void onOutSeat(final IMOutSitModel model);

    void onVocCallInstruct(final IMUserVocCallInstructModel model);

    void goLogin();

    void cancelLiveNotification();

    void onLiveCurrent(final LiveCurrentModel model);

    Observable<Boolean> checkRoomOpen();

    boolean canApply();

    /**
     * Takes a statistics model, a boolean flag and a type string together.
     */
    void reportStatistics(StatisticsourceModel model, boolean bool, String type);

    void onStop();

    void onStart();

    void onLoadFinish();

    void hideLoading();

    void tooSimple(IMServerCardModel model);
}
