/*
 * Drives the basic UI of a live room: it binds the room layout's views and keeps them in step with
 * room events through the LiveRoomListener and ApplySeatView callbacks. bindView finds the views,
 * builds the reward-ranking list, and starts the ad and pb-state requests. initData then creates
 * the keyboard helper, the reward-list click handler and the pb float manager, all of which use
 * views found in bindView, so bindView must run first. onLifecycleCreate registers the component
 * with the room helper. Callbacks such as onRoomInfo, onLoginState and onSpeakStateChanged then
 * start loads, timers and overlays. Boolean flags and the cached roomInfo carry state between
 * those callbacks, and onLifecycleDestroy releases the tarot presenter, the poll timer and the
 * keyboard helper.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.dailyactivity.ad.AdLayout;
import com.lanvovo.dashi.dailyactivity.ad.model.AdModel;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRoomPrefs;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.consult.card.FreeConsultCardComponent;
import com.lanvovo.dashi.live.room.LiveRoomListener;
import com.lanvovo.dashi.live.room.contract.ApplySeatView;
import com.lanvovo.dashi.live.room.component.contract.RoomTipView;
import com.lanvovo.dashi.live.room.component.contract.ImView;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.live.room.contract.RoomActionView;
import com.lanvovo.dashi.live.room.model.ReceivePbModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.lanvovo.dashi.live.room.pb.PbCountDialog;
import com.lanvovo.dashi.live.room.pb.PbFloatManager;
import com.lanvovo.dashi.live.room.reward.model.RewardRankingTypeEnum;
import com.lanvovo.dashi.live.room.reward.viewbinder.RewardRankingBarItemViewBinder;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.UpseatDialog;
import com.lanvovo.dashi.live.room.ui.helper.impl.RecommendGoodsHelper;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.tarot.TarotDrawPresenter;
import com.lanvovo.dashi.live.tarot.TarotShareDialog;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.service.AdvStartTeacherView;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.listener.Callbacks.Callback;
import com.talvavan.lingjidashi.base.lib.listener.Callbacks.Callback2;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.keyboard.SoftKeyboardHelper;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.view.status.LiveStatusView;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * 直播间基本UI控制器
 */
public class ViewComponent extends BaseRoomComponent implements LiveRoomListener, ApplySeatView {
    private final static String LAST_SHOW_TIME = "LAST_SHOW_TIME";
    private View centerLayout;
    private View fakeStatusBar;
    private View outContent;
    private View followLayout;
    private ImageView backgroundImage;
    private TextView messageCount;
    private ImageView messageIcon;

    private FrameLayout inputContainer;
    private TarotDrawPresenter tarotDrawPresenter;
    private LinearLayout rewardRankingBar;
    private RAdapter adapter;
    private Items items;
    private LiveStatusView statusView;
    private TextView followView;
    private TextView nameView;
    private ImageView avatarView;
    private TextView notice;
    private TextView goRewardList;
    private RecyclerView recyclerView;
    private ImageView closeView;
    private View goodsLayout;

    /**
     * Countdown started by startTimer each time tarot cards are drawn; when it emits 0, the cached
     * cards are cleared.
     */
    private Disposable timerDisposable;
    private FrameLayout tarotLayoutParent;
    /**
     * Countdown started by startPollTimer after a successful login; when it emits 0, the
     * reward-receive dialog is allowed to show.
     */
    private Disposable pollDisposable;
    /**
     * Set by the first successful contribution-list response, so onRoomInfo keeps requesting the
     * list only until one request succeeds.
     */
    private boolean rewardLoaded;
    /**
     * Set by loadRanking as soon as the ranking load starts, so the ranking loads once per
     * component whether or not it succeeds.
     */
    private boolean teacherAvatarShown;
    /**
     * Ensures the room UV event is tracked once, on the first room info that carries a host uid.
     */
    private boolean uidReported;
    /**
     * Cached by loadContributeList and read later by the reward-list click handler in
     * setupRoomListeners.
     */
    private IMRoomInfoModel roomInfo;
    private ViewStub closeMicTipStub;
    /**
     * Created lazily on the first onSpeakStateChanged(true) and reused afterwards.
     */
    private RecommendGoodsHelper recommendGoodsHelper;
    private LinearLayout closeCameraLayout;
    private ImageView teacherAvatar;
    private FrameLayout helloGuideLayout;
    private FrameLayout seatGuideLayout;
    private FrameLayout floatLayout;

    private AdvStartTeacherView advTeacherRank;
    private FreeConsultCardComponent freeConsultCardComponent;
    /**
     * Assigned only in initData; the IM update callbacks check it for null because they can run
     * before that assignment.
     */
    private PbFloatManager pbManager;
    private FrameLayout pbLayout;
    private HomeService homeService;
    private AnswerService answerService;
    private AdLayout adLayout;
    /**
     * Created in initData; setupKeyboard, addKeyboardListener and onLayoutAttached all dereference
     * it, so they need initData to have run.
     */
    private SoftKeyboardHelper softKeyboardHelper;

    @Override
    public void setupKeyboard(View buttons, RecyclerView msgListView) {
        // The bottom-margin listener moves the button bar with the keyboard, and the scroll
        // listener keeps the message list in step with it.
        softKeyboardHelper.addListener(new SoftKeyboardHelper.BottomMarginListener(buttons));
        softKeyboardHelper.addListener(new SoftKeyboardHelper.RecyclerScrollListener(msgListView, false));
    }

    @Override
    protected void initData() {
        initKeyboardHelper();
        setupRoomListeners();
        pbManager = new PbFloatManager();
        pbManager.attachTo(getActivity(), pbLayout);
        // Routes the manager's pick-up action, with its number, into receivePb.
        pbManager.setOnGetPbListener(new HttpSuccessCallback<Integer>() {
            @Override
            public void onSuccess(Integer number) {
                receivePb(number);
            }

        });
    }

    @Override
    protected void bindView(View rootView) {
        freeConsultCardComponent = new FreeConsultCardComponent(getActivity(), rootView, getRoomHost());
        answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
        adLayout = rootView.findViewById(R.id.ad_layout);
        tarotLayoutParent = rootView.findViewById(R.id.tarot_layout_container_parent);
        fakeStatusBar = rootView.findViewById(R.id.fake_status_bar);
        backgroundImage = rootView.findViewById(R.id.background);
        closeMicTipStub = rootView.findViewById(R.id.close_mic_tip_layout);
        statusView = new LiveStatusView(getActivity(), getLifecycleOwner());
        inputContainer = rootView.findViewById(R.id.input_container);
        centerLayout = rootView.findViewById(R.id.center_layout);
        messageIcon = rootView.findViewById(R.id.message_icon);
        messageCount = rootView.findViewById(R.id.message_count);
        FrameLayout teacher_ly = rootView.findViewById(R.id.teacher_msg_ly);
        if (ConfigHolder.getInstance().isDefaultEnabled()) {
            teacher_ly.setVisibility(View.VISIBLE);
        }
        followLayout = rootView.findViewById(R.id.follow_layout);
        avatarView = rootView.findViewById(R.id.avatar);
        nameView = rootView.findViewById(R.id.name);
        followView = rootView.findViewById(R.id.follow);
        closeView = rootView.findViewById(R.id.close);
        advTeacherRank = rootView.findViewById(R.id.adv_teacher_rank);
        pbLayout = rootView.findViewById(R.id.live_room_pb_layout);
        seatGuideLayout = rootView.findViewById(R.id.fl_seat_guide);
        helloGuideLayout = rootView.findViewById(R.id.fl_hello_guide);
        floatLayout = rootView.findViewById(R.id.fl_flaot);
        closeCameraLayout = rootView.findViewById(R.id.ll_close_camera);
        teacherAvatar = rootView.findViewById(R.id.teacher_avatar);
        goodsLayout = rootView.findViewById(R.id.goods_layout);
        outContent = rootView.findViewById(R.id.out_content);
        initRewardRanking(rootView);
        loadAdData();
        // Shared by the chat icon and its count badge. Resetting the count to 0 hides the badge
        // first. Teachers go to the live chat list. Other users open a free-consult room with the
        // host uid, but only when the answer service resolved and a consult card component exists.
        ThrottledClickListener chatClickEvent = new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                updateMessageCount(0);
                if (getUserRole() == UserRoleEnum.TEACHER) {
                    LiveRoomTracker.trackTeacherChatListClick(getContext());
                    NavigationHelper.navigate("/message/live_chat_list");
                } else {
                    if (answerService != null && getFreeConsult() != null) {
                        String hostId = getRoomInfoIm().getUid();
                        LiveRoomTracker.trackTopupingChatClick(getContext(), hostId);
                        answerService.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), hostId, true);
                    }
                }
            }
        };
        messageIcon.setOnClickListener(chatClickEvent);
        messageCount.setOnClickListener(chatClickEvent);
        rootView.findViewById(R.id.ll_notice).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // Toggles the notice only when the room host and its anim component are both
                // available; otherwise the click does nothing.
                if (getRoomHost() != null && getRoomHost().getAnimComponent() != null) {
                    StatisticsHelper.onEvent("liveroom_close_notice", "直播间_公告");
                    getRoomHost().getAnimComponent().toggleNotice();
                }
            }
        });

        // Reads getRoomInfoIm().getId(), so the room's IM info must already be available while
        // views are being bound.
        loadPbState();
        adLayout.setType(AdLayout.TYPE_LIVE);
        // notice and goRewardList were assigned by initRewardRanking above, so that call has to
        // stay before this block.
        if (getRoomHelper().isVideoLive()) {
            notice.setBackgroundResource(R.drawable.live_room_video_common_bg);
            goRewardList.setBackgroundResource(R.drawable.live_room_video_common_bg);
        }

    }

    private void receivePb(int codeNumber) {
        // A teacher only gets a toast and no request. Any other user is tracked and then sends the
        // receive request.
        if (getUserRole() == UserRoleEnum.TEACHER) {
            ToastUtils2.showToast(getActivity(), R.string.live_room_pb_host_no);
        } else {
            IMRoomInfoModel imRoomInfoModel = getRoomInfoIm();
            // Tracking is skipped when there is no room info, but the request below still runs.
            if (imRoomInfoModel != null) {
                LiveRoomTracker.trackPickNowClick(getActivity(), imRoomInfoModel.getUid(), imRoomInfoModel.getId(), String.valueOf(codeNumber));
            }
            LiveRoomApi.receivePb(getActivity(), getTag(), getRoomInfoIm().getId())
                    .map(new HttpModelCheckFunction<>())
                    .compose(ProviderFactory.create())
                    .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new ToastErrorObserver<HttpModel<ReceivePbModel>>() {

                        // When the count dialog closes, the free-gift tip and button appear only
                        // if isRewardReceivable agrees at that moment.
                        private void onPbDialogDismiss(DialogInterface dialog) {
                            if (isRewardReceivable()) {
                                ToastUtils2.showToast(getContext(), R.string.live_room_free_gift_tip);
                                showFreeGiftButton();
                            }
                        }

                        @Override
                        public void onNext(HttpModel<ReceivePbModel> receivePbModelHttpModel) {
                            // Null data ends silently. Otherwise pb counting is switched on in the
                            // manager, and the returned number is shown as text in a
                            // PbCountDialog.
                            ReceivePbModel receivePbModel = receivePbModelHttpModel.getData();
                            if (receivePbModel == null) {
                                return;
                            }
                            pbManager.setPbCountEnabled(true);
                            String countDown = String.valueOf(receivePbModel.getNumber());
                            Dialog dialog = new PbCountDialog(getContext(), getLifecycleOwner(), countDown);
                            dialog.show();
                            // The dismiss listener is attached after show(); it runs when the
                            // dialog closes, not when it opens.
                            dialog.setOnDismissListener(di -> onPbDialogDismiss(di));
                        }
                    });
        }
    }

    private void loadPbState() {
        // Also asks the view model for the reward list under the "rewardList" key before the
        // pb-state request goes out.
        getRoomViewModel().getRewardList(getActivity(), "rewardList");
        LiveRoomApi.fetchPbState(getActivity(),
                getTag(),
                getRoomInfoIm().getId())
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<IMPbStateUpdateModel>>() {

                    @Override
                    public void accept(HttpModel<IMPbStateUpdateModel> imPbStateUpdateModelHttpModel) throws Exception {
                        // A successful response with data updates the manager with false, whereas
                        // IM pushes in onStateUpdate pass true, and clears the heart-anim share.
                        // An empty or failed response, or an error, shares true.
                        if (imPbStateUpdateModelHttpModel != null && imPbStateUpdateModelHttpModel.success() && imPbStateUpdateModelHttpModel.getData() != null) {
                            IMPbStateUpdateModel imPbStateUpdateModel = imPbStateUpdateModelHttpModel.getData();
                            pbManager.updateState(imPbStateUpdateModel, false);
                            getRoomViewModel().shareHeartAnim(false);
                        } else {
                            getRoomViewModel().shareHeartAnim(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getRoomViewModel().shareHeartAnim(true);
                    }
                });

    }

    public FreeConsultCardComponent getFreeConsult() {
        return freeConsultCardComponent;
    }

    public void hideTarotLayout() {
        // Does nothing until showTarotLayout has created the presenter. The presenter is recycled,
        // not dropped, so the next showTarotLayout reuses the same instance.
        if (tarotDrawPresenter != null && tarotLayoutParent != null) {
            tarotDrawPresenter.recycle();
            tarotLayoutParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void addKeyboardListener(SoftKeyboardHelper.KeyboardListener listener) {
        softKeyboardHelper.addListener(listener);
    }

    @Override
    public void showSeatDialog() {
        new UpseatDialog(getActivity(), getLifecycleOwner()).show();
    }

    @Override
    public void onFollowStateChanged(boolean isFollowed) {
        if (isFollowed) {
            hideFollowLayout();
        }
    }

    @Override
    public void adjustStatusBar() {
        // Applied only when the config allows it and on API 21 or later. The fake status bar takes
        // the real status bar's height, which keeps content from sitting under the now transparent
        // bar.
        if (ConfigHolder.getInstance().isStatusBarAdjustable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setTransparentStatusBar(getActivity());
            fakeStatusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getActivity());
            fakeStatusBar.requestLayout();
        }
    }

    @Override
    public void onLoginState(LoginStateModel model) {
        // Null models and relogin events are ignored. Only a successful login adjusts the status
        // bar and restarts the poll timer.
        if (model == null) {
            return;
        }
        if (model.isRelogin()) {
            return;
        }
        if (model.isLoginSuccess()) {
            adjustStatusBar();
            startPollTimer();
        }
    }

    @Override
    public void onLayoutAttached(View root) {
        softKeyboardHelper.showKeyboard(root);
    }

    @Override
    public void onSpeakStateChanged(boolean canSpeak) {
        if (canSpeak) {
            if (recommendGoodsHelper == null) {
                recommendGoodsHelper = new RecommendGoodsHelper(goodsLayout, getActivity(), getRoomInfoIm().getId());
            }
            inputContainer.postDelayed(this::showRecommendGoods, 8000);
        } else {
            showPbFloat();
        }
    }

    @Override
    public void onTimeUpdate(IMPbTimeUpdateModel imPbTimeUpdateModel) {
        // Time pushes are dropped until initData has created the manager.
        if (pbManager != null) {
            pbManager.updateTime(imPbTimeUpdateModel);
        }
    }

    @Override
    public void onStateUpdate(IMPbStateUpdateModel imPbStateUpdateModel) {
        if (pbManager != null && imPbStateUpdateModel != null) {
            pbManager.updateState(imPbStateUpdateModel, true);
        }
    }

    @Override
    public void setAnnounceVisible(boolean noAnnounce) {
        if (noAnnounce) {
            outContent.setVisibility(View.GONE);
        } else {
            outContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCloseMicTip() {
        // Shown only while the pref is unset and the feature flag is off. The pref is set before
        // inflating because a ViewStub can be inflated only once; it removes itself from its
        // parent when inflated.
        if (!LiveRoomPrefs.isFirstHideUpseatMicTip() && !isFeatureEnabled()) {
            LiveRoomPrefs.setFirstHideUpseatMicTip();
            View closeMicTip = closeMicTipStub.inflate();
            ImageView firstSwitchMicTip = closeMicTip.findViewById(R.id.first_switch_mic_tip);
            firstSwitchMicTip.setImageResource(R.drawable.live_room_close_mic_tip_2_1);
            // Tapping the tip removes the inflated view from the root.
            firstSwitchMicTip.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void doClick(View v) {
                    removeFromRoot(closeMicTip);
                }
            });
        }
    }

    @Override
    public void updateMessageCount(int count) {
        String countStr = count > 99 ? "99+" : String.valueOf(count);
        if (count > 0) {
            messageIcon.setImageResource(R.drawable.live_message_has_msg);
            messageCount.setText(countStr);
            messageCount.setVisibility(View.VISIBLE);
        } else {
            messageIcon.setImageResource(R.drawable.live_message_no_msg);
            messageCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void openLiveChatList() {
        LiveRoomTracker.trackTeacherChatListClick(getContext());
        NavigationHelper.navigate("/message/live_chat_list");
    }

    @Override
    public void onTarotResult(String reportId, String id, ApplySeatModel applySeatModel, Callback2 tarotResult) {
        showTarotLayout(tarotLayoutParent, id, cards -> onTarotDrawn(reportId, applySeatModel, cards), tarotResult);
    }

    @Override
    public void onConsultCardClick() {
        freeConsultCardComponent.selectFirstReward();
    }

    @Override
    public boolean hasConsultCard() {
        if (getRoomInfoIm().isConsumeFreeConsultCard()) {
            return false;
        }
        return freeConsultCardComponent.hasConsultCard();
    }

    @Override
    public void onRoomInfo(RoomInformationModel model) {
        if (model == null) {
            return;
        }
        IMRoomInfoModel roomInfo = model.getRoomInfo();
        String bgUrl = roomInfo.getBackground();
        // An empty URL leaves the current background. Otherwise the image loads with live_room_bg
        // as the placeholder.
        if (!TextUtils.isEmpty(bgUrl)) {
            ImageLoader2.getInstance().display(getActivity(), bgUrl, backgroundImage, R.drawable.live_room_bg);
        }
        // Repeats on each room info until a contribution response sets rewardLoaded. The ranking,
        // by contrast, loads once because loadRanking sets its flag immediately.
        if (!rewardLoaded) {
            loadContributeList();
        }
        if (!teacherAvatarShown) {
            loadRanking(roomInfo.getUid());
        }
        if (!isFeatureEnabled()) {
            checkShowGuide();
        }
        if (getRoomInfoIm() != null && getRoomInfoIm().getHostInfo() != null && getRoomInfoIm().getHostInfo().getAvatar() != null) {
            ImageLoader2.getInstance().display(getActivity(), getRoomInfoIm().getHostInfo().getAvatar(), teacherAvatar, -1);
        }
        if (roomInfo.getUid() != null && !uidReported) {
            uidReported = true;
            // The tracked value is the string "true" when AppConfig.getUid() is empty and "false"
            // otherwise.
            String entryWay = TextUtils.isEmpty(AppConfig.getUid()) ? "true" : "false";
            LiveRoomTracker.trackRoomUvShow(roomInfo.getUid(), entryWay);
        }
    }

    @Override
    public void onAudioStateChanged(Boolean canSpeak) {
        // The Boolean is unboxed here; true shows the free-gift button and false hides it.
        if (canSpeak) {
            showFreeGiftButton();
        } else {
            hideFreeGift();
        }
    }

    @Override
    public void onRewardList(IMRewardListModel rewardListModel) {
        updateRewardRanking(rewardListModel.getList());
    }

    @Override
    public void onSeatReset() {
        statusView.reset();
    }

    @Override
    public void onRoomDataRefresh() {
        statusView.refresh();
    }

    @Override
    public String getHostAvatar() {
        return getRoomInfoIm().getHostInfo().getAvatar();
    }

    @Override
    public String getTag() {
        return this.getClass().getName();
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        getRoomHelper().setLiveRoomDataStoreListener(this.getClass(), this);
    }

    @Override
    protected void onLifecycleDestroy() {
        // Releases the tarot presenter, disposes the poll timer and destroys the keyboard helper
        // if initData created one, then marks the teacher as not living.
        super.onLifecycleDestroy();
        hideTarotLayout();
        stopPollTimer();
        if (softKeyboardHelper != null) {
            softKeyboardHelper.destroy();
        }
        DashiBaseSettings.setTeacherLiving(false);
    }

    @Override
    protected void onLifecyclePause() {
        super.onLifecyclePause();
        // Lets the keyboard helper record the full height while the screen is paused; skipped if
        // the helper was never created.
        if (softKeyboardHelper != null) {
            softKeyboardHelper.updateFullHeight();
        }
    }

    private void hideFreeGift() {
        // The button is looked up by id on each call, and it is hidden only when it is currently
        // visible.
        View giftButton = getRootView().findViewById(R.id.dailyactivity_free_gift);
        if (giftButton.getVisibility() == View.VISIBLE) {
            giftButton.setVisibility(View.GONE);
        }
    }

    private void hideFollowLayout() {
        // Slides the prompt down by twice its height over 300 ms: a 120 px layout moves to
        // translationY 240. It stays VISIBLE and is only moved off position.
        followLayout.animate().translationY(followLayout.getHeight() * 2).setDuration(300);
    }

    private void checkShowGuide() {
        // Guides show only when there is a current sender, the sender is the room host, and the
        // pref's first-hide-follow-tip flag is still true. They then appear after 3 s with 500 ms
        // animations.
        if (getSendUser() == null) {
            return;
        }
        if (!getRoomHost().getRoleComponent().isRoomHost(getSendUser().getUid())) {
            return;
        }
        if (!LiveRoomPrefs.isFirstHideFollowTip()) {
            return;
        }

        helloGuideLayout.postDelayed(() -> showGuideViews(500), 3000);
    }

    private void initRewardRanking(View rootView) {
        rewardRankingBar = rootView.findViewById(R.id.reward_ranking_bar_container);
        notice = rootView.findViewById(R.id.notice);
        goRewardList = rootView.findViewById(R.id.go_reward_list);
        recyclerView = rootView.findViewById(R.id.reward_ranking_user_list);
        // A horizontal list whose adapter is backed by items; updateRewardRanking mutates items
        // and then notifies the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(IMRewardListModel.RewardRankingModel.class, new RewardRankingBarItemViewBinder(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    /**
     * 显示塔罗牌抽牌的view
     */
    private void showTarotLayout(
            FrameLayout tarotParent,
            String id,
            Callback<List<TarotModel>> tarotDrawn,
            Callback2 stepTwo
    ) {
        // The presenter and its close button are set up once, on first use, and reused for later
        // draws.
        if (tarotDrawPresenter == null) {
            ConstraintLayout tarotLayout = tarotParent.findViewById(R.id.tarot_layout_container);
            ImageView closeView = tarotLayout.findViewById(R.id.tarot_close);
            closeView.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    hideTarotLayout();
                }
            });
            tarotDrawPresenter = new TarotDrawPresenter(getActivity(), tarotLayout);
        }
        // A redraw happens when the id is empty, differs from the presenter's current id, or there
        // are no cached cards. For example, a repeat call with the same id within the reset
        // window, with cards cached, skips the layout and immediately passes the cached cards to
        // tarotDrawn and then runs stepTwo.
        if (TextUtils.isEmpty(id) || !id.equals(tarotDrawPresenter.getCurrentId()) || ListUtils.isEmpty(tarotDrawPresenter.getModels())) {
            tarotParent.setVisibility(View.VISIBLE);
            // An empty id keeps the presenter's previous id, while the cached cards are still
            // cleared.
            if (!TextUtils.isEmpty(id)) {
                tarotDrawPresenter.setId(id);
            }
            tarotDrawPresenter.clearModels();
            // Restarts the reset countdown so that these cards expire once it reaches 0.
            startTimer();
            getRoomViewModel().drawTarot(getActivity(), getLifecycleOwner(),
                    cards -> drawTarotCards(tarotDrawn, stepTwo, cards)
            );
        } else if (tarotDrawn != null) {
            tarotDrawn.onResult(tarotDrawPresenter.getModels());
            if (stepTwo != null) {
                stepTwo.onResult();
            }
        }
    }

    /**
     * 展示主播的关注信息
     */
    private void showHostInfo() {
        getRoomInfoIm().getHostInfo();
        // Returns when there is no sender, no host info, the host is already followed, or the
        // sender is the host.
        if (!isHostFollowable()) {
            return;
        }
        followLayout.setVisibility(View.VISIBLE);
        showFollowLayoutShow();
        nameView.setText(getRoomInfoIm().getHostInfo().getNickname());
        ImageLoader2.getInstance().display(getActivity(), getRoomInfoIm().getHostInfo().getAvatar(), avatarView, -1);

        // Listeners are set again on every call, replacing the earlier ones.
        closeView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                hideFollowLayout();
            }
        });
        followView.setOnClickListener(new LoginGuardClickListener() {
            // Only a true result shows the success toast and slides the prompt away.
            private void onFollowResult(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    ToastUtils2.showSuccessToast(getContext(), R.string.live_room_follow_success);
                    followLayout.animate().translationY(followLayout.getHeight() * 2).setDuration(300);
                }
            }

            @Override
            public void doClick(View v) {
                HashMap<String, String> extra = new HashMap<>();
                extra.put("action", "悬浮关注");
                StatisticsHelper.onEventMap("liveroom_follow", "直播间_关注", extra);
                // The follow request goes through the host's navigator; if there is none, the
                // click only logs the event.
                RoomTipView actionView = getRoomHost().getNavigator();
                if (actionView != null) {
                    actionView.followHost()
                            .compose(ProviderFactory.create())
                            .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                            .subscribe(aBoolean -> onFollowResult(aBoolean));
                }
            }
        });
    }

    /**
     * Clicks on the dimmed background are forwarded only while the hello guide is visible. If the
     * follow-tip pref is already false the seat guide is clicked, otherwise the hello guide, so a
     * tap on the background walks through the steps.
     */
    private void onGuideClick(View view) {
        if (helloGuideLayout.getVisibility() == View.VISIBLE) {
            if (!LiveRoomPrefs.isFirstHideFollowTip()) {
                seatGuideLayout.performClick();
            } else {
                helloGuideLayout.performClick();
            }
        }
    }

    private void showGuideViews(int duration) {
        // All three layers become visible together, and the seat guide's alpha and scaleX decide
        // what is actually seen.
        floatLayout.setVisibility(View.VISIBLE);
        helloGuideLayout.setVisibility(View.VISIBLE);
        seatGuideLayout.setVisibility(View.VISIBLE);
        floatLayout.setOnClickListener(this::onGuideClick);
        helloGuideLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // Clearing the pref here makes later background taps go to the seat guide. The
                // hello guide then shrinks and fades while the seat guide grows in.
                LiveRoomPrefs.setFirstHideFollowTip(false);
                helloGuideLayout.animate().scaleX(0).setDuration(duration);
                helloGuideLayout.animate().alpha(0).setDuration(duration);
                seatGuideLayout.animate().alpha(1).setDuration(duration);
                seatGuideLayout.animate().scaleX(1).setDuration(duration);
            }

        });
        seatGuideLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                seatGuideLayout.animate().scaleX(0).setDuration(duration);
                // When the seat guide's fade finishes, all three layers are set to GONE, so the
                // guide does not block touches afterwards.
                seatGuideLayout.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        floatLayout.setVisibility(View.GONE);
                        seatGuideLayout.setVisibility(View.GONE);
                        helloGuideLayout.setVisibility(View.GONE);
                    }
                }).setDuration(duration);
            }

        });
    }

    /**
     * 抽牌卡之后的操作处理
     */
    private void drawTarotCards(Callback<List<TarotModel>> tarotDrawn, Callback2 stepTwo, List<TarotModel> cards) {
        // The caller gets the cards as soon as the animation starts. When it ends, the layout is
        // hidden and a share dialog shows the cards, and stepTwo runs only after that dialog is
        // dismissed.
        tarotDrawPresenter.drawCards(cards, new TarotDrawPresenter.AnimationCallback() {
            @Override
            public void onStart() {
                if (tarotDrawn != null) {
                    tarotDrawn.onResult(cards);
                }
            }

            @Override
            public void onEnd() {
                hideTarotLayout();
                TarotShareDialog dialog = new TarotShareDialog(getActivity(), getLifecycleOwner(), false);
                dialog.showCards(cards);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (stepTwo != null) {
                            stepTwo.onResult();
                        }
                    }
                });
            }
        });
    }

    private void showRecommendGoods() {
        // Relies on recommendGoodsHelper, which onSpeakStateChanged creates before posting this
        // call.
        recommendGoodsHelper.loadData();
        showPbFloat();
    }

    /**
     * 抽牌结束之后反馈
     *
     * @param applySeatModel 可能为null
     * @param cards          抽到的塔罗牌
     */
    private void onTarotDrawn(String reportId, ApplySeatModel applySeatModel, List<TarotModel> cards) {
        // Card ids are comma-joined, so cards with ids 3, 7 and 12 give "3,7,12". A non-empty
        // reportId reports the result. Otherwise a seat model gets the ids and retries the seat
        // application. With neither, the result is dropped.
        List<String> ids = new ArrayList<>();
        for (TarotModel card : cards) {
            ids.add(card.getId());
        }
        String resultIds = ListUtils.joinWithComma(ids);
        if (!TextUtils.isEmpty(reportId)) {
            getRoomViewModel().reportTarotResult(getActivity(), getLifecycleOwner(), reportId, resultIds);
        } else if (applySeatModel != null) {
            applySeatModel.setResultId(resultIds);
            getRoomHost().getApplySeatComponent().onSeatApplyRetry(applySeatModel);
        }
    }

    private void onTimerTick(Integer integer) throws Exception {
        // Only the emission equal to 0 acts. It empties the id and cards so that the next
        // showTarotLayout redraws.
        if (integer == 0) {
            if (tarotDrawPresenter != null) {
                tarotDrawPresenter.setId("");
                tarotDrawPresenter.clearModels();
            }
        }
    }

    /**
     * 倒计时结束后允许显示领取奖励弹窗
     */
    private void startPollTimer() {
        // Any running poll is disposed first so that repeated logins do not stack timers. The
        // countdown length is 1 or 15 depending on the config check.
        stopPollTimer();
        int step = ConfigHolder.getInstance().isFirstHideFollowTipCheck() ? 1 : 15;
        pollDisposable = RxClickUtils.countdown(0L, 1L, step, TimeUnit.MINUTES)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(integer -> {
                    if (integer == 0) {
                        DashiBaseSettings.enableShowRewardReceiveDialog();
                    }
                });
    }

    /**
     * 请求贡献列表
     */
    private void loadContributeList() {
        // Caches the room info for the reward-list click handler and requests the weekly ranking.
        roomInfo = getRoomInfoIm();
        LiveRoomApi.fetchRewardList(getContext(),
                getTag(),
                roomInfo.getId(),
                RewardRankingTypeEnum.WEEK.getCode(),
                ""
        )
                .compose(ProviderFactory.create())
                .map(new HttpModelCheckFunction<>())
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel<IMRewardListModel>>() {

                    @Override
                    public void onNext(HttpModel<IMRewardListModel> model) {
                        IMRewardListModel rewardListModel = model.getData();
                        rewardLoaded = true;
                        // A null or empty result is replaced with an empty list, so the shared
                        // value always has a non-null list. The bar is shown in both cases.
                        if (rewardListModel == null || ListUtils.isEmpty(rewardListModel.getList())) {
                            rewardListModel = new IMRewardListModel();
                            rewardListModel.setList(new ArrayList<>());
                            getRoomViewModel().shareContributeList(rewardListModel);
                        } else {
                            getRoomViewModel().shareContributeList(rewardListModel);
                        }
                        rewardRankingBar.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 排行榜更新
     */
    private void updateRewardRanking(List<IMRewardListModel.RewardRankingModel> top3) {
        // Keeps at most three entries: 5 entries give the first 3, 2 give both, and an empty list
        // just clears the bar.
        items.clear();
        if (!top3.isEmpty()) {
            List<IMRewardListModel.RewardRankingModel> list = top3.subList(0, Math.min(top3.size(), 3));
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 发送推荐问题
     */
    private void sendRecommendQuestion() {
        IMRoomInfoModel imRoomInfoModel = getRoomInfoIm();
        // Sends the title of the first recommended question as a text message to the room's IM
        // group. Success and errors are both ignored.
        if (imRoomInfoModel == null || imRoomInfoModel.getRecommendQuestion() == null || imRoomInfoModel.getRecommendQuestion().get(0) == null) {
            return;
        }
        IMShopCartModel.QuestionModel model = imRoomInfoModel.getRecommendQuestion().get(0);
        ImView questionView = getRoomHost().getImComponent();
        if (questionView != null) {
            questionView
                    .sendTextMessage(imRoomInfoModel.getImGroupId(), getSendUser(), new IMTextModel(model.getTitle())).subscribe(sent -> {
                    }, error -> {
                    });
        }
    }

    private void showFreeGiftButton() {
        // Sets the gift image, shows the button, and makes a debounced tap hide it again.
        ImageView giftButton = getRootView().findViewById(R.id.dailyactivity_free_gift);
        giftButton.setImageResource(R.drawable.live_room_get_freeze_gift);
        giftButton.setVisibility(View.VISIBLE);
        giftButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                hideFreeGift();
            }
        });
    }

    private void showFollowLayoutShow() {
        // Moves the follow layout back to translationY 0, undoing hideFollowLayout's slide.
        followLayout.animate().translationY(0).setDuration(300);
    }

    private void startTimer() {
        stopTimer();
        //30分钟后将翻过的牌合上，以便重新绘制
        timerDisposable = RxClickUtils.countdown(0L, 1L, 30, TimeUnit.MINUTES)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(integer -> onTimerTick(integer));
    }


    private void loadRanking(String uid) {
        // The flag is set right after the load starts, not when it completes.
        advTeacherRank.loadRankingData(uid, getActivity(), null);
        advTeacherRank.setType(1);
        teacherAvatarShown = true;
    }

    private void setupRoomListeners() {
        // The handler returns if there is no current user. It opens only when the role component
        // and the cached roomInfo's host info exist. roomInfo is set by loadContributeList, so the
        // click needs that request to have started. The host or a manager is passed as isHost
        // true.
        goRewardList.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.onEvent("liveroom_close_devote", "直播间_贡献榜");
                IMSendUserModel imSendUserModel = getRoomViewModel().getCurrentUserLiveData();
                if (imSendUserModel == null) {
                    return;
                }
                if (getRoomHost().getRoleComponent() != null && roomInfo.getHostInfo() != null) {
                    IMSendUserModel hostInfo = roomInfo.getHostInfo();
                    LiveRoomTracker.trackRoomShare(getActivity(), roomInfo.getLiveId(), hostInfo.getUid(), roomInfo.getId(), "");
                    String uid = imSendUserModel.getUid();
                    boolean isHost = getRoomHost().getRoleComponent().isRoomHost(uid)
                            || getRoomHost().getRoleComponent().isRoomManager(uid);
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_l_id", roomInfo.getId());
                    bundle.putString("extra_live_id", roomInfo.getLiveId());
                    bundle.putString("extra_u_id", imSendUserModel.getUid());
                    bundle.putBoolean("extra_is_host", isHost);
                    bundle.putSerializable("extra_host_info", hostInfo);
                    NavigationHelper.navigateWithBundle("/live/live_reward_list_dialog", bundle);
                }
            }
        });
    }

    private boolean isHostFollowable() {
        // Compares the sender's uid with the host's uid and excludes hosts that are already
        // followed.
        if (getSendUser() == null) {
            return false;
        }
        String uid = getSendUser().getUid();
        IMSendUserModel hostInfoModel = getRoomInfoIm().getHostInfo();
        if (hostInfoModel == null) {
            return false;
        }
        if (hostInfoModel.isFollow()) {
            return false;
        }
        return !uid.equals(hostInfoModel.getUid());
    }

    private boolean isRewardReceivable() {
        // For example, a non-host with the heart anim off and a freeze count of 25 gives true; a
        // count of 19, or being the host, gives false.
        IMSendUserModel sendUserModel = getRoomViewModel().getCurrentUserLiveData();
        if (sendUserModel == null) {
            return false;
        }
        String uid = sendUserModel.getUid();
        boolean isHost = getRoomHost().getRoleComponent().isRoomHost(uid);
        boolean notReward = !getRoomViewModel().isHeartAnim();
        return (notReward && !isHost) && (DashiBaseSettings.getRoomFreezeNum() >= 20);
    }

    private void stopTimer() {
        // Disposes only a live subscription, so calling it before any timer exists or twice in a
        // row does nothing.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    private void stopPollTimer() {
        // Same guard as stopTimer, applied to the login poll.
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    private void initKeyboardHelper() {
        softKeyboardHelper = new SoftKeyboardHelper(getRootView());
    }

    private void showPbFloat() {
        // Hides the follow prompt now, then after 3 s re-runs showHostInfo, which brings it back
        // only if the host is still followable.
        hideFollowLayout();
        closeView.postDelayed(this::showHostInfo, 3000);
    }

    private void loadAdData() {
        // The whole response is handed to the ad layout. Each ad action logs its resource id, and
        // one exposure event is sent per banner in the list. Request errors are ignored.
        LiveRoomApi.fetchAd(getActivity(), getClass().getName())
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<AdModel>>() {

                    @Override
                    public void accept(HttpModel<AdModel> model) throws Exception {
                        adLayout.setData(model);
                        adLayout.setActionEvent(id -> {
                            HashMap<String, String> extra = new HashMap<>();
                            extra.put("resource_id", id);
                            StatisticsHelper.onEventMap("liveroom_suspend", "直播间_悬浮资源位", extra);
                        });
                        if (null != model.getData() && null != model.getData().getList()) {
                            for (BannerModel.Banner banner : model.getData().getList()) {
                                StatisticsHelper.onEventValue("liveroom_suspend_exposure", "直播间_悬浮资源位_曝光", banner.getId());
                            }
                        }
                    }
                }, RxClickUtils.ignoreError());
    }
}
