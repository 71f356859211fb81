/*
 * Drives the live room's apply-for-seat button: it tracks the viewer's role, restyles the button,
 * and sends, edits, retries or withdraws a seat application. After a successful login,
 * checkRoomUserStatus subscribes to an observable whose emitter sits behind roleListener. Each
 * button click pushes currentRole through that listener, which fetches the user's status from the
 * server and branches on the returned role. Applications go through applySeatWithProfile and
 * requestApplySeat; success either opens the queue dialog or, for tarot rooms, passes the result
 * to a callback and parks it in pendingSeatModel. onActivityResult later shows that parked model
 * after the tarot flow reports back.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.LiveRoomTracker;
import android.app.Activity;
import android.content.Intent;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.live.LiveConfig;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserManagerTypeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.contract.RoomSeatApplyView;
import com.lanvovo.dashi.live.room.component.contract.RoomTipView;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.GoBaziweiPreDialog;
import com.lanvovo.dashi.live.room.ui.dialog.confirm.ImageConfirmDialog;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.LoginUserRepository;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.listener.Callbacks.Callback2;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.http.rx.WaitLoadingObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Desc: 申请连麦组件
 */
public class ApplyForSeatComponent extends BaseRoomComponent implements RoomSeatApplyView {

    /**
     * Used as the request tag only for the user-status query; every other request here is tagged
     * with getTag().
     */
    private static final String LOG_TAG = "ApplyForSeatComponent";

    /**
     * Bound in bindView, so bindView must run before initData, updateApplyButton or onLoginState
     * touch it.
     */
    private TextView applySeatButton;

    //当前用户的状态
    private UserRoleEnum currentRole;

    /**
     * Stores a tarot application's server result until the tarot result callback in
     * onActivityResult shows its queue dialog and clears it; each successful tarot request
     * overwrites it.
     */
    private ApplySeatModel pendingSeatModel;

    /**
     * Set to false whenever an application is started, and set back to true only through
     * setApplyAllowed; this class itself reads it only in isApplyAllowed.
     */
    private boolean applyAllowed = true;

    /**
     * Carries one role emission; createRoleObservable fills the private field directly, and the
     * subscriber in checkRoomUserStatus ignores the value and asks the server instead.
     */
    public static class RoleResult {
        private UserRoleEnum role;

        public UserRoleEnum getUserRole() {
            return role;
        }
    }

    @Override
    public String getSeatUserUid() {
        // Returns the uid of the first sitting user, or "" when the sit count is 0; assumes the
        // room info and its seat list are present.
        return getRoomInfo3().getSeatList().getSitUserCount() > 0 ? getRoomInfo3().getSeatList().getSitUserList().get(0).getUid() : "";
    }

    /**
     * 角色监听器，重复监听则新的替换旧的
     */
    private interface RoleListener {
        void onRoleChanged(UserRoleEnum role);
    }

    /**
     * Holds the emitter bridge from the most recent createRoleObservable subscription; it stays
     * null until the first login success, so clicks before then are swallowed.
     */
    private RoleListener roleListener;

    private void setRoleListener(RoleListener roleListener) {
        this.roleListener = roleListener;
    }

    /**
     * Called on every successful login; each call subscribes again and replaces roleListener, so
     * clicks reach only the newest subscription while older ones stay subscribed until destroy.
     */
    private void checkRoomUserStatus() {

        // start observing the user role
        createRoleObservable()
                .as(LifecycleTransformers.scopeUntilDestroy(getLifecycleOwner()))
                .subscribe(new Consumer<RoleResult>() {
            @Override
            public void accept(RoleResult role) throws Exception {

                // The role carried by the event is not used; the role is re-read from the server
                // so the branch below reflects the server's current state rather than the cached
                // button state.
                final IMRoomInfoModel roomInfo = getRoomInfoIm();
                final IMSendUserModel hostInfo = roomInfo.getHostInfo();
                final IMSendUserModel sendUser = getSendUser();
                // Without a sender identity there is no uid to query, so the click is dropped
                // silently.
                if (sendUser == null) {
                    return;
                }
                final String uid = sendUser.getUid();
                getRoomViewModel()
                        .getRoomUserStatus(LOG_TAG, roomInfo.getId(), uid)
                        .as(LifecycleTransformers.scopeUntilDestroy(getLifecycleOwner()))
                        .subscribe(new Consumer<HttpModel<RoomUserStatusModel>>() {


                            @Override
                            public void accept(HttpModel<RoomUserStatusModel> model) throws Exception {
                                if (!HttpErrorUtils.checkSuccess(model)) {
                                    return;
                                }
                                // The button is restyled first so the label matches the server
                                // role even when the branch below returns early.
                                final UserRoleEnum role = model.getData().getUserRoleEnum();
                                updateApplyButton(role);
                                switch (role) {
                                    case VISITOR:
                                        getRoomHost().getInviteSeatView().goLogin();
                                        break;
                                    case FORBID_SPEAK:
                                        getRoomHost().getInviteSeatView().showForbidSpeakTip();
                                        break;
                                    case NORMAL_USER:
                                        // In a paid-call room the apply goes through the price
                                        // dialog, and nothing happens at all when the room has no
                                        // per-minute price configured; the one-key tracking below
                                        // fires only for free rooms.
                                        if (getRoomInfoIm().isPaidCall()) {
                                            if (hasVocMinutePrice()) {
                                                String vocMinutePrice = getRoomInfoIm().getVoc().getConf().getVocMinutePrice();
                                                // hostInfo is passed as confirmSeatApply's sendUser
                                                // argument, so its uid is what the commit tracking
                                                // records.
                                                getRoomHost().getInviteSeatView().showPaidCallDialog(vocMinutePrice, () -> confirmSeatApply(roomInfo, hostInfo, uid));
                                            }
                                            return;
                                        }
                                        LiveRoomTracker.trackOneKeyUpSeatClick(getRoomInfoIm().getHostInfo().getUid(),
                                                getRoomInfoIm().getId());
                                        confirmSeatApply(roomInfo, hostInfo, uid);
                                        break;
                                    case SEAT_UP_USER:
                                        getRoomHost().getInviteSeatView().showQuitSeatDialog();
                                        break;

                                    case TEACHER:
                                        LiveRouter.showRoomUserDialog(getActivity(), roomInfo, UserManagerTypeEnum.SEAT_UP_USER);

                                        break;
                                    case SEAT_QUEUE_USER:
                                    case SEAT_QUEUE_FIRST_USER:
                                        // Leaving the queue is tracked before the profile check,
                                        // so the event is recorded even when the request below is
                                        // never sent.
                                        LiveRoomTracker.trackLeaveSeatClick(getContext(), roomInfo.getLiveId(), hostInfo.getUid(), roomInfo.getId());
                                        RoomUserStatusModel.BaseInfoBean baseInfoBean = model.getData().getBaseInfo();
                                        SeatUpUserProfileModel applyInfoModel = model.getData().getApplyInfo();
                                        // Both the profile and the application record are
                                        // required; the application id is what identifies the
                                        // queue entry to withdraw.
                                        if (baseInfoBean == null || applyInfoModel == null) {
                                            return;
                                        }
                                        String name = baseInfoBean.getNickname();
                                        String avatar = baseInfoBean.getAvatar();
                                        String id = applyInfoModel.getId();
                                        // Passes false as the second argument; on success the
                                        // consult card is told the user left the queue, and any
                                        // failure, including an error, shows the generic failure
                                        // toast.
                                        getRoomHost().getUserOperationComponent().kickOutSeatQueue(id, false)
                                                .as(LifecycleTransformers.scopeUntilDestroy(getLifecycleOwner()))
                                                .subscribe(new Consumer<HttpModel>() {
                                                    @Override
                                                    public void accept(HttpModel httpModel) throws Exception {
                                                        if (BaseClient.isSuccess(httpModel)) {
                                                            ToastUtils2.showToast(getContext(), R.string.base_operation_success);
                                                            getRoomHost().getConsultCard().onSeatQueueQuit();
                                                        } else {
                                                            ToastUtils2.showToast(getContext(), R.string.base_operation_fail);
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        throwable.printStackTrace();
                                                        ToastUtils2.showToast(getContext(), R.string.base_operation_fail);
                                                    }
                                                });
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // Status query errors are only printed; the button keeps its previous
                            // style and no role branch runs.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

    }

    /**
     * The emitter is never completed; it emits one RoleResult per onRoleChanged call for as long
     * as the lifecycle scope keeps the subscription alive.
     */
    private Observable<RoleResult> createRoleObservable() {
        return Observable.create(
                new ObservableOnSubscribe<RoleResult>() {
                    @Override
                    public void subscribe(final ObservableEmitter<RoleResult> emitter) throws Exception {
                        setRoleListener(new RoleListener() {
                            @Override
                            public void onRoleChanged(UserRoleEnum role) {
                                RoleResult event = new RoleResult();
                                event.role = role;
                                emitter.onNext(event);
                            }
                        });
                    }
                }
        );
    }

    /**
     * No-op when the role is unchanged, so repeated status responses do not reset the text, color
     * and background each time.
     */
    private void updateApplyButton(UserRoleEnum role) {
        if (this.currentRole == role) {
            return;
        }
        this.currentRole = role;
        // Seated and both queued roles show the quit style; every other role, including visitors
        // and teachers, shows the apply style.
        if (UserRoleEnum.SEAT_UP_USER == role
                || UserRoleEnum.SEAT_QUEUE_FIRST_USER == role
                || UserRoleEnum.SEAT_QUEUE_USER == role
        ) {
            applySeatButton.setText(getStringById(R.string.live_room_quit_consult));
            applySeatButton.setTextColor(getActivity().getResources().getColor(R.color.base_color_ffa719));
            applySeatButton.setBackgroundResource(R.drawable.live_room_question_out_sit_bg);
        } else {
            applySeatButton.setText(getStringById(R.string.live_room_apply_consult));
            applySeatButton.setTextColor(getActivity().getResources().getColor(R.color.oms_mmc_white));
            applySeatButton.setBackgroundResource(R.drawable.base_cornes_orange_deep_22);
        }
    }

    /**
     * Fills birthday and sex from the current sender's profile; sex is turned into a string with
     * String.valueOf before it is sent.
     */
    private void applySeatWithProfile(final String issue, final String resultId, final ValueCallback2<ApplySeatModel> callbackImpl) {

        final RoomInformationModel roomInfoModel = getRoomInfo3();
        if (roomInfoModel == null) {
            return;
        }
        IMSendUserModel me = getSendUser();
        if (me == null) {
            return;
        }
        final long birthday = me.getBirthday();
        final String sex = String.valueOf(me.getSex());
        // The room and sender checks are repeated in requestApplySeat because onSeatApplyRetry
        // enters there directly.
        requestApplySeat(issue, resultId, birthday, sex, callbackImpl);
    }

    private void requestApplySeat(String issue, String resultId, long birthday, String sex, ValueCallback2<ApplySeatModel> callbackImpl) {
        RoomInformationModel roomInfoModel = getRoomInfo3();
        if (roomInfoModel == null) {
            return;
        }
        IMSendUserModel me = getSendUser();
        if (me == null) {
            return;
        }
        final IMRoomInfoModel roomInfo = roomInfoModel.getRoomInfo();
        final ApplySeatModel model = new ApplySeatModel();
        model.setLid(roomInfo.getId());
        model.setLiveId(roomInfo.getLiveId());
        model.setIssue(issue);
        // Fast mode and a calendar value of "1" are fixed for every application built here;
        // editSeatUp can later send a different calendar from the chart dialog.
        model.setFast(true);
        model.setCalendar("1");
        model.setBirthTime(birthday);
        model.setSex(sex);
        model.setResultId(resultId);
        getRoomViewModel().applySeatup(getTag(), model)
                .compose(RxSchedulers.ioToMain())
                .as(LifecycleTransformers.scopeUntilDestroy(getLifecycleOwner()))
                .subscribe(new WaitLoadingObserver<HttpModel<ApplySeatModel>>(getActivity(), getLifecycleOwner()) {
                    @Override
                    public void onNext(HttpModel<ApplySeatModel> model) {
                        super.onNext(model);
                        // Non-success responses get no handling here beyond what the observer's
                        // super.onNext does.
                        if (model.success()) {
                            getRoomHost().getConsultCard().onSeatApplied();
                            if (getRoomHost() != null && getRoomHost().getToolBoxComponent() != null) {
                                getRoomHost().getToolBoxComponent().refresh();
                            }
                            // Tarot rooms delay the queue dialog: the callback drives the tarot
                            // flow and the model is parked in pendingSeatModel; other room types
                            // show the queue dialog at once.
                            if (getRoomHost().getRoomStateComponent().getLiveType() == LiveTypeEnum.TAROT) {
                                if (callbackImpl != null) {
                                    callbackImpl.onValue(model.getData());
                                }
                                pendingSeatModel = model.getData();
                            } else {
                                showQueueDialog(model.getData(), false);
                            }
                        }
                    }
                });
    }

    /**
     * The click only replays currentRole into roleListener; the real decision is taken after the
     * server status arrives in checkRoomUserStatus.
     */
    @Override
    protected void initData() {

        applySeatButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {

                // One item per click. It is dropped while currentRole is still null, that is,
                // before the first status response or onUserRole. Clicks before login
                // success are also dropped, because roleListener is still null then.
                Observable.just(1)
                        .filter(new Predicate<Object>() {
                            @Override
                            public boolean test(Object o) throws Exception {
                                return currentRole != null;
                            }
                        })
                        .map(new Function<Object, UserRoleEnum>() {
                            @Override
                            public UserRoleEnum apply(Object o) throws Exception {
                                // Reads currentRole at click time, which is the value last set by
                                // updateApplyButton from a status response or onUserRole.
                                return currentRole;
                            }
                        })
                        .as(LifecycleTransformers.scopeUntilDestroy(getLifecycleOwner()))
                        .subscribe(new Consumer<UserRoleEnum>() {
                            @Override
                            public void accept(UserRoleEnum role) throws Exception {
                                if (roleListener != null) {
                                    roleListener.onRoleChanged(role);
                                }
                            }
                        });

            }
        });
    }


    @Override
    protected void bindView(View view) {
        applySeatButton = view.findViewById(R.id.apply_seat_up);

    }


    /**
     * Checks only the sitting list, so a user who is merely queued returns false; compare
     * isInSeatOrQueue.
     */
    @Override
    public boolean isUserOnSeat() {
        IMSeatListModel list = getRoomInfo3().getSeatList();
        final IMSendUserModel me = getSendUser();
        if (list != null) {
            if (list.getSitUserList() != null) {
                // user is upon the seat
                if (me != null) {
                    for (IMOutSitModel user : list.getSitUserList()) {
                        // Matching is by uid string equality against the current sender; a null
                        // sender yields false.
                        if (user.getUid().equals(me.getUid())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The paid dialog is shown only to a user who is neither queued nor seated; a user already in
     * the flow, or any user in a free room, applies directly.
     */
    @Override
    public void applyOnSeat(String msg) {
        if (getRoomInfoIm().isPaidCall()) {
            // isInSeatOrQueue also updates the global in-paid-call setting as a side effect of
            // this check.
            if (getRoomInfoIm().isPaidCall() && !isInSeatOrQueue()) {
                if (hasVocMinutePrice()) {
                    String vocMinutePrice = getRoomInfoIm().getVoc().getConf().getVocMinutePrice();
                    getRoomHost().getInviteSeatView().showPaidCallDialog(vocMinutePrice, () -> applyForSeatAfterPay(msg));
                }
                return;
            }
        }
        applyForSeat(msg);
    }

    /**
     * Sets the room's paid-call flag to 1 and turns on the default bazi analysis through
     * LiveConfig.
     */
    private void enablePaidCall() {
        getRoomInfoIm().setIsPaidCall(1);
        LiveConfig.openBaziAnalyzeDefault(true);
    }

    /**
     * Guards each level of the voc, conf and price chain, so a missing config at any level counts
     * as no price.
     */
    private boolean hasVocMinutePrice() {
        return getRoomInfoIm().getVoc() != null
                && getRoomInfoIm().getVoc().getConf() != null
                && getRoomInfoIm().getVoc().getConf().getVocMinutePrice() != null;
    }

    /**
     * Clears applyAllowed before the request starts, so it stays false even when the request
     * fails.
     */
    private void applyForSeat(final String msg) {
        applyAllowed = false;
        LiveRoomTracker.trackUpsitEvent(getRoomInfoIm().getHostInfo().getUid(), getRoomInfoIm().getId());
        // For tarot rooms the success callback runs the tarot view with the new application id and
        // the message, and only after that view reports a result is the queue dialog shown.
        if (getRoomHost().getRoomStateComponent().getLiveType() == LiveTypeEnum.TAROT) {
            applySeatWithProfile(msg, null, new ValueCallback2<ApplySeatModel>() {
                @Override
                public void onValue(ApplySeatModel model) {
                    getRoomHost().getViewComponent()
                            .onTarotResult(model.getId(), msg,
                                    null, new Callback2() {
                                        @Override
                                        public void onResult() {
                                            showQueueDialog(model, false);
                                        }
                                    });
                }
            });
        } else {
            applySeatWithProfile(msg, null, null);
        }
    }

    private void applyForSeatAfterPay(String msg) {
        applyForSeat(msg);
    }

    /**
     * Sends a partial update that keeps the original application id and room id and replaces sex,
     * calendar and birth time with the chart dialog's type, content and timestamp; it does nothing
     * when the view model is absent.
     */
    final void editSeatUp(final ApplySeatModel applySeatModel, GoBaziweiPreDialog.RequestParams result) {
        if (getRoomViewModel() != null) {
            RoomInformationModel roomInfoModel = getRoomInfo3();
            if (roomInfoModel == null) {
                return;
            }
            IMRoomInfoModel roomInfo = roomInfoModel.getRoomInfo();
            ApplySeatModel model = new ApplySeatModel();
            model.setLid(roomInfo.getId());
            model.setId(applySeatModel.getId());
            model.setSex(result.getType());
            model.setCalendar(result.getContent());
            model.setBirthTime(result.getTimestamp());
            getRoomViewModel().editSeatup(getTag(), model)
                    .compose(RxSchedulers.ioToMain())
                    .as(LifecycleTransformers.scopeUntilDestroy(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel>() {
                        @Override
                        public void accept(HttpModel m) throws Exception {
                            // Only a data-level success shows the waiting toast; errors go to the
                            // shared click error handler.
                            if (HttpModel.dataSuccess(m)) {
                                ToastUtils2.showLongToast(getContext(), R.string.live_room_up_apply_wait);
                            }
                        }
                    }, RxClickUtils.errorHandler());
        }
    }

    /**
     * Sends an empty issue and result id with no callback, so in a tarot room the success result
     * is only parked in pendingSeatModel without a dialog.
     */
    private void confirmSeatApply(IMRoomInfoModel roomInfo, IMSendUserModel sendUser, String uid) {
        applyAllowed = false;
        LiveRoomTracker.trackApplySeatCommitClick(getContext(), roomInfo.getLiveId(), sendUser.getUid(), roomInfo.getId());
        applySeatWithProfile("", "", null);
    }

    /**
     * Applies the result returned through the activity result; a null model skips the consult card
     * update, the dialog and the toolbox refresh.
     */
    private void onApplySeatSuccess(ApplySeatModel applySeatModel1) {
        if (applySeatModel1 != null) {
            getRoomHost().getConsultCard().onSeatApplied();
            showQueueDialog(applySeatModel1, false);
            if (getRoomHost() != null && getRoomHost().getToolBoxComponent() != null) {
                getRoomHost().getToolBoxComponent().refresh();
            }
        }
    }

    /**
     * Branches on the response code: 200 marks the stored login user as having consumed for the
     * first time and confirms submission, 2047 reports a reward through the reward drawer, 2039
     * shows the teacher-busy tip, and any other code shows the server message.
     */
    @Override
    public void sendCall(final IMUserRewardCoinModel rewardCoinModel) {
        getRoomViewModel()
                .applyCall(getTag(), getRoomInfoIm().getId())
                .compose(RxSchedulers.ioToMain())
                .as(LifecycleTransformers.scopeUntilDestroy(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel response) throws Exception {
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            // Reads the user by the logged-in uid, sets the first-consume flag,
                            // and writes it back so the flag persists past this room.
                            LoginUserRepository userRepository = new LoginUserRepository();
                            User loginUser = userRepository.findUserById(LoginStore.getUid());
                            loginUser.setUserIsFirstConsume(true);
                            userRepository.updateUser(loginUser);
                            LiveRoomTracker.trackNewcomerPresentConsumeShow();
                            ToastUtils2.showToast(getContext(), R.string.live_apply_for_submited);
                        } else if (response.getCode() == 2047) {
                            StatisticsourceModel model = new StatisticsourceModel("V140_live_room_bottom_bar_reward_succ", "直播间-底部打赏按钮-打赏成功");
                            getRoomHost().getRewardDrawer().reportReward(model, rewardCoinModel);
                        } else {
                            RoomTipView inviteSeatView = getRoomHost().getInviteSeatView();
                            if (response.getCode() == 2039) {
                                inviteSeatView.showTip(getStringById(R.string.live_room_teacher_is_busy));
                            } else {
                                inviteSeatView.showTip(response.getMsg());
                            }
                        }
                    }

                }, RxClickUtils.errorHandler());
    }

    /**
     * Null models and relogin events are ignored; only a fresh successful login reveals the button
     * and starts role tracking.
     */
    @Override
    public void onLoginState(LoginStateModel model) {
        if (model == null) {
            return;
        }

        if (model.isRelogin()) {
            return;
        }
        if (model.isLoginSuccess()) {
            if (applySeatButton.getVisibility() != View.VISIBLE) {
                applySeatButton.setVisibility(View.VISIBLE);
            }
            // 检查一遍直播间用户状态
            checkRoomUserStatus();
        }
    }

    /**
     * 触发点击事件
     */
    @Override
    public void performApplyClick() {
        if (applySeatButton != null) {
            applySeatButton.performClick();
        }
    }

    /**
     * Resends a previous application's issue, result id, birth time and sex without a tarot
     * callback; tarot rooms still park the result in pendingSeatModel.
     */
    @Override
    public void onSeatApplyRetry(ApplySeatModel model) {
        requestApplySeat(model.getIssue(), model.getResultId(), model.getBirthTime(), model.getSex(), null);
    }

    @Override
    public void setApplyAllowed(boolean applyAllowed) {
        this.applyAllowed = applyAllowed;
    }

    /**
     * Lets an external role update restyle the button and make clicks possible before any status
     * response arrives.
     */
    @Override
    public void onUserRole(UserRoleState userRoleState) {
        updateApplyButton(userRoleState.getRole());
    }

    /**
     * Checks the queue list first and then the sitting list; whichever matches records the room's
     * paid-call flag globally, and a miss records false, so each call refreshes that setting.
     */
    @Override
    public boolean isInSeatOrQueue() {
        IMSeatListModel list = getRoomInfo3().getSeatList();
        final IMSendUserModel me = getSendUser();
        if (list != null) {
            if (list.getList() != null) {
                if (me != null) {
                    for (IMOutSitModel user : list.getList()) {
                        if (user.getUid().equals(me.getUid())) {
                            DashiBaseSettings.setInPaidCall(getRoomInfoIm().isPaidCall());
                            return true;
                        }
                    }
                }
            }
            if (list.getSitUserList() != null) {
                // user is upon the seat
                if (me != null) {
                    for (IMOutSitModel user : list.getSitUserList()) {
                        if (user.getUid().equals(me.getUid())) {
                            DashiBaseSettings.setInPaidCall(getRoomInfoIm().isPaidCall());
                            return true;
                        }
                    }
                }
            }
        }
        DashiBaseSettings.setInPaidCall(false);
        return false;
    }

    /**
     * Builds two texts: the queue prefix, the formatted sitting number in the secondary color, and
     * the suffix; then the model message, a newline and a colored warning. Tapping outside cannot
     * dismiss the dialog.
     */
    @Override
    public void showQueueDialog(ApplySeatModel model, boolean isShowPaiPan) {
        ImageConfirmDialog dialog = new ImageConfirmDialog(getContext(), getLifecycleOwner());
        SpanTextBuilder builder = new SpanTextBuilder();
        builder.append(getContext().getString(R.string.live_room_up_apply_quene));
        int number = model.getSittingNumber();
        dialog.setCanceledOnTouchOutside(false);
        builder.appendWithSpan(
                NumberFormatUtils.formatCount(number),
                new ForegroundColorSpan(getContext().getResources().getColor(R.color.base_txt_color_normal_second))
        );
        builder.append(getContext().getString(R.string.live_room_up_apply_quene2));
        SpanTextBuilder builder2 = new SpanTextBuilder();
        builder2.append(model.getMsg());
        builder2.append("\n");
        builder2.appendWithSpan(
                getContext().getString(R.string.live_room_up_apply_warn),
                new ForegroundColorSpan(getContext().getResources().getColor(R.color.base_txt_color_normal_second))
        );
        dialog.setContent(R.drawable.live_room_dialog_seat,
                builder, builder2, getContext().getString(R.string.base_my_know_the))
                .showAsync()
                .as(LifecycleTransformers.scopeUntilDestroy(getLifecycleOwner()))
                .subscribe(new ApplyDialogConfirmListener(isShowPaiPan, model), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Runs after the queue dialog is acknowledged and may chain a chart-info dialog whose result
     * edits the same application.
     */
    private class ApplyDialogConfirmListener implements Consumer<ImageConfirmDialog.Result> {

        private final boolean showPaiPan;
        private final ApplySeatModel applySeatModel;

        ApplyDialogConfirmListener(boolean showPaiPan, ApplySeatModel applySeatModel) {
            this.showPaiPan = showPaiPan;
            this.applySeatModel = applySeatModel;
        }


        @Override
        public void accept(ImageConfirmDialog.Result result) throws Exception {
            // Needs both the global chart switch and the per-dialog flag; every call of
            // showQueueDialog made inside this class passes false, so those calls always return
            // here.
            if (!DashiBaseSettings.isPaiPanEnabled() || !showPaiPan) {
                return;
            }
            final GoBaziweiPreDialog dialog = new GoBaziweiPreDialog(getContext(), getLifecycleOwner());
            dialog.setDataWithSubtitle(3,
                    getActivity().getString(R.string.live_room_comp_info_pai_pan),
                    getActivity().getString(R.string.base_confirm3),
                    new RoomQuestionModel());
            dialog.showForResult()
                    .as(LifecycleTransformers.scopeUntilDestroy(getLifecycleOwner()))
                    .subscribe(new PaiPanConfirmListener());
        }

        /**
         * Forwards the chart dialog's request parameters to editSeatUp together with the
         * application captured by the outer listener.
         */
        private class PaiPanConfirmListener implements Consumer<GoBaziweiPreDialog.RequestHolder> {
            @Override
            public void accept(GoBaziweiPreDialog.RequestHolder event) throws Exception {
                final GoBaziweiPreDialog.RequestParams r = event.getRequest();
                editSeatUp(applySeatModel, r);
            }
        }
    }

    @Override
    public boolean isApplyAllowed() {
        return applyAllowed;
    }

    /**
     * Returned by the simple class name; used as the request tag for apply, edit and call
     * requests.
     */
    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * The superclass gets first chance; this class consumes only request code 678 with RESULT_OK
     * and non-null data, and returns false for everything else.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (super.onActivityResult(requestCode, resultCode, data)) {
            return true;
        }
        if (requestCode == 678 && resultCode == Activity.RESULT_OK && data != null) {
            IMRoomInfoModel model = getRoomInfoIm();
            final IMSendUserModel hostInfo = model.getHostInfo();
            LiveRoomTracker.trackApplySeatClick(
                    getContext(),
                    model.getLiveId(),
                    hostInfo.getUid(),
                    model.getId()
            );
            // The application arrives as a serializable extra; the tarot flag decides whether it
            // goes through the tarot view or is handled as a plain success.
            ApplySeatModel applySeatModel = (ApplySeatModel) data.getSerializableExtra("extra_apply_seat_info");
            if (data.getBooleanExtra("extra_live_is_tarot", false)) {
                getRoomHost().getViewComponent()
                        .onTarotResult(null, applySeatModel.getIssue(),
                                applySeatModel, new Callback2() {
                                    @Override
                                    public void onResult() {
                                        // Shows the parked tarot application at most once, then
                                        // clears it so a later callback cannot show it again.
                                        if (pendingSeatModel != null) {
                                            showQueueDialog(pendingSeatModel, false);
                                            pendingSeatModel = null;
                                        }
                                    }
                                }
                        );
            } else {
                onApplySeatSuccess(applySeatModel);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registers this component with the room helper as the data store listener, keyed by its
        // class.
        getRoomHelper().setLiveRoomDataStoreListener(getClass(), this);
    }

    /**
     * A no-argument callback with a single method.
     */
    public interface ApplyCallback {
        void onCallback();
    }
}
