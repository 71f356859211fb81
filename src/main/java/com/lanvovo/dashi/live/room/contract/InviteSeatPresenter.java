/*
 * Declares the room component's seat and moderation requests. Each call hands back an RxJava
 * Observable that the caller subscribes to for the outcome. Most members emit an untyped
 * HttpModel. A few emit typed results instead: a wrapped IMApplySeatWrapperModel, a bare
 * RoomQuestionModel, or the dialog's AnalyzeRequest. The declarations impose no order of calls.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.QuestionInfoDialog;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

/**
 * Every call returns a Observable wrapping its result rather than the result itself.
 */
public interface InviteSeatPresenter extends RoomComponent {
    /**
     * The seat is a boxed Integer, so null can be passed; what a null seat does rests with the
     * implementation.
     */
    Observable<HttpModel> leaveSeat2(final Integer seat, String userId, String nickName, String avatar);

    Observable<HttpModel> kickOutSeatQueueConfirmed(final String nickName, final String gender, final String birthday, final boolean isInterpret);

    Observable<HttpModel> addRoomManager2(final String roomId);

    Observable<HttpModel> kickOutRoom2(final String roomId);

    Observable<HttpModel> removeRoomManager2(final String keyword);

    Observable<HttpModel> jumpToTopSeat(final String id);

    /**
     * Here the seat is a String, not the Integer taken by leaveSeat2, so callers must convert
     * between the two forms.
     */
    Observable<HttpModel> kickOutSeatQueue(final String seat, final boolean lock);

    Observable<HttpModel> cancelSpeakForbidden(final String userId);

    Observable<HttpModel> leaveSeatAsSpeaker(final String rid);

    /**
     * Yields the request the question info dialog returns rather than an HttpModel.
     */
    Observable<QuestionInfoDialog.AnalyzeRequest> showSeatUpUserProfileDialog(final String title, final boolean secondButtonOnly);

    /**
     * The HttpModel is typed on IMApplySeatWrapperModel, so subscribers read the body without the
     * cast the raw HttpModel members need.
     */
    Observable<HttpModel<IMApplySeatWrapperModel>> seatUpInvitedUser(IMInviteSitModel model);

    /**
     * Emits RoomQuestionModel directly, not wrapped in HttpModel like its neighbours.
     */
    Observable<RoomQuestionModel> getSeatUpUserProfile(final String roomId, final boolean desChecked);

    Observable<HttpModel> showSeatOperationDialog(final String listenerId);

    Observable<HttpModel> inviteUserSeatUp2(final String rid);

    Observable<HttpModel> showKickOutSeatQueueDialog(final String nickName, final String phone, final String remark);

    Observable<HttpModel> forbidSpeak2(String roomId);
}
