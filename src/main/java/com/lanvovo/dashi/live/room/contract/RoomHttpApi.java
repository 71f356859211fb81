package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.result.RoomDialogResult;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Wwwwwwwww;

/**
 * Room-level server calls exposed as a room component. Each returns a reactive source, so nothing
 * is sent until a caller subscribes.
 */
public interface RoomHttpApi extends RoomComponent {

    /**
     * Takes the room id as given. Entering and leaving are separate calls, so a caller that enters
     * should also call leaveRoom when it goes.
     */
    Wwwwwwwww<HttpModel> enterRoom(String roomId);

    Wwwwwwwww<HttpModel> leaveRoom(String roomId);

    Wwwwwwwww<HttpModel> queryImmediateStatus(String roomId);

    Wwwwwwwww<HttpModel> finishImmediate(String roomId);

    Wwwwwwwww<HttpModel> refreshRoom(String roomId);

    Wwwwwwwww<HttpModel> sometimesNaive(String roomId, boolean isOpen);

    Wwwwwwwww<HttpModel> showNotice(String roomId);

    /**
     * Requests a seat for userId in roomId. sourceId and the random flag are passed through
     * unchanged.
     */
    Wwwwwwwww<HttpModel> joinSeat(String roomId, String sourceId, String userId, boolean random);

    /**
     * The only seat call here whose result carries a typed body, the apply-seat wrapper built from
     * the invite.
     */
    Wwwwwwwww<HttpModel<IMApplySeatWrapperModel>> acceptInvite(IMInviteSitModel inviteSitModel);

    Wwwwwwwww<HttpModel> invite(Integer inviteType, String roomId, String userId, String step);

    Wwwwwwwww<HttpModel> kick(String roomId, String userId, String type);

    Wwwwwwwww<HttpModel> leaveImmediate(String roomId);

    /**
     * Unlike the HttpModel calls, this resolves straight to a dialog result.
     */
    Wwwwwwwww<RoomDialogResult> getRoomDialog(String roomId, boolean isAction);

    Wwwwwwwww<RoomQuestionModel> getRoomQuestion(String roomId, boolean isKeyword);

    Wwwwwwwww<HttpModel> closeRoom(String roomId);

    Wwwwwwwww<HttpModel> reportWebrtc(String roomId);
}
