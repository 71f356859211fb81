/*
 * Declares the room's server requests as RxJava Observables, each keyed by a room id except
 * acceptInvite, which takes the invite model itself. Most calls yield a raw HttpModel, while the
 * dialog and question calls return RoomDialogResult and RoomQuestionModel directly.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.result.RoomDialogResult;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

public interface RoomHttpApi extends RoomComponent {

    Observable<HttpModel> enterRoom(String roomId);

    Observable<HttpModel> leaveRoom(String roomId);

    Observable<HttpModel> queryImmediateStatus(String roomId);

    Observable<HttpModel> finishImmediate(String roomId);

    Observable<HttpModel> refreshRoom(String roomId);

    Observable<HttpModel> sometimesNaive(String roomId, boolean isOpen);

    Observable<HttpModel> showNotice(String roomId);

    Observable<HttpModel> joinSeat(String roomId, String sourceId, String userId, boolean random);

    /**
     * Unlike the other seat and invite calls, this response is typed, so callers read the
     * IMApplySeatWrapperModel payload straight from the HttpModel without casting.
     */
    Observable<HttpModel<IMApplySeatWrapperModel>> acceptInvite(IMInviteSitModel inviteSitModel);

    Observable<HttpModel> invite(Integer inviteType, String roomId, String userId, String step);

    Observable<HttpModel> kick(String roomId, String userId, String type);

    Observable<HttpModel> leaveImmediate(String roomId);

    Observable<RoomDialogResult> getRoomDialog(String roomId, boolean isAction);

    Observable<RoomQuestionModel> getRoomQuestion(String roomId, boolean isKeyword);

    Observable<HttpModel> closeRoom(String roomId);

    Observable<HttpModel> reportWebrtc(String roomId);
}
