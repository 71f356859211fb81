/*
 * Handles the audio live room's UI reactions: toasts, confirm dialogs, invites to take a seat,
 * being kicked out, being forced offline, and leaving the room. Each dialog returns an Observable.
 * After the kick-out and forced-offline dialogs, checkImGroupValid runs; it quits the IM group,
 * cancels live notifications, stops the home-service live and every stream, then emits true. Every
 * Rx chain is bound to the lifecycle owner given to the constructor. Dialogs and toasts use
 * whatever activity is on top of ActivityStack at the moment of the call. Seat requests go to the
 * room view model, carrying the room id and live id from the IM room info.
 */
package com.lanvovo.dashi.live.room.ui.helper.impl;

import android.app.Activity;
import android.view.Gravity;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.ui.dialog.LinkMicDialog;
import com.lanvovo.dashi.live.room.ui.dialog.confirm.ImageConfirmDialog;
import com.lanvovo.dashi.livestream.LivestreamConstants;
import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.service.call.CallService;
import android.os.Bundle;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.state.StreamState;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStack;
import com.talvavan.lingjidashi.base.lib.router.ARouterHelper;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialogMatch;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import oms.mmc.util.AppHelper;

/**
 * Desc: UI辅助类实现
 */
public class RoomUiHelperImpl implements RoomHelper, RoomComponentListener {
    
    /**
     * Passed as the first argument of both seat requests on the room view model (seatUp and
     * takeUserKickOutSeatQueue); keep the string as it stands.
     */
    private static final String TAG = "com.lanvovo.dashi.live.room.ui.helper.impl.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww";
    
    /**
     * Every subscription in this class is bound to this owner through
     * LifecycleTransformers.bindLifecycle, and dialogs receive it as well.
     */
    private LifecycleOwner lifecycleOwner;
    
    /**
     * Resolved once here by router path; cancelLiveNotifications checks it for null before use.
     */
    private LiveService liveService;
    
    public RoomUiHelperImpl(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.liveService = (LiveService) ARouterHelper.navigation("/lives/main");
    }
    
    /**
     * 处理邀请上麦逻辑
     *
     * @param inviteSitModel 邀请信息
     * @param roomInfoModel  房间信息
     * @param callback       回调
     * @param it             弹窗结果
     */
    private void handleInviteSit(IMInviteSitModel inviteSitModel, IMRoomInfoModel roomInfoModel,
                                 VoidCallback callback, LinkMicDialog.ResultState it) throws Exception {
        // Accepting records a tracking event and then requests the seat. The event is the
        // newcomer-teacher AGREE event for an apply-call invite, or the accept click otherwise.
        if (it.isConfirmed()) {
            // 同意上麦
            if (inviteSitModel.isApplyCall()) {
                LiveRoomTracker.trackNewcomerTeacherInviteEvent(LiveRoomTracker.AGREE_ACTION);
            } else {
                LiveRoomTracker.trackAcceptInviteClick(getActivity(), roomInfoModel.getId());
            }
            routeToLiveRoom(inviteSitModel, callback);
        } else {
            // Declining posts the free-chat-tips event with value 2, then releases the seat. For a
            // teacher seat-up the seat is released only when cancel equals "remove"; a null cancel
            // fails the equals check. Example: a teacher seat-up declined with cancel "close"
            // keeps the seat, but the decline is still tracked.
            RxBus.getInstance().post("extra_show_free_chat_tips", 2);
            if (inviteSitModel.isTeacherSeatUp()) {
                // 拒绝上麦
                if ("remove".equals(inviteSitModel.getCancel())) {
                    kickOutSeat(inviteSitModel);
                }
            } else {
                kickOutSeat(inviteSitModel);
            }
            // For apply-call invites, a decline that is neither cancelled nor timed out records no
            // event.
            if (!inviteSitModel.isApplyCall()) {
                LiveRoomTracker.trackRefuseInviteClick(getActivity(), roomInfoModel.getId());
            } else {
                if (it.isCancelled()) {
                    LiveRoomTracker.trackNewcomerTeacherInviteEvent(LiveRoomTracker.REFUSE_ACTION);
                } else if (it.isTimedOut()) {
                    LiveRoomTracker.trackNewcomerTeacherInviteEvent(LiveRoomTracker.TIMEOUT_ACTION);
                }
            }
        }
    }
    
    /**
     * 踢人下麦
     *
     * @param inviteUserId 邀请上麦消息
     */
    private void kickOutSeat(IMInviteSitModel inviteUserId) {
        // Releases the seat by the invite's applyId with autoNext set to true. A toast appears
        // only for a successful response, using the server's message. Errors are left to
        // ToastErrorObserver.
        takeUserKickOutSeat(inviteUserId.getApplyId(), true)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel model) {
                        if (BaseClient.isSuccess(model)) {
                            ToastUtils2.showToast(getActivity(), model.getMsg());
                        }
                    }
                });
                
    }
    
    /**
     * router到房间
     *
     * @param model    IM消息体
     * @param callback 回调
     */
    private void routeToLiveRoom(IMInviteSitModel model, VoidCallback callback) {
        // Both services are resolved before the request so the success callback can use them.
        final LiveService liveRouter = (LiveService) ARouterHelper.navigation("/lives/main");
        final HomeService homeRouter = (HomeService) ARouterHelper.navigation("/homes/main");
        seatUp(model)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel<IMApplySeatWrapperModel>>() {
                    @Override
                    public void onNext(HttpModel<IMApplySeatWrapperModel> model) {
                        // On success the steps run in order: show the toast, run the optional
                        // callback, then check whether the room page must be reopened.
                        if (BaseClient.isSuccess(model)) {
                            ToastUtils2.showToast(getActivity(), model.getMsg());
                            if (null != callback) {
                                callback.call();
                            }
                            Activity activity = ActivityStack.getInstance().getLastActivity();
                            // The room is reopened only when the top activity is not
                            // AudioLiveRoomActivity and the stream state equals 1002.
                            if (!(activity instanceof AudioLiveRoomActivity)
                                    && StreamState.getInstance().getState() == 1002) {
                                // 在后台
                                if (null != homeRouter) {
                                    LiveCurrentModel currentLive = homeRouter.getCurrentLive();
                                    // If the home service's current live is an FMLiveCurrentModel,
                                    // the method stops here and does not route.
                                    if (currentLive instanceof FMLiveCurrentModel) {
                                        return;
                                    }
                                    if (null != currentLive) {
                                        // Rebuilds a LiveInfoModel from the current live's id,
                                        // live id and IM group id, then asks the live service to
                                        // route to that room.
                                        LiveInfoModel liveInfo = new LiveInfoModel();
                                        String id = homeRouter.getCurrentLive().getId();
                                        String liveId = homeRouter.getCurrentLive().getLiveId();
                                        String imGroupId = homeRouter.getCurrentLive().getImGroupId();
                                        liveInfo.setId(id);
                                        liveInfo.setLiveId(liveId);
                                        liveInfo.setImGroupId(imGroupId);
                                        liveRouter.routerLiveRoom(liveInfo);
                                    }
                                }
                            }
                        }
                    }
                });
    }
    
    /**
     * Resolves the string against the current top activity, not a stored context.
     */
    private String getStr(int strId) {
        return getActivity().getString(strId);
    }
    
    /**
     * 离开房间
     */
    private void leaveLiveRoom() {
        // 退出房间
        final HomeService homeRouter = (HomeService) ARouterHelper.navigation("/homes/main");
        // Steps run in this order: stop the home-service live, record the browse event with the
        // room id and owner uid, then stop all streams.
        if (null != homeRouter) {
            homeRouter.stopLive();
        }
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        String roomId = roomInfo.getId();
        LiveRoomTracker.trackBrowseLive(getActivity(), roomId, roomInfo.getUid());
        LivestreamConstants.getInstance().getStreamState().stopAll();
    }
    
    @Override
    public Observable<Boolean> checkImGroupValid() {
        RoomInformationModel roomInfoModel = getRoomViewModel().getRoomInformationLiveData();
        // With no room information there is nothing to leave, so it emits true at once. It does
        // not quit any group.
        if (roomInfoModel == null || roomInfoModel.getRoomInfo() == null) {
            return Observable.just(true);
        }
        return cancelLiveAndRoute(roomInfoModel.getRoomInfo().getImGroupId());
    }
    
    @Override
    public void showFreezeTip() {
        ToastUtils2.showToastRes(getActivity(), R.string.live_room_freeze);
    }
    
    @Override
    public void showForbidSpeakTip() {
        ToastUtils2.showToastRes(getActivity(), R.string.live_room_forbid_speak_tip);
    }
    
    /**
     * The seat target depends on the invite. A teacher seat-up uses the message uid; otherwise
     * inviteUserId is used. Example: a teacher seat-up from uid "A" requests the seat for "A".
     */
    public Observable<HttpModel<IMApplySeatWrapperModel>> seatUp(IMInviteSitModel model) {
        IMRoomInfoModel roomInfoModel = getRoomInfoIm();
        String id = roomInfoModel.getId();
        String liveId = roomInfoModel.getLiveId();
        String inviteUserId = model.isTeacherSeatUp() ? model.getUid() : model.getInviteUserId();
        return getRoomViewModel().seatUp(TAG, id, liveId, inviteUserId);
    }
    
    /**
     * Back presses and outside touches do not dismiss this dialog, so it closes only through its
     * button.
     */
    public Observable<ImageConfirmDialog.Result> showKickOutDialog() {
        ImageConfirmDialog dialog = new ImageConfirmDialog(getActivity(), getLifecycleOwner());
        String title = getStr(R.string.base_tip_title);
        String content = getStr(R.string.live_room_kick_out_tip_content);
        String btnText = getStr(R.string.base_my_know_the);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog.setContent(title, content, btnText).showAsync();
    }
    
    @Override
    public void showTipDialog(String tip) {
        // Single-button tip dialog with the text aligned to the start; confirming only dismisses
        // it.
        ConfirmSingleDialogMatch dialog = new ConfirmSingleDialogMatch(getActivity(), getLifecycleOwner());
        dialog.setTitleText(tip);
        dialog.setTitleGravity(Gravity.START);
        dialog.setOnConfirmListener(dialog::dismiss);
        dialog.show();
    }
    
    /**
     * autoNext is forwarded unchanged to the view model. kickOutSeat always passes true.
     */
    public Observable<HttpModel> takeUserKickOutSeat(String uid, boolean autoNext) {
        IMRoomInfoModel roomInfoModel = getRoomInfoIm();
        String id = roomInfoModel.getId();
        String liveId = roomInfoModel.getLiveId();
        return getRoomViewModel().takeUserKickOutSeatQueue(TAG, id, liveId, uid, autoNext);
    }
    
    public LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }
    
    /**
     * Not cached. Every caller gets the topmost activity at the moment of the call.
     */
    public Activity getActivity() {
        return ActivityStack.getInstance().getLastActivity();
    }
    
    public Observable<Boolean> cancelLiveNotifications() {
        // Notifications are cancelled as soon as this method is called. The room leave runs only
        // when the returned Observable is subscribed.
        if (null != liveService) {
            liveService.cancelLiveNotification();
        }
        // onErrorReturnItem(true) means an exception thrown by leaveLiveRoom still produces true,
        // so subscribers see true either way.
        return Observable.<Boolean>create(emitter -> {
            leaveLiveRoom();
            emitter.onNext(true);
        }).onErrorReturnItem(true);
    }
    
    @Override
    public void checkImGroupAndLeave() {
        // The emitted value is ignored; this is called only for its leave side effects. Errors go
        // to RxClickUtils.errorConsumer.
        checkImGroupValid()
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(aBoolean -> {
                }, RxClickUtils.errorConsumer());
    }
    
    public Observable<Boolean> cancelLiveAndRoute(String roomId) {
        // Quits the IM group immediately, before any subscription. The room leave waits until the
        // returned Observable is subscribed.
        IMManager.quitGroup2(roomId);
        return cancelLiveNotifications();
    }
    
    @Override
    public void onKickedOut() {
        // Whatever the dialog result, it is routed through checkImGroupValid, so the group quit
        // and the leave happen first. The original result is then passed on unchanged.
        showKickOutDialog()
                .flatMap((Function<ImageConfirmDialog.Result, ObservableSource<ImageConfirmDialog.Result>>) result -> {
                    return checkImGroupValid().map((Function<Boolean, ImageConfirmDialog.Result>) aBoolean -> result);
                })
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<ImageConfirmDialog.Result>() {
                    @Override
                    public void accept(ImageConfirmDialog.Result result) throws Exception {
                        // Only a confirmed result trims the stack, and only when the audio room is
                        // on top. In that case ActivityStack is asked to finish activities above
                        // AudioLiveRoomActivity.
                        if (result.isConfirmed()) {
                            Activity activity = ActivityStack.getInstance().getLastActivity();
                            if (activity instanceof AudioLiveRoomActivity) {
                                ActivityStack.getInstance().finishActivitiesAbove(AudioLiveRoomActivity.class);
                            }
                        }
                    }
                });
                
    }
    
    @Override
    public void showForceOffline() {
        Activity activity = getActivity();
        // If the activity is already gone, no dialog is shown, and the group is neither quit nor
        // left.
        if (AppHelper.isActivityGone(activity)) {
            return;
        }
        ImageConfirmDialog imageConfirmDialog = new ImageConfirmDialog(activity, getLifecycleOwner());
        // Centered on a transparent background, and it cannot be dismissed by back press or an
        // outside touch.
        imageConfirmDialog.setTransparentBackground(Gravity.CENTER);
        imageConfirmDialog.setCancelable(false);
        imageConfirmDialog.setCanceledOnTouchOutside(false);
        imageConfirmDialog.setContent(
                getStr(R.string.base_tip_title),
                getStr(R.string.live_room_force_offline_tip_content),
                getStr(R.string.base_my_know_the)).showAsync()
                .flatMap((Function<ImageConfirmDialog.Result, ObservableSource<ImageConfirmDialog.Result>>) result -> checkImGroupValid().map((Function<Boolean, ImageConfirmDialog.Result>) aBoolean -> result))
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<ImageConfirmDialog.Result>() {
                    @Override
                    public void accept(ImageConfirmDialog.Result it) throws Exception {
                        if (it.isConfirmed()) {
                            Activity act = ActivityStack.getInstance().getLastActivity();
                            if (act instanceof AudioLiveRoomActivity) {
                                ActivityStack.getInstance().finishActivitiesAbove(AudioLiveRoomActivity.class);
                            }
                            // After a confirmed result, navigates to the login route; the returned
                            // value is not used.
                            ARouterHelper.navigation("/login/login");
                        }
                    }
                });
    }
    
    @Override
    public void showInviteSit(IMInviteSitModel model, VoidCallback callback) {
        IMRoomInfoModel roomInfoModel = getRoomInfoIm();
        // Shows the host info and the invite message, then passes the dialog result straight to
        // handleInviteSit.
        new LinkMicDialog(getActivity(), getLifecycleOwner())
                .setData(roomInfoModel.getHostInfo(), model.getMsg())
                .showAndObserve()
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(it -> handleInviteSit(model, roomInfoModel, callback, it));
    }
    

    /**
     * The frozen-room tip on entering (LiveCoreComponent, for a room whose status is frozen); like the kick-out tip
     * it must be confirmed. The status is the room's, already known to be the frozen one.
     */
    public Observable<ImageConfirmDialog.Result> showFreezeDialog(int status) {
        // Built like the kick-out dialog: it cannot be dismissed by back press or an outside
        // touch, and it shows the freeze text.
        ImageConfirmDialog dialog = new ImageConfirmDialog(getActivity(), getLifecycleOwner());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog.setContent(getStr(R.string.base_tip_title), getStr(R.string.live_room_freeze),
                getStr(R.string.base_my_know_the)).showAsync();
    }

    /**
     * A voice-call instruct that reaches the room (RxBus "CALL_ALERT"): the call page is opened with it, as the home
     * page's CallHelper does for an incoming call.
     */
    public void handleCallInstruct(IMUserVocCallInstructModel model) {
        CallService callService = (CallService) ARouterHelper.navigation("/calls/main");
        // Does nothing when either the call service or the model is null. Otherwise the model is
        // stored as a Serializable under "extra_im_call_model" for the call page.
        if (callService != null && model != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_im_call_model", model);
            callService.routeCallPage(bundle);
        }
    }
}
