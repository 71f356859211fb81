/*
 * Builds and drives a live room's bottom bar through a RoomBottomBarContext created in initData,
 * so every method that uses that context needs initData to have run first. onUserRole clears the
 * bar and binds one presenter for the shared role, and onRoomInfo clears it and rebuilds it for
 * the last role seen. On each successful login, initRoleActions installs an anonymous
 * RoomBottomBarRoleView. setRoleMenuProvider wraps it as GuardedRoleListener, then
 * RefreshCyclingListener, then the handler, so bar button callbacks pass through the guards first.
 * Keyboard, event-bus, broadcast and mic-control callbacks change the shared BottomBarState and
 * the free-chat tip view.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomPrefs;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.enums.UserManagerTypeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.contract.component.RoomContract;
import com.lanvovo.dashi.live.room.contract.RoomBottomBarView;
import com.lanvovo.dashi.live.room.core.contract.LiveMediaController;
import com.lanvovo.dashi.live.room.contract.ConsultCardRecord;
import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;
import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.RecommendGoodsBottomDialog;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.InputInterceptContainer;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomBarContext;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarItem;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomBarRoleView;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarState;
import com.lanvovo.dashi.live.room.widget.bottombar.msginput.ConsultBarContract;
import com.lanvovo.dashi.live.room.widget.bottombar.msginput.ConsultBarView;
import com.lanvovo.dashi.live.room.widget.bottombar.msginput.GuestBottomBar;
import com.lanvovo.dashi.live.room.widget.bottombar.msginput.ConsultBottomBar;
import com.lanvovo.dashi.live.room.widget.bottombar.msginput.TeacherBottomBar;
import com.lanvovo.dashi.live.room.widget.bottombar.msginput.VisitorBottomBar;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.reward.FansStarGameFragment;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStack;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.router.RouterUtil;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.keyboard.SoftKeyboardHelper;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog6;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.Unit;

/**
 * 直播间-底部栏
 * <h3>组件说明</h3>
 * <ul>
 * <li>该组件为直播间的底部栏，包含发消息框，各种按钮</li>
 * </ul>
 *
 * @see RoomBottomBarContext
 */
public class BottomBarComponent extends BaseRoomComponent implements RoomBottomBarView {
    private static final String CLASS_NAME = "com.lanvovo.dashi.live.room.ui.component.impl.BottomBarComponent";

    /**
     * Bound in bindView; showFreeChatTips shows it and hides it again after six seconds.
     */
    private TextView freeChatTipsView;
    /**
     * Holds the keyboard visibility the keyboard listener last applied, not the mic state;
     * setMicEnabled never reads or writes it.
     */
    private boolean micEnabled;
    /**
     * The three role presenters are kept after use so onSpeakStateChanged can release them and
     * onRebind can rebuild them; clearBottomBar does not null them.
     */
    private TeacherBottomBar teacherBottomBar;
    private ConsultBarView seatUpBottomBar;
    private ConsultBottomBar normalUserBottomBar;
    private RoomBottomBarContext roomBottomBarContext;
    /**
     * Last non-null role from onUserRole; initNormalUserBar passes it to the ConsultBottomBar.
     */
    private UserRoleEnum currentRole;
    /**
     * The unwrapped provider; showTeacherMenu calls it directly, so that call skips the
     * GuardedRoleListener and RefreshCyclingListener layers.
     */
    private RoomBottomBarRoleView roleMenuProvider;
    /**
     * Last role state shared; passed into the ConsultBarView and GuestBottomBar constructors and
     * reused by onRoomInfo to rebuild the bar.
     */
    private UserRoleState userInfoProvider;

    /**
     * The posted value is ignored: any Integer on the "extra_show_free_chat_tips" key triggers the
     * tip, which still shows only for non-host senders.
     */
    private void onFreeChatTipsFlag(Integer isShowFreeChatTips) throws Exception {
        showFreeChatTips();
    }

    private void hideFreeChatTips() {
        freeChatTipsView.setVisibility(View.GONE);
    }

    /**
     * Creates the bar context over the root view, then wires its action callback, the keyboard
     * listener, the input-box click listener and the emotion receiver.
     */
    @Override
    protected void initData() {
        roomBottomBarContext = new RoomBottomBarContext(getContext(), getLifecycleOwner(), getRootView());
        roomBottomBarContext.setBottomBarCallback(new RoomBottomBarContext.BottomBarCallback() {
            @Override
            public void onBottomBarAction(ConsultBarContract action) {
                // A null action, or a host without a view component, leaves both tips untouched.
                if (action == null) {
                    return;
                }
                if (null == getRoomHost() || null == getRoomHost().getViewComponent()) {
                    return;
                }
                // Only a TeacherBottomBar action shows the close-mic tip; any other presenter goes
                // to the host's bottom bar component for the free-chat tip.
                if (action instanceof TeacherBottomBar) {
                    getRoomHost().getViewComponent().showCloseMicTip();
                } else {
                    getRoomHost().getBottomBarComponent().showFreeChatTips();
                }
            }
        });
        // The host's view component serves both as the keyboard source and, in the click listener
        // below, as the target of onLayoutAttached.
        ViewComponent keyboard = getRoomHost().getViewComponent();
        keyboard.addKeyboardListener(new SoftKeyboardHelper.EmptyListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int height, int startPanelId) {
                super.onKeyboardChanged(visible, height, startPanelId);
                // A second "visible" report while one is already applied is dropped, but a hidden
                // report always applies; for example, show, show, hide gives setBarVisible(true),
                // nothing, then setBarVisible(false).
                if (visible && micEnabled) {
                    return;
                }
                micEnabled = visible;
                // The field updates even when another activity is on top, but the bar's visibility
                // changes only while the audio live room activity is topmost.
                if (ActivityStack.getInstance().getTopActivity() instanceof AudioLiveRoomActivity) {
                    roomBottomBarContext.setBarVisible(visible);
                }
            }
        });

        // Clicking the input box logs the event and, when room and host info exist, tracks it with
        // live id, host uid and room id before the view is attached to the keyboard layout.
        roomBottomBarContext.setListener(new BottomBarItem() {

            @Override
            public void onClick(View v) {
                StatisticsHelper.onEvent("liveroom_talk", "直播间_对话框");
                RoomInformationModel infoModel = getRoomInfo3();
                if (infoModel != null) {
                    IMRoomInfoModel imRoom = infoModel.getRoomInfo();
                    IMSendUserModel imUser = imRoom.getHostInfo();
                    if (imUser != null) {
                        LiveRoomTracker.trackInputClick(getContext(), imRoom.getLiveId(), imUser.getUid(), imRoom.getId());
                    }
                }
                if (null != keyboard) {
                    keyboard.onLayoutAttached(v);
                }
            }
        });
        // Runs last so the receiver's sendEmotion calls find the host components already in place.
        registerEmotionReceiver();
    }

    @Override
    protected void bindView(View rootView) {
        freeChatTipsView = rootView.findViewById(R.id.free_chat_tips);
        // The subscription is tied to the lifecycle owner, so tip requests on this key reach the
        // component only while that lifecycle is active.
        RxBus
                .getDefault()
                .toObservable("extra_show_free_chat_tips", Integer.class)
                .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(this::onFreeChatTipsFlag);

    }

    /**
     * Listens for broadcasts registered under "extra_live_emotion_result" and forwards the
     * same-named string extra to the IM component; a null intent or an empty or missing extra
     * sends nothing.
     */
    private void registerEmotionReceiver() {
        new BroadcastRegistry(getLifecycleOwner())
                .register(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("extra_live_emotion_result"))) {
                            getRoomHost().getImComponent().sendEmotion(intent.getStringExtra("extra_live_emotion_result"));
                        }
                    }
                }, "extra_live_emotion_result");
    }

    /**
     * Runs on every successful login, so each login builds a new provider and binds a freshly
     * wrapped edit bar.
     */
    private void initRoleActions() {
        setRoleMenuProvider(new RoomBottomBarRoleView() {
            // Returns null as the Unit result of the confirm dialog's Kotlin callback; it calls
            // this provider's own syncRole, not the guarded wrapper.
            private Unit onPaidCallConfirmed(UserRoleEnum role) {
                syncRole(role);
                return null;
            }

            // 0：拍照，1：从相册中选择
            private void onPictureOptionSelected(int position, String text) {
                // Position 0 opens the camera picker through refreshForRole and position 1 opens
                // the album through renderRole; position 2, the cancel entry, does nothing.
                if (position != 0) {
                    if (position == 1) {
                        renderRole(UserRoleEnum.SEAT_UP_USER);
                    }
                } else {
                    refreshForRole(UserRoleEnum.SEAT_UP_USER);
                }
            }

            // Tracks the click and asks the anim component for a service recommendation; the
            // guarded wrapper calls this only when checkCanSendServerRecommend passes.
            @Override
            public void applyRole(UserRoleEnum role) {
                IMRoomInfoModel model = getRoomInfoIm();
                IMSendUserModel hostInfo = model.getHostInfo();
                LiveRoomTracker.trackRecommendServerClick(getContext(), model.getLiveId(), hostInfo.getUid(), model.getId());
                getRoomHost().getAnimComponent().requestServiceRecommend();
                StatisticsHelper.onWindowEvent("melterio_live_service_recommended_window", "服务推荐弹窗");
            }

            @Override
            public void setRole(UserRoleEnum role) {
                // For an owner with the feature on, the bar's enabled flag is first synced to
                // whether the camera is enabled.
                if (isOwner() && isFeatureEnabled()) {
                    setMicEnabled(getRoomHost().getLiveCoreComponent().isCameraEnabled());
                }
                KeyboardUtils.hideKeyboard(getRootView());
                IMRoomInfoModel model = getRoomInfoIm();
                IMSendUserModel hostInfo = model.getHostInfo();
                // Only normal and seat-up users are tracked; every role hides the keyboard and
                // toggles the tool box drawer.
                if (role == UserRoleEnum.NORMAL_USER) {
                    LiveRoomTracker.trackNotSeatToolsClick(getContext(), model.getLiveId(), hostInfo.getUid(), model.getId());
                } else if (role == UserRoleEnum.SEAT_UP_USER) {
                    LiveRoomTracker.trackSeatUpToolsClick(getContext(), model.getLiveId(), hostInfo.getUid(), model.getId());
                }
                getRoomHost().getToolBoxComponent().toggleDrawer();
            }

            @Override
            public void setGiftVisible(UserRoleEnum role) {
                IMRoomInfoModel model = getRoomInfoIm();
                if (model != null) {
                    LiveRouter.showRoomUserDialog(getActivity(), model, UserManagerTypeEnum.SEAT_UP_USER);
                }
            }

            @Override
            public void setChatVisible(UserRoleEnum role) {
                IMRoomInfoModel model = getRoomInfoIm();
                if (model != null) {
                    LiveRouter.showRoomUserDialog(getActivity(), model, UserManagerTypeEnum.ROOM_USER);
                }
            }

            @Override
            public void setMenuVisible(UserRoleEnum role) {
                LiveMediaController roomControl = getRoomHost().getLiveCoreComponent();
                // The camera state is read before toggleCamera, so the bar's enabled flag gets its
                // inverse; for example, a camera that was off becomes on, setMicEnabled(true) runs
                // and a non-owner logs the open event.
                boolean isCameraOpen;
                // Owners read isCameraEnabled and everyone else reads isCameraOn;
                // refreshCameraState uses the same split.
                if (isOwner()) {
                    isCameraOpen = roomControl.isCameraEnabled();
                } else {
                    isCameraOpen = roomControl.isCameraOn();
                }
                roomControl.toggleCamera();
                setMicEnabled(!isCameraOpen);
                if (!isOwner()) {
                    if (!isCameraOpen) {
                        StatisticsHelper.onEvent("liveroom_limewheat_open_camera", "直播间_连麦_开启摄像头");
                    } else {
                        StatisticsHelper.onEvent("liveroom_limewheat_close_camera", "直播间_连麦_关闭摄像头");
                    }
                }
            }

            @Override
            public void setRewardVisible(UserRoleEnum role) {
                getRoomHost().getToolBoxComponent().toggleDrawer();
            }

            @Override
            public void hideGiftEntry(UserRoleEnum role) {
                StatisticsHelper.onEvent("liveroom_goodswindow_entry_click", "直播间_商品橱窗_入口点击");
                new XPopup.Builder(getActivity())
                        .hasShadowBg(Boolean.FALSE)
                        .asCustom(new RecommendGoodsBottomDialog(getActivity(), getRoomInfoIm().getId()))
                        .show();
            }

            @Override
            public void resetLayout() {
                StatisticsHelper.onWindowEvent("melterio_live_rotarytable_window", "转盘弹窗");
                FansStarGameFragment.newInstance(getRoomInfoIm().getId(), getRoomInfoIm().getUid())
                        .show(getFragment().getFragmentManager(), null);
            }

            @Override
            public void clearRole() {
                StatisticsHelper.onEvent("liveroom_topuping_picture", "直播_连麦中_图片");
                // Shows a three-entry bottom list whose chosen position goes to
                // onPictureOptionSelected.
                new XPopup.Builder(getContext())
                        .asBottomList("",
                                new String[]{getStringById(R.string.picture_photograph),
                                        getStringById(R.string.ysf_picker_image_choose_from_photo_album),
                                        getStringById(R.string.base_cancel)},
                                (position, text) -> onPictureOptionSelected(position, text))
                        .show();
            }

            @Override
            public void hideChatInput(UserRoleEnum role) {
                // A seat-up user with question info opens the analysis with that question's sex
                // and birthday time; without it, and for every other role after tracking, the
                // generic dialog opens instead.
                if (UserRoleEnum.SEAT_UP_USER == role) {
                    RoomQuestionModel question = getRoomHost().getCurrentQuestionComponent().getCurrentQuestion();
                    if (question != null && question.getQuestionInfo() != null) {
                        IMOutSitModel questionInfo = question.getQuestionInfo();
                        int applySex = questionInfo.getApplySex();
                        long birthdayTime = questionInfo.getBirthdayTime();
                        LiveRouter.openBaziAnalyze(getActivity(), applySex, birthdayTime, AnalyzeTypeEnum.BA_ZI_USER, 891);
                    } else {
                        getRoomHost().getRoomActions().showBaziDialog();
                    }
                } else {
                    IMRoomInfoModel model = getRoomInfoIm();
                    IMSendUserModel hostInfo = model.getHostInfo();
                    LiveRoomTracker.trackPaipanClick(getContext(), model.getLiveId(), hostInfo.getUid(), model.getId());
                    getRoomHost().getRoomActions().showBaziDialog();
                }
            }

            @Override
            public Observable<Boolean> checkPermission(UserRoleEnum role) {
                LiveMediaController roomControl = getRoomHost().getLiveCoreComponent();
                return roomControl.toggleMic().filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isSuccess) throws Exception {
                        return isSuccess;
                    }
                }).doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {
                        String uid = getSendUser().getUid();
                        ConsultCardRecord seatUpView = getRoomHost().getConsultCard();
                        RoomContract applySeatView = getRoomHost().getToolBoxComponent();
                        // The tool box gets "on" or "off" from the mic state after the toggle; the
                        // seat card status changes only if this sender is currently seated.
                        if (getRoomHost().getLiveCoreComponent().isMicEnabled()) {
                            applySeatView.onMicTypeChanged("on");
                        } else {
                            applySeatView.onMicTypeChanged("off");
                        }
                        if (seatUpView.isUserSeatUp(uid)) {
                            if (roomControl.isMicEnabled()) {
                                seatUpView.setMicStatus(SeatUpMicStatusEnum.PLAYING);
                            } else {
                                seatUpView.setMicStatus(SeatUpMicStatusEnum.CLOSE_MIC);
                            }
                        }
                    }
                });
            }

            @Override
            public void showToolbar(UserRoleEnum role) {
                if (getRoomInfoIm() != null && getRoomInfoIm().getId() != null) {
                    LiveRouter.showNewUserDialog(getActivity(), getRoomInfoIm().getId(), getRoomInfoIm().getLiveId());
                }
            }

            @Override
            public Observable<Boolean> checkInput(String content, UserRoleEnum role) {
                Boolean result = Boolean.FALSE;
                if (getRoomHost().getImComponent() == null) {
                    return Observable.just(result);
                }
                StatisticsHelper.onWindowEvent("melterio_live_input_box_window", "输入框弹窗");
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.showToast(getContext(), getActivity().getString(R.string.live_room_send_msg_is_empty));
                    return Observable.just(result);
                }
                IMSendUserModel sender = getSendUser();
                IMTextModel textModel = new IMTextModel(content);
                IMRoomInfoModel roomInfo = getRoomInfoIm();
                return getRoomHost().getImComponent().sendTextMessage(roomInfo.getImGroupId(), sender, textModel);
            }

            @Override
            public void refreshForRole(UserRoleEnum role) {
                StatisticsHelper.onEvent("liveroom_topuping_picture_photo", "直播_连麦中_图片_拍照");
                getRoomHost().getImComponent().pickImage(true);
            }

            @Override
            public void bindRole(UserRoleEnum role) {
                if (role == UserRoleEnum.TEACHER) {
                    getRoomHost().getViewComponent().onConsultCardClick();
                } else {
                    AnswerService service = (AnswerService) RouterUtil.getService("/answers/main");
                    if (service != null && getRoomInfo3() != null) {
                        String uid = getRoomInfoIm().getUid();
                        LiveRoomTracker.trackTopupingChatClick(getContext(), uid);
                        service.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), uid, true);
                    }
                }
            }

            @Override
            public void syncRole(UserRoleEnum role) {
                if (getRoomHost() != null && getRoomHost().getImComponent() != null) {
                    // 付费连麦首次送礼先弹确认框
                    if (LiveRoomPrefs.isFlagSet(getRoomInfoIm().getUid())
                            && getRoomInfoIm().isPaidCall()) {
                        // Confirming calls this provider's syncRole again with the same role.
                        // The tip check now fails, so it falls through to the gift or reward
                        // panel. This path skips the GuardedRoleListener checks.
                        new ConfirmDialog6(getActivity(), getActivity(), () -> onPaidCallConfirmed(role)).show();
                        // Written before the dialog is answered, so the flag is cleared whether
                        // the user confirms or cancels, and the early return skips the gift
                        // statistics for this tap.
                        LiveRoomPrefs.saveFlag(getRoomInfoIm().getUid(), false);
                        return;
                    }
                    StatisticsHelper.onEvent("liveroom_gift", "直播间_礼物");
                    getRoomViewModel().shareHasCheeseGift(false);
                    IMRoomInfoModel model = getRoomInfoIm();
                    IMSendUserModel hostInfo = model.getHostInfo();
                    // Both branches track the same reward click; teachers get the gift panel,
                    // others the reward panel with its success statistics source.
                    if (UserRoleEnum.TEACHER == role) {
                        LiveRoomTracker.trackRewardClick(getContext(), model.getLiveId(), hostInfo.getUid(), model.getId());
                        getRoomHost().getImComponent().showGiftPanel();
                    } else {
                        LiveRoomTracker.trackRewardClick(getContext(), model.getLiveId(), hostInfo.getUid(), model.getId());
                        getRoomHost().getImComponent().showRewardPanel(new StatisticsourceModel("V140_live_room_bottom_bar_reward_succ",
                                "直播间-底部打赏按钮-打赏成功"));
                        StatisticsHelper.onWindowEvent("melterio_live_gift_window", "礼物弹窗");
                    }
                }
            }

            @Override
            public void adjustForRole(UserRoleEnum role) {
                LiveRouter.openTarotUrlDialog();
            }

            @Override
            public void renderRole(UserRoleEnum role) {
                StatisticsHelper.onEvent("liveroom_topuping_picture_album", "直播_连麦中_图片_从相册中选择");
                getRoomHost().getImComponent().pickImage(false);
            }

            // Closes the screen through the activity's back handling.
            @Override
            public void handleRole(UserRoleEnum role) {
                getActivity().onBackPressed();
            }

            @Override
            public void updateRole(UserRoleEnum role) {
            }

            @Override
            public void onRoleChanged(UserRoleEnum role) {
            }
        });
    }

    private void refreshCameraState() {
        LiveMediaController roomControl = getRoomHost().getLiveCoreComponent();
        // The label is the inverse of the camera state, for example an owner with the camera
        // enabled sends "off" to the tool box.
        String state = (isOwner() ? roomControl.isCameraEnabled() : roomControl.isCameraOn()) ? "off" : "on";
        getRoomHost().getToolBoxComponent().setCameraType(state);
    }

    @Override
    public void onLoginState(LoginStateModel state) {
        // Null and re-login states are ignored, and a failed login changes nothing; only success
        // reveals a hidden bar and rebuilds the role actions.
        if (state == null) {
            return;
        }
        if (state.isRelogin()) {
            return;
        }
        if (state.isLoginSuccess()) {
            if (roomBottomBarContext.getVisibility() != View.VISIBLE) {
                roomBottomBarContext.show();
            }
            initRoleActions();
        }
    }

    @Override
    public void onRoomRefresh() {
        roomBottomBarContext.setRewardButtonApng();
    }

    /**
     * Reuses one ConsultBottomBar across rebuilds and refreshes only its role before binding it.
     */
    private void initNormalUserBar() {
        if (normalUserBottomBar == null) {
            normalUserBottomBar = new ConsultBottomBar();
        }
        normalUserBottomBar.setRole(currentRole);
        roomBottomBarContext.bindPresenter(normalUserBottomBar);
    }

    private void initSeatUpBar() {
        // With the feature off, an existing seat-up bar is reused with the role state it was built
        // with; with it on, a new bar takes the current role state each time.
        if (!isFeatureEnabled()) {
            if (seatUpBottomBar == null) {
                seatUpBottomBar = new ConsultBarView(userInfoProvider);
            }
        } else {
            seatUpBottomBar = new ConsultBarView(userInfoProvider);
        }
        roomBottomBarContext.bindPresenter(seatUpBottomBar);
    }

    private void initTeacherBar() {
        // Always a new instance, so the previous teacher bar is only replaced in the field.
        teacherBottomBar = new TeacherBottomBar();
        roomBottomBarContext.bindPresenter(teacherBottomBar);
    }

    @Override
    public void onSpeakStateChanged(boolean isSpeak) {
        // Only a change to not speaking releases every presenter built so far; the fields stay
        // set, so onRebind later rebuilds them.
        if(!isSpeak){
            if (null != normalUserBottomBar) {
                normalUserBottomBar.release();
            }
            if (null != seatUpBottomBar) {
                seatUpBottomBar.release();
            }
            if (null != teacherBottomBar) {
                teacherBottomBar.release();
            }
        }

    }

    /**
     * The forbid-speak bar is not stored, so onSpeakStateChanged and onRebind never touch it.
     */
    public void initForbidSpeakBar(){
        GuestBottomBar  forbidSpeakBottomBar = new GuestBottomBar(userInfoProvider);
        roomBottomBarContext.bindPresenter(forbidSpeakBottomBar);
    }

    private void initVisitorBar() {
        // In visitor mode, tapping the blocked input shows the login tip instead of opening input.
        roomBottomBarContext.bindPresenter(new VisitorBottomBar(new InputInterceptContainer.ForbidInputClickListener() {
            @Override
            public void onForbidInputClick() {
                getRoomHost().getRoomActions().showLoginTip();
            }
        }));
    }

    private void sendRoomStatus(int status) {
        getRoomHelper().setRoomState(status);
    }

    @Override
    public void onRebind() {
        // Only bars created earlier are rebuilt: normal and seat-up get new instances bound in
        // that order, while the teacher bar keeps its instance and just refreshes.
        if (normalUserBottomBar != null) {
            normalUserBottomBar = new ConsultBottomBar();
            normalUserBottomBar.setRole(currentRole);
            roomBottomBarContext.bindPresenter(normalUserBottomBar);
        }

        if (seatUpBottomBar != null) {
            seatUpBottomBar = new ConsultBarView(userInfoProvider);
            roomBottomBarContext.bindPresenter(seatUpBottomBar);
        }
        if (teacherBottomBar != null) {
            teacherBottomBar.refreshBar();
        }
    }

    public void clearBottomBar() {
        // Null-safe so it can run before initData has built the context.
        if (roomBottomBarContext != null) {
            roomBottomBarContext.clear();
        }
    }

    @Override
    public void onRoomDataRefresh() {
        refreshCameraState();
    }

    @Override
    public void setMicEnabled(boolean isEnabled) {
        BottomBarState state = roomBottomBarContext.getRoomState();
        state.setEnabled(isEnabled);
        roomBottomBarContext.setRoomState(state);
    }

    @Override
    public void onRoomInfo(RoomInformationModel model) {
        // Before any role has been shared this only clears the bar, and onUserRole clears it again
        // before rebuilding.
        clearBottomBar();
        // ...and the bar of the role already shared is built again on it
        if (userInfoProvider != null) {
            onUserRole(userInfoProvider);
        }
    }

    @Override
    public void setRoleMenuProvider(RoomBottomBarRoleView provider) {
        roleMenuProvider = provider;
        roomBottomBarContext.bindEditBar(new GuardedRoleListener(new RefreshCyclingListener(provider)));
    }

    @Override
    public void onUserRole(UserRoleState info) {
        // The state is stored even when its role is null, and then the bar keeps its current
        // content.
        userInfoProvider = info;
        UserRoleEnum newRole = info.getRole();
        if (newRole == null) {
            return;
        }
        // The bar is built again for every role shared (the room shares it once more after the
        // engine login, and new room info clears the bar in between).
        clearBottomBar();
        currentRole = newRole;
        // A role without a case here leaves the bar cleared with no presenter bound.
        switch (newRole) {
            case TEACHER:
                initTeacherBar();
                break;
            case NORMAL_USER:
                initNormalUserBar();
                break;
            case SEAT_UP_USER:
                initSeatUpBar();
                break;
            case VISITOR:
                initVisitorBar();
                break;
            case FORBID_SPEAK:
                initForbidSpeakBar();
                break;
            default:
                break;
        }
    }

    @Override
    public void onControlMic(IMControlmicModel model) {
        if (model == null) {
            return;
        }
        IMSendUserModel mUserModel = getRoomHelper().getLiveRoomViewModel().getCurrentUserLiveData();
        if (null == mUserModel || TextUtils.isEmpty(mUserModel.getUid())) {
            return;
        }
        String noticeUid = model.getUid();
        if (!mUserModel.getUid().equals(noticeUid)) {
            return;
        }
        String event = model.getEvent();
        boolean isMicOn = "on".equals(event);
        setSeatMicOn(isMicOn);
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onDestroy() {
        roomBottomBarContext.destroy();
    }

    @Override
    public void showFreeChatTips() {
        boolean showFreeChatTips = getSendUser().isHostRole();
        if (!showFreeChatTips) {
            freeChatTipsView.setVisibility(View.VISIBLE);
            freeChatTipsView.postDelayed(() -> {
                hideFreeChatTips();
            }, 6000);
        }
    }

    /**
     * The reward button leaves its animation for the static image once a reward went out.
     */
    @Override
    public void onRewardSent() {
        roomBottomBarContext.updateRewardButton();
    }

    @Override
    public void showChatInput() {
        roomBottomBarContext.switchInputMode(true);
    }

    @Override
    public void hideBottomItems() {
        roomBottomBarContext.hide();
    }

    @Override
    public void setSeatMicOn(boolean isOn) {
        BottomBarState state = roomBottomBarContext.getRoomState();
        state.setVisible(isOn);
        roomBottomBarContext.setRoomState(state);
    }

    @Override
    public void showTeacherMenu() {
        roleMenuProvider.checkPermission(UserRoleEnum.TEACHER).subscribe();
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        getRoomHelper().setLiveRoomDataStoreListener(getClass(), this);

    }

    /**
     * Middle wrapper: after forwarding onRoleChanged it shows the close-mic tip and plays one
     * praise animation.
     */
    private class RefreshCyclingListener extends DelegatingRoleListener {
        private int tickCount;

        RefreshCyclingListener(RoomBottomBarRoleView delegate) {
            super(delegate);
        }

        @Override
        public void onRoleChanged(UserRoleEnum currentRole) {
            super.onRoleChanged(currentRole);
            getRoomHost().getViewComponent().showCloseMicTip();
            getRoomHost().getAnimComponent().playPraiseTimes(1);
            // 计数在0到7之间循环
            if (tickCount == 7) {
                tickCount = 0;
            } else {
                tickCount++;
            }
        }
    }

    /**
     * Outermost wrapper: blocks or redirects some calls by role or room state before they reach
     * the inner listeners.
     */
    private class GuardedRoleListener extends DelegatingRoleListener {
        GuardedRoleListener(RoomBottomBarRoleView delegate) {
            super(delegate);
        }

        @Override
        public void updateRole(UserRoleEnum currentRole) {
            // A null role or missing room actions does nothing, a seat-up user gets the seat-up
            // tip instead, and only other roles are forwarded.
            if (currentRole == null || getRoomHost().getRoomActions() == null) {
                return;
            }
            if (UserRoleEnum.SEAT_UP_USER == currentRole) {
                getRoomHost().getRoomActions().openSeatUpTip();
                return;
            }
            super.updateRole(currentRole);
        }

        @Override
        public void applyRole(UserRoleEnum role) {
            if (getRoomHelper().getRoomUserViewModel().checkCanSendServerRecommend()) {
                super.applyRole(role);
            }
        }

        @Override
        public Observable<Boolean> checkInput(String content, UserRoleEnum role) {
            // Both blocked cases return an empty Observable that completes without a value, unlike
            // the inner FALSE for empty text; a GuestBottomBar presenter means the forbid-speak
            // bar is bound.
            if (isRoomFrozen()) {
                getRoomHost().getRoomActions().showFrozenTip();
                return Observable.empty();
            }
            if (roomBottomBarContext.getPresenter() instanceof GuestBottomBar) {
                getRoomHost().getRoomActions().showInputTip();
                return Observable.empty();
            }
            return super.checkInput(content, role);
        }

        @Override
        public void syncRole(UserRoleEnum role) {
            // Visitors get the login tip, teachers pass only when checkCanSendReward allows, and
            // all other roles are forwarded unchanged.
            if (UserRoleEnum.VISITOR == role) {
                getRoomHost().getRoomActions().showLoginTip();
                return;
            }
            if (UserRoleEnum.TEACHER == role) {
                if (getRoomHelper().getRoomUserViewModel().checkCanSendReward()) {
                    super.syncRole(role);
                }
                return;
            }
            super.syncRole(role);
        }
    }

    /**
     * Forwards every interface call unchanged to its delegate so subclasses override only the
     * calls they guard or extend.
     */
    private class DelegatingRoleListener implements RoomBottomBarRoleView {
        private RoomBottomBarRoleView delegate;

        DelegatingRoleListener(RoomBottomBarRoleView delegate) {
            this.delegate = delegate;
        }


        @Override
        public void updateRole(UserRoleEnum currentRole) {
            delegate.updateRole(currentRole);
        }

        @Override
        public void applyRole(UserRoleEnum role) {
            delegate.applyRole(role);
        }

        @Override
        public void setRole(UserRoleEnum role) {
            delegate.setRole(role);
        }

        @Override
        public void setGiftVisible(UserRoleEnum role) {
            delegate.setGiftVisible(role);
        }

        @Override
        public void setChatVisible(UserRoleEnum role) {
            delegate.setChatVisible(role);
        }

        @Override
        public void setMenuVisible(UserRoleEnum role) {
            delegate.setMenuVisible(role);
        }

        @Override
        public void setRewardVisible(UserRoleEnum role) {
            delegate.setRewardVisible(role);
        }

        @Override
        public void hideGiftEntry(UserRoleEnum role) {
            delegate.hideGiftEntry(role);
        }

        @Override
        public void resetLayout() {
            delegate.resetLayout();
        }

        @Override
        public void clearRole() {
            delegate.clearRole();
        }

        @Override
        public void hideChatInput(UserRoleEnum role) {
            delegate.hideChatInput(role);
        }

        @Override
        public Observable<Boolean> checkPermission(UserRoleEnum role) {
            return delegate.checkPermission(role);
        }

        @Override
        public void showToolbar(UserRoleEnum role) {
            delegate.showToolbar(role);
        }

        @Override
        public Observable<Boolean> checkInput(String content, UserRoleEnum role) {
            return delegate.checkInput(content, role);
        }

        @Override
        public void refreshForRole(UserRoleEnum role) {
            delegate.refreshForRole(role);
        }

        @Override
        public void bindRole(UserRoleEnum role) {
            delegate.bindRole(role);
        }

        @Override
        public void syncRole(UserRoleEnum role) {
            delegate.syncRole(role);
        }

        @Override
        public void adjustForRole(UserRoleEnum role) {
            delegate.adjustForRole(role);
        }

        @Override
        public void renderRole(UserRoleEnum role) {
            delegate.renderRole(role);
        }

        @Override
        public void handleRole(UserRoleEnum role) {
            delegate.handleRole(role);
        }

        @Override
        public void onRoleChanged(UserRoleEnum role) {
            delegate.onRoleChanged(role);
        }
    }
}
