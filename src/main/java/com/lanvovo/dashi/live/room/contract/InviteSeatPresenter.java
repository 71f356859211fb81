package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.ConfirmDialog;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Wwwwwwwww;

/**
 * Every call returns a Wwwwwwwww wrapping its result rather than the result itself.
 */
public interface InviteSeatPresenter extends RoomComponent {
    /**
     * The seat is a boxed Integer here, so null can be passed. setSeatLock takes the seat as a
     * String.
     */
    Wwwwwwwww<HttpModel> sendInvite(final Integer seat, String userId, String nickName, String avatar);

    Wwwwwwwww<HttpModel> submitRoomInfo(final String nickName, final String gender, final String birthday, final boolean isInterpret);

    Wwwwwwwww<HttpModel> checkSeat(final String roomId);

    Wwwwwwwww<HttpModel> loadSeatInfo(final String roomId);

    Wwwwwwwww<HttpModel> queryRoomInfo(final String keyword);

    Wwwwwwwww<HttpModel> cancelSeat(final String id);

    /**
     * The seat is a String here, unlike the Integer seat in sendInvite.
     */
    Wwwwwwwww<HttpModel> setSeatLock(final String seat, final boolean lock);

    Wwwwwwwww<HttpModel> getUserCard(final String userId);

    Wwwwwwwww<HttpModel> getRoomStatus(final String rid);

    /**
     * Yields a ConfirmDialog.Result rather than an HttpModel.
     */
    Wwwwwwwww<ConfirmDialog.Result> confirm(final String title, final boolean secondButtonOnly);

    /**
     * Unlike most calls here, the HttpModel is typed with IMApplySeatWrapperModel.
     */
    Wwwwwwwww<HttpModel<IMApplySeatWrapperModel>> applyInviteSeat(IMInviteSitModel model);

    /**
     * Yields a RoomQuestionModel directly, with no HttpModel around it.
     */
    Wwwwwwwww<RoomQuestionModel> fetchQuestion(final String roomId, final boolean desChecked);

    Wwwwwwwww<HttpModel> sometimesNaive(final String listenerId);

    Wwwwwwwww<HttpModel> getSeatDetail(final String rid);

    Wwwwwwwww<HttpModel> reportSeat(final String nickName, final String phone, final String remark);

    Wwwwwwwww<HttpModel> fetchInviteStatus(String roomId);
}
