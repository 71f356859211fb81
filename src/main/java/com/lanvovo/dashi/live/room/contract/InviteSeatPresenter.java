package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.ConfirmDialog;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

/**
 * Every call returns a Observable wrapping its result rather than the result itself.
 */
public interface InviteSeatPresenter extends RoomComponent {
    /**
     * The seat is a boxed Integer here, so null can be passed. setSeatLock takes the seat as a
     * String.
     */
    Observable<HttpModel> sendInvite(final Integer seat, String userId, String nickName, String avatar);

    Observable<HttpModel> submitRoomInfo(final String nickName, final String gender, final String birthday, final boolean isInterpret);

    Observable<HttpModel> checkSeat(final String roomId);

    Observable<HttpModel> loadSeatInfo(final String roomId);

    Observable<HttpModel> queryRoomInfo(final String keyword);

    Observable<HttpModel> cancelSeat(final String id);

    /**
     * The seat is a String here, unlike the Integer seat in sendInvite.
     */
    Observable<HttpModel> setSeatLock(final String seat, final boolean lock);

    Observable<HttpModel> getUserCard(final String userId);

    Observable<HttpModel> getRoomStatus(final String rid);

    /**
     * Yields a ConfirmDialog.Result rather than an HttpModel.
     */
    Observable<ConfirmDialog.Result> confirm(final String title, final boolean secondButtonOnly);

    /**
     * Unlike most calls here, the HttpModel is typed with IMApplySeatWrapperModel.
     */
    Observable<HttpModel<IMApplySeatWrapperModel>> applyInviteSeat(IMInviteSitModel model);

    /**
     * Yields a RoomQuestionModel directly, with no HttpModel around it.
     */
    Observable<RoomQuestionModel> fetchQuestion(final String roomId, final boolean desChecked);

    Observable<HttpModel> sometimesNaive(final String listenerId);

    Observable<HttpModel> getSeatDetail(final String rid);

    Observable<HttpModel> reportSeat(final String nickName, final String phone, final String remark);

    Observable<HttpModel> fetchInviteStatus(String roomId);
}
