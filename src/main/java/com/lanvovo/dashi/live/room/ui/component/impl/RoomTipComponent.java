/*
 * Implements the room's tip view: most methods only show a toast or a dialog, while followHost,
 * confirmClose and requestUserInfo return an Observable that the caller subscribes to. The user
 * card flow starts in requestUserInfo, which loads the user's status and hands it to
 * RoomUserStatusFunction. The package-private helpers buildUserSeatInfo, isUserInSeatQueue and the
 * two click handlers are for code in the same package. Both click handlers end in handleOperation,
 * which either acts locally or sends one request through the room host's user operation component
 * and maps the reply to a Boolean. initData must run before anything that uses mineService.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.component.contract.RoomTipView;
import com.lanvovo.dashi.live.room.contract.ConsultCardRecord;
import com.lanvovo.dashi.live.room.contract.InviteSeatPresenter;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.CloseRoomConfirmDialog;
import com.lanvovo.dashi.live.room.ui.dialog.GoBaziweiPreDialog;
import com.lanvovo.dashi.live.room.ui.dialog.SeatUpTipsDialog;
import com.lanvovo.dashi.live.room.ui.dialog.UserMenuActions;
import com.lanvovo.dashi.live.room.ui.dialog.confirm.PlainConfirmDialog;
import com.lanvovo.dashi.live.room.ui.dialog.UserSeatUpOperationDialog;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import kotlin.Unit;

/**
 * The room's tips and the user card flow: the manager registers it among the bottom components.
 * Written from its callers (the manager's kick-out tip and the split-out pieces of the user card:
 * {@link RoomUserStatusFunction}, {@link ApplyOperationFunction}, {@link UserOperationFunction},
 * {@link OperationResultFunction}, {@link SeatUpActionCallback}); the operations themselves are
 * the user operation component's requests.
 */
public class RoomTipComponent extends BaseRoomComponent implements RoomTipView {

    /**
     * Handed to the user card dialog, which follows users through it.
     */
    MineService mineService;

    /**
     * The last click on the user card; the result step picks its toast from it.
     */
    UserSeatUpOperationDialog.ClickFlags roomUserHelper;

    @Override
    protected void bindView(View view) {
    }

    @Override
    protected void initData() {
        // Resolved through the router by path; followHost and the follow branch of handleOperation
        // call into this field, so they depend on initData having run first.
        mineService = (MineService) NavigationHelper.navigate("/mines/main");
    }

    @Override
    public void showKickOutTip() {
        ToastUtils2.showToast(getContext(), R.string.live_room_kick_out_tip_content);
    }

    @Override
    public void showBaziDialog() {
        // The dialog opens with an empty question model; the emitted result is ignored, and the
        // subscription is tied to the lifecycle owner so it ends on destroy.
        new GoBaziweiPreDialog(getContext(), getLifecycleOwner())
                .setData(GoBaziweiPreDialog.ANSWER_TYPE_BAZI, getStringById(R.string.live_room_comp_info_pai_pan), new RoomQuestionModel())
                .showForResult()
                .as(LifecycleTransformers.scopeUntilDestroy(getLifecycleOwner()))
                .subscribe();
    }

    @Override
    public void showLoginTip() {
        // Same behaviour as goLogin: both only call redirectToLoginIfNeeded.
        redirectToLoginIfNeeded();
    }

    @Override
    public void goLogin() {
        redirectToLoginIfNeeded();
    }

    @Override
    public void openSeatUpTip() {
        // The confirm callback only returns Unit, so confirming this tip starts no action from
        // here.
        new SeatUpTipsDialog(getContext(), getLifecycleOwner(), () -> Unit.INSTANCE).show();
    }

    @Override
    public void showFrozenTip() {
        ToastUtils2.showToast(getContext(), R.string.live_room_freeze);
    }

    @Override
    public void showInputTip() {
        // Uses the same forbid-speak message as showForbidSpeakTip.
        ToastUtils2.showToast(getContext(), R.string.live_room_forbid_speak_tip);
    }

    @Override
    public void showForbidSpeakTip() {
        ToastUtils2.showToast(getContext(), R.string.live_room_forbid_speak_tip);
    }

    @Override
    public void showPaidCallDialog(String price, Runnable onConfirm) {
        // Confirming the priced dialog runs onConfirm; the Kotlin callback type must return Unit,
        // hence the explicit return after it.
        new SeatUpTipsDialog(getContext(), getLifecycleOwner(), () -> {
            onConfirm.run();
            return Unit.INSTANCE;
        }).setPrice(price).show();
    }

    /**
     * Leaves the seat the current user holds, after the user confirmed.
     */
    @Override
    public void showQuitSeatDialog() {
        // A cancelled dialog is filtered out, so neither a request nor a toast follows; on confirm
        // the current user leaves the seat, the toast follows the server reply, and a request
        // error is shown as failure.
        new PlainConfirmDialog(getContext(), getLifecycleOwner())
                .setMessage(getStringById(R.string.live_room_quit_consult))
                .showAsync()
                .filter(ConfirmDialog2.ResultState::isConfirmed)
                .flatMap(result -> getRoomHost().getUserOperationComponent().leaveSeatAsSpeaker(getSendUser().getUid()))
                .subscribe(response -> ToastUtils2.showToast(getContext(),
                        BaseClient.isSuccess(response) ? R.string.base_operation_success : R.string.base_operation_fail),
                        error -> ToastUtils2.showToast(getContext(), R.string.base_operation_fail));
    }

    @Override
    public void showTip(String tip) {
        ToastUtils2.showToast(getContext(), tip);
    }

    @Override
    public Observable<Boolean> followHost() {
        // The follow request takes a list, here with the host's uid as its single entry; the
        // emitted Boolean is whether the response counted as success.
        List<String> hostIds = new ArrayList<>();
        hostIds.add(getRoomInfoIm().getHostInfo().getUid());
        return mineService.requestFollowInObservable(getContext(), getTag(), hostIds).map(BaseClient::isSuccess);
    }

    @Override
    public void openUrl(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW for it, started from the hosting
        // activity.
        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void goUCenter(String userId) {
        UCenterService uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
        // When the router returns no UCenterService the call does nothing; otherwise it passes the
        // source of OrderSourceEnum.LJDS_ZBJ and null as the third argument.
        if (uCenterService != null) {
            uCenterService.goUCenter(userId, OrderSourceEnum.LJDS_ZBJ.getSource(), null);
        }
    }

    @Override
    public Observable<Boolean> confirmClose() {
        // Emits true for a confirmed or an exited result, so only other outcomes emit false.
        return new CloseRoomConfirmDialog(getContext(), getLifecycleOwner()).showConfirm()
                .map(result -> result.isConfirmed() || result.isExited());
    }

    @Override
    public Observable<Boolean> requestUserInfo(String userId, boolean showOperation) {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        // The status request is tagged with getTag; RoomUserStatusFunction then turns the status
        // into the Boolean emitted here, given the current role state and showOperation.
        return getRoomViewModel().getRoomUserStatus(getTag(), roomInfo.getId(), userId)
                .flatMap(new RoomUserStatusFunction(this, userId, roomInfo, getUserRoleState(), showOperation));
    }

    /**
     * The card's profile of userId from the user-status response.
     */
    UserSeatUpOperationDialog.SeatUpUserProfile buildUserSeatInfo(ConsultCardRecord consultCard, RoomUserStatusModel model, String userId) {
        RoomUserStatusModel.BaseInfoBean baseInfo = model.getBaseInfo();
        SeatUpUserProfileModel applyInfo = model.getApplyInfo();
        IMSendUserModel self = getSendUser();
        // False when there is no consult card; otherwise it says whether userId holds a seat.
        boolean selfSeat = consultCard != null && consultCard.isUserSeatUp(userId);
        // True for the room owner, or for a current user whom the role component lists as a room
        // manager; with no current user only ownership counts.
        boolean operationEnabled = isOwner() || (self != null && getRoomHost().getRoleComponent().isRoomManager(self.getUid()));
        // applyInfo is passed even when null, while the last argument falls back to an empty
        // string in that case.
        return new UserSeatUpOperationDialog.SeatUpUserProfile(getRoomHelper().isLiveStarted(), selfSeat,
                getRoomHost().getLiveCoreComponent().isCameraOn(), operationEnabled, baseInfo.isGroupForbid(), !baseInfo.isSecret(),
                // the uid, room id and live id the card's "write a question" link opens the apply page with (initWriteQuestion)
                applyInfo, baseInfo, userId, getRoomInfoIm().getId(), getRoomInfoIm().getLiveId(), applyInfo == null ? "" : applyInfo.getIssue());
    }

    /**
     * Whether the current user waits in the seat queue.
     */
    boolean isUserInSeatQueue() {
        IMSendUserModel self = getSendUser();
        // With no current user this is false without asking the consult card.
        return self != null && getRoomHost().getConsultCard().containsUser(self.getUid());
    }

    /**
     * A click on the card itself (no operation sheet).
     */
    ObservableSource<Boolean> handleSeatUserAction(UserSeatUpOperationDialog.ClickFlags clickFlags, ConsultCardRecord consultCard,
                                                    String userId, RoomUserStatusModel roomUserStatus) {
        // The flags are cast to UserMenuActions so both entry points share handleOperation.
        return handleOperation((UserMenuActions) clickFlags, consultCard, userId, roomUserStatus);
    }

    /**
     * An entry picked in the operation sheet.
     */
    ObservableSource<Boolean> handleUserOperation(UserMenuActions operation, ConsultCardRecord consultCard,
                                                  String userId, RoomUserStatusModel roomUserStatus) {
        return handleOperation(operation, consultCard, userId, roomUserStatus);
    }

    /**
     * Runs the clicked operation on userId; emits whether the server accepted it.
     */
    private Observable<Boolean> handleOperation(UserMenuActions operation, ConsultCardRecord consultCard,
                                                String userId, RoomUserStatusModel roomUserStatus) {
        // The checks below run in order and the first match wins.
        InviteSeatPresenter users = getRoomHost().getUserOperationComponent();
        Observable<HttpModel> request;
        // Following, opening the user's home page and switching the camera act locally and emit
        // true at once, without any server reply.
        if (operation.isClickFollowUser()) {
            mineService.routerUserFollow(true, null, userId, true);
            return Observable.just(true);
        } else if (operation.isClickUserHome()) {
            goUCenter(userId);
            return Observable.just(true);
        } else if (operation.isClickKickOutRoom()) {
            request = users.kickOutRoom2(userId);
        } else if (operation.isClickSetupManager()) {
            request = users.addRoomManager2(userId);
        } else if (operation.isClickCancelSetupManager()) {
            request = users.removeRoomManager2(userId);
        } else if (operation.isClickForbidTalk()) {
            request = users.forbidSpeak2(userId);
        } else if (operation.isClickCancelForbidTalk()) {
            request = users.cancelSpeakForbidden(userId);
        } else if (operation.isClickKickOutQueue() && roomUserStatus.getApplyInfo() != null) {
            request = users.kickOutSeatQueue(roomUserStatus.getApplyInfo().getId(), true);
        } else if (operation.isClickInviteSeatUp()) {
            request = users.inviteUserSeatUp2(userId);
        } else if (operation.isClickLeaveSeat()) {
            request = users.leaveSeatAsSpeaker(userId);
        } else if (operation.isClickJumpTopSeat() && roomUserStatus.getApplyInfo() != null) {
            request = users.jumpToTopSeat(roomUserStatus.getApplyInfo().getId());
        } else if (operation.isClickEnableCamera() || operation.isClickDisableCamera()) {
            getRoomHost().getLiveCoreComponent().setUserCameraState(operation.isClickEnableCamera(), userId);
            return Observable.just(true);
        } else {
            // An operation that matches none of the checks emits false, the same as a rejected
            // request.
            return Observable.just(false);
        }
        // Every server branch ends here, turning the reply into success or failure; a request
        // error passes on as an error, not as false.
        return request.map(BaseClient::isSuccess);
    }

    @Override
    public String getTag() {
        // The simple class name is the tag for the status and follow requests above.
        return this.getClass().getSimpleName();
    }
}
