/*
 * Room-level user actions such as managing room managers, kicking users, muting, moving users on
 * or off seats and showing profiles, each turned into an Observable request on the room view
 * model. Most methods read the room id and live id from getRoomInfoIm() at the moment they are
 * called, then forward them together with the target user and the componentClassName tag. Some
 * actions first show a dialog and send the request only after the user's choice. The role of the
 * local sending user decides whether a dialog appears and what role string is sent.
 * getSeatUpUserProfile builds the RoomQuestionModel that showSeatUpUserProfileDialog hands to
 * QuestionInfoDialog.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.view.View;

import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.contract.InviteSeatPresenter;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.model.OutSeatCase;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.confirm.PlainConfirmDialog;
import com.lanvovo.dashi.live.room.ui.dialog.KickOutSeatConfirmDialog;
import com.lanvovo.dashi.live.room.ui.dialog.OutSeatCaseDialog;
import com.lanvovo.dashi.live.room.ui.dialog.QuestionInfoDialog;
import com.lanvovo.dashi.live.room.ui.dialog.SeatUpCallback;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import io.reactivex.Observable;

/**
 * Holds no mutable state of its own. Every call reads room and role data through the base
 * component, so results follow whatever room info is current when each method runs.
 */
public class UserOperationComponent extends BaseRoomComponent implements InviteSeatPresenter {

    /**
     * Tag passed with every request to the room view model.
     */
    private static final String componentClassName = UserOperationComponent.class.getName();

    /**
     * Binds no views. The component's work is done only through the presenter methods below.
     */
    @Override
    protected void bindView(View rootView) {

    }

    @Override
    public String getTag() {
        // This is the simple class name. It differs from componentClassName, which is the fully
        // qualified name used to tag view model requests.
        return getClass().getSimpleName();
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
    }

    @Override
    protected void initData() {
    }

    @Override
    public Observable<HttpModel> addRoomManager2(String uid) {
        // Room id and live id are read when the method is called, not when the returned Observable
        // is subscribed. The same pattern holds in the other request methods here.
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();
        return getRoomViewModel().addRoomManager(componentClassName, roomId, liveId, uid);
    }

    @Override
    public Observable<HttpModel> kickOutRoom2(String uid) {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();
        return getRoomViewModel().kickOutRoom(componentClassName, roomId, liveId, uid);
    }

    @Override
    public Observable<HttpModel> removeRoomManager2(String uid) {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();
        return getRoomViewModel().removeRoomManager(componentClassName, roomId, liveId, uid);
    }

    @Override
    public Observable<RoomQuestionModel> getSeatUpUserProfile(String uid, boolean isSpeaker) {
        // A failed response maps to an empty RoomQuestionModel with no question info.
        // showSeatUpUserProfileDialog relies on that to tell a failed profile from a loaded one.
        return getRoomViewModel()
                .obtainSeatUpUserProfile(componentClassName, uid)
                .map(userProfileModelHttpModel -> {
                    if (!userProfileModelHttpModel.success()) {
                        return new RoomQuestionModel();
                    }
                    SeatUpUserProfileModel profileModel = userProfileModelHttpModel.getData();
                    RoomQuestionModel roomQuestionModel = new RoomQuestionModel();
                    IMOutSitModel imOutSitModel = new IMOutSitModel();
                    imOutSitModel.setQuestion(profileModel.getIssue());
                    imOutSitModel.setSex(profileModel.getSex());
                    imOutSitModel.setBirthdayTime(profileModel.getBirthTime());
                    imOutSitModel.setUid(profileModel.getUid());
                    imOutSitModel.setNickname(profileModel.getUsername());
                    imOutSitModel.setAvatar(profileModel.getAvatar());
                    imOutSitModel.setUserType(profileModel.getUserType());
                    // The role is set only for speakers. Otherwise it is left unset on the new
                    // IMOutSitModel.
                    if (isSpeaker) {
                        imOutSitModel.setRole("speaker");
                    }
                    roomQuestionModel.setQuestionInfo(imOutSitModel);
                    roomQuestionModel.setSeatUpUserProfile(profileModel);
                    // The theme is read from room info inside map, so it reflects the room title
                    // at the time the response arrives.
                    roomQuestionModel.setTheme(getRoomInfoIm().getTitle());
                    return roomQuestionModel;
                });
    }

    @Override
    public Observable<HttpModel> leaveSeat2(Integer type, String name, String role, String uid) {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        return getRoomViewModel()
                .leaveSeat(componentClassName, roomInfo.getId(), roomInfo.getLiveId(), uid, type, name, role);
    }

    @Override
    public Observable<HttpModel<IMApplySeatWrapperModel>> seatUpInvitedUser(IMInviteSitModel imInviteSitModel) {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();
        // The seat-up target is the invited user id taken from the invite model. No other field of
        // the invite is sent.
        return getRoomViewModel().seatUp(componentClassName, roomId, liveId, imInviteSitModel.getInviteUserId());
    }

    @Override
    public Observable<HttpModel> kickOutSeatQueueConfirmed(String userId, String userName, String token, boolean needCheck) {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();
        // Teachers and room managers must confirm in KickOutSeatConfirmDialog, where userName and
        // userId are shown. The room manager check uses the local sending user's uid. For everyone
        // else the request goes out at once with no dialog, as in the final return. In both paths
        // token is the value sent as the kick target.
        if (UserRoleEnum.TEACHER == getUserRole() || getRoomHost().getRoleComponent().isRoomManager(getSendUser().getUid())) {
            return new KickOutSeatConfirmDialog(getContext(), getLifecycleOwner())
                    .setData(userName, userId)
                    .showAndObserve()
                    .flatMap(confirmDialog2ResultState -> {
                        // The kick request is sent only when the dialog reports confirmed. A
                        // cancelled result, or any other outcome, completes empty and sends
                        // nothing.
                        if (confirmDialog2ResultState.isConfirmed()) {
                            return getRoomViewModel().takeUserKickOutSeatQueue(componentClassName, roomId, liveId, token, needCheck);
                        }
                        if (confirmDialog2ResultState.isCancelled()) {
                            return Observable.empty();
                        }

                        return Observable.empty();
                    });

        }
        return getRoomViewModel().takeUserKickOutSeatQueue(componentClassName, roomId, liveId, token, needCheck);
    }

    @Override
    public Observable<HttpModel> jumpToTopSeat(String token) {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        IMSeatListModel seatListModel = getRoomInfo3().getSeatList();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();
        // The target seat is one past the current count of seated users. For example, 3 seated
        // users give seat 4. The count is read from getRoomInfo3() when the method is called.
        int seat = seatListModel.getSitUserList().size() + 1;
        return getRoomViewModel().jumpTopSeat(componentClassName, roomId, liveId, seat, token);
    }

    @Override
    public Observable<HttpModel> cancelSpeakForbidden(String uid) {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();
        String imGroupId = roomInfo.getImGroupId();
        // Unlike the seat requests, the mute calls also pass the room's IM group id.
        return getRoomViewModel().cancelForbidSpeak(componentClassName, roomId, liveId, imGroupId, uid);
    }

    @Override
    public Observable<HttpModel> leaveSeatAsSpeaker(String uid) {
        // Delegates with a null reason code and a null label, fixing the role to "speaker".
        return leaveSeat2(null, null, "speaker", uid);
    }

    @Override
    public Observable<HttpModel> kickOutSeatQueue(String uid, boolean needCheck) {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();
        // Same request as kickOutSeatQueueConfirmed but with no role check and no dialog, and with
        // uid sent where that method sends a token.
        return getRoomViewModel().takeUserKickOutSeatQueue(componentClassName, roomId, liveId, uid, needCheck);
    }

    @Override
    public Observable<HttpModel> showSeatOperationDialog(String uid) {
        // The room manager check runs first. A teacher who is also a room manager therefore gets
        // role "admin", not "host". The chosen OutSeatCase supplies both the reason code and its
        // label.
        if (getRoomHost().getRoleComponent().isRoomManager(getSendUser().getUid())) {
            return new OutSeatCaseDialog(getContext(), getLifecycleOwner())
                    .showAndObserve(getActivity())
                    .flatMap(selectionHolder -> {
                        OutSeatCase item = selectionHolder.getItem();
                        return leaveSeat2(item.getCode(),
                                item.getLabel(),
                                "admin",
                                uid);
                    });
        }
        // A teacher who is not a room manager picks a reason the same way, but the request is sent
        // with role "host".
        if (getUserRole() == UserRoleEnum.TEACHER) {
            return new OutSeatCaseDialog(getContext(), getLifecycleOwner())
                    .showAndObserve(getActivity())
                    .flatMap(selectionHolder -> {
                        OutSeatCase item = selectionHolder.getItem();
                        return leaveSeat2(item.getCode(),
                                item.getLabel(),
                                "host",
                                uid);
                    });
        }
        // Any other user gets no dialog. Reason code 0 is paired with the first entry of the
        // reason string array and sent with role "speaker".
        String defaultReason = getActivity().getResources().getStringArray(R.array.live_room_im_out_seat_case_array)[0];
        return leaveSeat2(0,
                defaultReason,
                "speaker",
                uid);
    }

    @Override
    public Observable<HttpModel> inviteUserSeatUp2(String uid) {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();

        // Unlike the other requests, this result passes through the transformer from
        // ProviderFactory.create() before it is returned.
        return getRoomViewModel()
                .inviteUserSeatUp(componentClassName, roomId, liveId, uid)
                .compose(ProviderFactory.create());
    }

    @Override
    public Observable<QuestionInfoDialog.AnalyzeRequest> showSeatUpUserProfileDialog(String uid, boolean onlySpeaker) {
        return getSeatUpUserProfile(uid, onlySpeaker)
                .flatMap(questionModel -> {
                    if (questionModel == null) {
                        return Observable.just(new QuestionInfoDialog.AnalyzeRequest());
                    }
                    // Two flags go to the dialog. isAdministrator covers teachers and room
                    // managers, while the second display flag is true for teachers alone.
                    boolean isTeacher = UserRoleEnum.TEACHER == getUserRole();
                    boolean isAdministrator = isTeacher || getRoomHost().getRoleComponent().isRoomManager(getSendUser().getUid());
                    String userId = getSendUser().getUid();
                    // This compares the profile uid with the local sending user to tell whether
                    // the dialog shows the viewer's own profile. Question info is only set for a
                    // successful profile response; without it the profile is not the viewer's own.
                    boolean isSpeakingPerson = questionModel.getQuestionInfo() != null
                            && questionModel.getQuestionInfo().getUid().equals(userId);
                    return new QuestionInfoDialog(getContext(), getLifecycleOwner(), new SeatUpCallback() {
                        @Override
                        public void onProfileLoaded(SeatUpUserProfileModel model) {
                            // The loaded profile is handed unchanged to the detail screen opened
                            // by LiveRouter.
                            LiveRouter.openTarotDetail(getActivity(), model);
                        }

                        @Override
                        public void onLeave() {
                            // Sends the profile's uid and question text to the room host
                            // presenter's askQuestion, with the remaining two arguments null.
                            getRoomHost().getPresenter().
                                    askQuestion(uid,
                                            questionModel.getQuestionInfo().getQuestion(),
                                            null,
                                            null);
                        }

                        @Override
                        public void onSeatUp() {

                        }
                    }, isSpeakingPerson)
                            .setActivityAndModel(getActivity(), questionModel)
                            .setDisplayFlags(isAdministrator, UserRoleEnum.TEACHER == getUserRole())
                            .requestAnalysis()
                            ;
                })
                ;
    }

    @Override
    public Observable<HttpModel> forbidSpeak2(String uid) {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();
        String imGroupId = roomInfo.getImGroupId();
        // Mirrors cancelSpeakForbidden with the same four room identifiers, but calls forbidSpeak
        // on the view model instead.
        return getRoomViewModel().forbidSpeak(componentClassName, roomId, liveId, imGroupId, uid);
    }

    @Override
    public Observable<HttpModel> showKickOutSeatQueueDialog(String kickUserId,
                                                            String kickUserImAccId,
                                                            String seatId) {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();
        // Room id and live id are captured before the dialog opens and used once the user
        // confirms. The left button cancels and the right one confirms.
        return new PlainConfirmDialog(getContext(), getLifecycleOwner())
                .setTitleRes(getContext(), R.string.base_tip_title)
                .setMessageFormat(getContext(), R.string.live_room_kick_out_queue_tip)
                .setLeftTextRes(getContext(), R.string.base_cancel)
                .setRightTextRes(getContext(), R.string.base_confirm)
                .showAsync()
                .flatMap(r -> {
                    // Each outcome records its own tracking label. Only confirmation also tracks
                    // the host's nickname, read from room info at confirm time.
                    if (r.isCancelled()) {
                        LiveRoomTracker.trackLeaveSeatEvent("取消");
                    } else if (r.isConfirmed()) {
                        LiveRoomTracker.trackLeaveSeatEvent("确定");
                        LiveRoomTracker.trackUpsitCloseNoticeLeaveClick(getRoomInfoIm().getHostInfo().getNickname());
                        // The kick request sends seatId as its target with needCheck fixed to
                        // false.
                        return getRoomViewModel().takeUserKickOutSeatQueue(componentClassName, roomId, liveId, seatId, false);
                    }
                    // A cancelled dialog, after tracking, and any other outcome both complete
                    // empty without sending a request.
                    return Observable.empty();
                });
    }
}
