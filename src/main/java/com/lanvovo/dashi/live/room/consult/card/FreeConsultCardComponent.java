/*
 * Shows the free consult card, the new-user gift countdown and a floating free-connect icon in a
 * live room, for users who are not teachers. The constructor registers the component with the room
 * manager. onRewardCoinList then stores the reward coin list and publishes an apply-call cursor
 * state of "hide" or "default" through the room view model. A state arriving in onApplyCallCursor
 * does one of three things: it requests the reward list and binds clicks, it starts a seconds
 * countdown, or it hides the views. The stored list is shared by the card click handler,
 * hasConsultCard and selectFirstReward.
 */
package com.lanvovo.dashi.live.room.consult.card;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.contract.ComponentProvider;
import com.lanvovo.dashi.live.room.contract.ConsultCardRecord;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentExtKt;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.drawer.RewardDrawerPresenter;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog4;
import com.tencent.mmkv.MMKV;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 免费咨询卡组件
 */
public class FreeConsultCardComponent implements RoomComponentListener {

    /**
     * 消耗卡唯一id
     */
    public static final String CONSULT_CARD_ID = "66";

    /**
     * Key in the default MMKV store. While it is absent or true, a card tap shows the confirm
     * dialog. The tap then sets it to false, so later taps on this device go straight to the
     * reward drawer.
     */
    private static final String FIRST_LAUNCH_KEY = "IS_FIRST";

    /**
     * Set by startFloatAnimation. stopAnimationAndHide cancels it, but only while it is running.
     */
    private ObjectAnimator floatAnimator;

    /** 免连线icon--5min */
    private ImageView freeConnectIcon;

    /** 礼物item */
    private View newUserGiftView;

    /**
     * Makes handleApplyCall publish the shared cursor model one extra time, only for the first
     * non-expired gift this instance sees.
     */
    private boolean sentCursorRequest;

    private FragmentActivity activity;

    /**
     * Latest list from onRewardCoinList, and null until that first arrives. Element 0 is the coin
     * that card taps select in the reward drawer.
     */
    private List<IMUserRewardCoinModel> rewardCoinList;

    /**
     * Countdown subscription. startCountdown disposes any earlier one before replacing it, so two
     * timers never write the counter text at once.
     */
    private Disposable countdownDisposable;

    /** 免费咨询卡 */
    private ImageView consultCardIcon;

    private ComponentProvider roomController;

    /**
     * The three views are looked up before the listener is registered, so they are set before the
     * component hands itself to the room manager.
     */
    public FreeConsultCardComponent(FragmentActivity activity, View view, ComponentProvider roomController) {
        this.activity = activity;
        this.roomController = roomController;
        freeConnectIcon = view.findViewById(R.id.ivConnectMicFiveMinutesFree);
        consultCardIcon = view.findViewById(R.id.consult_card);
        newUserGiftView = view.findViewById(R.id.new_user_gift);
        // 注册为组件状态监听器
        getRoomHelper().setLiveRoomDataStoreListener(this.getClass(), this);
    }

    private void cancelPendingRequest() {
        getConsultController().cancel();
    }

    private void startFloatAnimation() {
        // Moves translationY from 20 px above the current offset back to it. With REVERSE and
        // INFINITE repeats, the icon bobs up and down with each leg lasting 800 ms.
        floatAnimator = ObjectAnimator.ofFloat(freeConnectIcon, "translationY", freeConnectIcon.getTranslationY() - 20, freeConnectIcon.getTranslationY());
        floatAnimator.setDuration(800);
        floatAnimator.setInterpolator(new LinearInterpolator());
        floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        floatAnimator.start();
    }

    private void refreshConsultCard() {
        // Teachers get no list request and no click handlers from here.
        if (this.getUserRole() == UserRoleEnum.TEACHER) {
            return;
        }
        // The list comes back later through onRewardCoinList. The binding below uses whatever list
        // is stored at this moment, so with a null list only the gift view click is bound.
        getConsultController().requestConsultCard();
        bindConsultCardClicks();
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void bindConsultCardClicks() {
        // Bound before the empty check, so the gift view opens the reward tip for the room uid
        // even when there are no coins.
        newUserGiftView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                roomController.getRewardDrawer().showRewardTip(getRoomInfoIm().getUid());
            }
        });
        // With no coins, the card keeps its current visibility and has no click handler set here.
        if (rewardCoinList == null || rewardCoinList.isEmpty()) {
            return;
        }
        // Captured at bind time, and the dialog labels read its pick state. The drawer selection
        // reads rewardCoinList.get(0) at tap time instead, and that may come from a newer list.
        final IMUserRewardCoinModel firstCoin = rewardCoinList.get(0);
        // 免费礼物
        newUserGiftView.setVisibility(ConfigHolder.getInstance().isNewUserGiftHidden() ? View.GONE : View.VISIBLE);
        consultCardIcon.setVisibility(View.VISIBLE);
        consultCardIcon.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // During a paid call in this room, a tap only shows a toast. Nothing is tracked or
                // selected.
                if (DashiBaseSettings.isInPaidCall() && getRoomInfoIm().isPaidCall()) {
                    ToastUtils2.showLongToast(activity, activity.getString(R.string.reward_can_reward_tips));
                    return;
                }
                //埋点 免费咨询卡 用户点击浮层免费咨询卡
                LiveRoomTracker.trackFloatingConsultCardShow(getSendUser().getUid(), getRoomInfoIm().getUid(), getRoomInfoIm().getLiveId());
                RewardDrawerPresenter presenter = (RewardDrawerPresenter) roomController.getRewardDrawer();
                // The flag is cleared before the dialog opens, so closing the dialog still counts
                // as the first tap.
                if (MMKV.defaultMMKV().getBoolean(FIRST_LAUNCH_KEY, true)) {
                    MMKV.defaultMMKV().putBoolean(FIRST_LAUNCH_KEY, false);
                    // This callback tracks the chosen label and selects the first coin in the
                    // drawer. For a coin that is not yet picked, it also asks the home service to
                    // pick the card.
                    new ConfirmDialog4(activity, activity, () -> {
                        // Ends as "pick and use" for an unpicked coin and "use now" otherwise,
                        // matching the confirm text set below.
                        int txt = R.string.base_dispatch_pick_and_use;
                        if (firstCoin.isNotPick()) {
                            txt = R.string.base_dispatch_pick_and_use;
                        } else {
                            txt = R.string.base_use_now;
                        }


                        LiveRoomTracker.trackConsultCardWindowsShow(activity.getString(txt));
                        presenter.onModelSelected(rewardCoinList.get(0));

                        if (firstCoin.isNotPick()) {
                            // The route lookup may yield null, and in that case the pick step is
                            // skipped.
                            HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                            if (homeService != null) {
                                homeService.pickConsultCard(activity, "");
                            }
                        }

                        return null;
                    }, false)
                            .setContent(activity.getString(R.string.live_room_free_consult_tips))
                            .setConfirmText(activity.getString(firstCoin.isNotPick() ? R.string.base_dispatch_pick_and_use : R.string.base_use_now))
                            .setOnConfirmListener((txt) -> {
                                // Confirm closes the reward drawer and then tracks the button text
                                // it receives.
                                getConsultController().dismiss();
                                //埋点 免费咨询卡 窗口-确定
                                LiveRoomTracker.trackConsultCardWindowsShow(txt);
                            })
                            .setTitle(activity.getString(R.string.live_room_free_consult_title))
                            .show();
                } else {
                    // After the first tap, the first coin is selected without any dialog.
                    presenter.onModelSelected(rewardCoinList.get(0));
                }

            }
        });
    }

    /**
     * Mutates the view model's own cursor model in place and republishes it. onApplyCallCursor
     * acts on the states "hide", "default" and "countdown".
     */
    private void updateApplyCallCursor(boolean hasGift, String state) {
        ApplyCallCursorModel cursorModel = getRoomViewModel().getApplyCallCursorModel();
        cursorModel.setHasApplyCallGift(hasGift);
        cursorModel.setCursorState(state);
        getRoomViewModel().shareApplyCallCursorState(cursorModel);
    }

    /**
     * extra is in dp. The gift view and the free-connect icon each get this margin on their own
     * LayoutParams.
     */
    private void updateMarginEnd(int extra) {
        // The margin is set in dp. These casts require the gift view to sit in a RelativeLayout
        // and the icon to have margin-capable params, or a ClassCastException is thrown.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) newUserGiftView.getLayoutParams();
        layoutParams.setMarginEnd(DensityUtils.dp2px(newUserGiftView.getContext(), extra));
        newUserGiftView.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams) freeConnectIcon.getLayoutParams();
        iconParams.setMarginEnd(DensityUtils.dp2px(freeConnectIcon.getContext(), extra));
        freeConnectIcon.setLayoutParams(iconParams);
    }

    /**
     * Both arguments are in seconds. Example: sittingAt 1000, freeTotalTime 300, current time 1100
     * s gives time 200, and the counter runs down from 03:20. When time is 0 or less, no timer
     * starts and the gift view keeps its visibility.
     */
    private void startCountdown(long sittingAt, long freeTotalTime) {
        // Clicks are rebound with the current list, and pending work is cancelled before counting
        // starts.
        bindConsultCardClicks();
        cancelPendingRequest();
        TextView timeCounterView = newUserGiftView.findViewById(R.id.time_counter);
        int time = (int) ((sittingAt + freeTotalTime) - System.currentTimeMillis() / 1000);
        if (time > 0) {
            disposeCountdown();
            // Each emitted value is treated as seconds left. At 0 or below, the gift view is
            // hidden and the subscription disposes itself.
            countdownDisposable = RxClickUtils.countdown(0L, 1L, time, TimeUnit.SECONDS)
                    .compose(ProviderFactory.create())
                    .compose(LifecycleTransformers.bindToLifecycle(activity))
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if (integer <= 0) {
                                newUserGiftView.setVisibility(View.GONE);
                                disposeCountdown();
                            } else {
                                // Seconds become milliseconds for the mm:ss pattern, so 125 is
                                // passed as 125000.
                                String msg = TimeFormatter.formatDate("mm:ss", integer * 1000);
                                if (timeCounterView != null) {
                                    timeCounterView.setText(activity.getString(R.string.live_room_gift_time_count, msg));
                                }
                            }
                        }
                    }, RxClickUtils.errorHandler());
        }
        // Runs whether or not a timer was started.
        roomController.getRewardDrawer().refreshRewardState();
    }

    /**
     * A full reset that cancels pending work, hides the gift view and card, and stops the timer.
     * The free-connect icon is left unchanged.
     */
    private void hideAllViews() {
        cancelPendingRequest();
        hideViews();
        disposeCountdown();
    }

    private void hideViews() {
        newUserGiftView.setVisibility(View.GONE);
        consultCardIcon.setVisibility(View.GONE);
    }

    private void disposeCountdown() {
        // The null check covers the case where no countdown has ever started.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) countdownDisposable.dispose();
    }

    private void handleApplyCall(IMUserRewardCoinModel mainCoin) {
        long expiredAt = mainCoin.getGivingExpiredAt();
        // givingExpiredAt is in seconds. With 500, the gift expires once the current time passes
        // 500000 ms, and equal counts as not expired.
        boolean isExpired = System.currentTimeMillis() > expiredAt * 1000;
        if (isExpired) {
            updateApplyCallCursor(false, "hide");
        } else {
            updateApplyCallCursor(true, "default");
            if (!sentCursorRequest) {
                sentCursorRequest = true;
                getRoomViewModel().shareApplyCallCursorState(getRoomViewModel().getApplyCallCursorModel());
            }
        }
    }

    /**
     * Expects a non-empty list already delivered by onRewardCoinList. With a null or empty list,
     * get(0) throws.
     */
    public void selectFirstReward() {
        ((RewardDrawerPresenter) roomController.getRewardDrawer()).onModelSelected(rewardCoinList.get(0));
    }

    public void stopAnimationAndHide() {
        // Cancels only a running animation and hides only a visible icon, so repeated calls are
        // harmless.
        if (floatAnimator!=null && floatAnimator.isRunning()) {
            floatAnimator.cancel();
        }
        if (freeConnectIcon != null && freeConnectIcon.getVisibility() == View.VISIBLE){
            freeConnectIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRoomRefresh() {
        // A room refresh hides only the card icon. The gift view and the countdown keep going.
        consultCardIcon.setVisibility(View.GONE);
    }

    @Override
    public void onRewardCoinList(List<IMUserRewardCoinModel> rewardCoinModels) {
        rewardCoinList = rewardCoinModels;
        // A one-shot settings flag, cleared before the tip opens so the tip shows once per time
        // the flag is set. This runs before the empty check, so the tip can open with no coins.
        if (DashiBaseSettings.isRoomNeedSeatUp()) {
            DashiBaseSettings.setRoomNeedSeatUp(false);
            roomController.getRewardDrawer().showRewardTip(getRoomInfoIm().getUid());
        }
        // No coins means everything is hidden, and no cursor state is published.
        if (ListUtils.isEmpty(rewardCoinModels)) {
            hideAllViews();
            return;
        }

        IMUserRewardCoinModel mainCoin = rewardCoinModels.get(0);
        // 列表可能只有一项
        IMUserRewardCoinModel secondCoin = rewardCoinModels.size() > 1 ? rewardCoinModels.get(1) : null;
        // Only the first two coins are checked for an apply-call gift, and the first one wins.
        if (mainCoin.isApplyCall()) {
            handleApplyCall(mainCoin);
        } else if (secondCoin != null && secondCoin.isApplyCall()) {
            handleApplyCall(secondCoin);
        } else {
            // If neither coin is an apply-call gift, the cursor is hidden unless the current user
            // is in the consult card record with a non-zero free total time on its first entry. In
            // that case nothing is published.
            ConsultCardRecord localRecord = roomController.getConsultCard();
            if (localRecord.containsUser(LoginStore.getUid())) {
                if (localRecord.peekFirst().getSitUser().getFreeTotalTime() == 0) {
                    updateApplyCallCursor(false, "hide");
                }
            } else {
                updateApplyCallCursor(false, "hide");
            }
        }
    }

    @Override
    public void onUserRole(UserRoleState userRoleState) {
        getRoomInfoIm().getGroupInfo();
        if (userRoleState.getRole() == UserRoleEnum.SEAT_UP_USER) {
            // Margins in dp: 180 for a seat-up user when seat-up is enabled, 135 when it is not,
            // and 93 for every other role.
            updateMarginEnd(LiveRoomManager.getInstance().isSeatUpEnabled() ? 180 : 135);
        } else {
            updateMarginEnd(93);
        }
    }

    /**
     * Linear scan by id. Returns true if any coin has CONSULT_CARD_ID and false for a null list.
     */
    public boolean hasConsultCard() {
        if (rewardCoinList != null) {
            for (IMUserRewardCoinModel m : rewardCoinList) {
                if (m.getId().equals(CONSULT_CARD_ID)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onApplyCallCursor(ApplyCallCursorModel model) {
        // "countdown" starts the timer whatever the gift flag is. Otherwise, with a gift, "hide"
        // hides and "default" refreshes, and any other state does nothing. Without a gift, every
        // non-countdown state hides.
        String state = model.getCursorState();
        if (state.equals("countdown")) {
            startCountdown(model.getSittingAt(), model.getFreeTotalTime());
        } else {
            if (model.isHasApplyCallGift()) {
                if (state.equals("hide")) {
                    hideAllViews();
                } else if (state.equals("default")) {
                    refreshConsultCard();
                }
            } else {
                hideAllViews();
            }
        }
    }

    /**
     * From here down to getRoomHelper, each listener method forwards to a RoomComponentExtKt
     * helper and passes this component.
     */
    @Override
    public RoomInformationModel getRoomInfo3() {
        return RoomComponentExtKt.getRoomInformation(this);
    }

    @Override
    public UserRoleEnum getUserRole() {
        return RoomComponentExtKt.getUserRole(this);
    }

    @Override
    public boolean isOwner() {
        return RoomComponentExtKt.isCurrentUserHost(this);
    }

    @Override
    public Boolean getLiveFlag() {
        return RoomComponentExtKt.isFollowingHost(this);
    }

    @Override
    public IMSendUserModel getSendUser() {
        return RoomComponentExtKt.getCurrentUser(this);
    }

    @Override
    public void onOverLive(IMOverLiveModel model) {
        RoomComponentExtKt.onOverLive(this, model);
    }

    @Override
    public void onLoginState(LoginStateModel model) {
        RoomComponentExtKt.onLoginStateChanged(this, model);
    }

    @Override
    public void onSpeakStateChanged(boolean muted) {
        RoomComponentExtKt.onSpeakStateChanged(this, muted);
    }

    @Override
    public void onPopularityUpdate(IMRoomPopularityModel model) {
        RoomComponentExtKt.onPopularityUpdate(this, model);
    }

    @Override
    public void onTimeUpdate(IMPbTimeUpdateModel model) {
        RoomComponentExtKt.onTimeUpdate(this, model);
    }

    @Override
    public void onCountUpdate(Integer count) {
        RoomComponentExtKt.onCountUpdate(this, count);
    }

    @Override
    public void onStateUpdate(IMPbStateUpdateModel model) {
        RoomComponentExtKt.onStateUpdate(this, model);
    }

    @Override
    public void onComponentEvent(RoomComponentManager manager) {
        RoomComponentExtKt.onComponentEvent(this, manager);
    }

    @Override
    public LiveRoomViewModel getRoomViewModel() {
        return RoomComponentExtKt.getLiveRoomViewModel(this);
    }

    @Override
    public RoomModeEnum getRoomMode() {
        return RoomComponentExtKt.getRoomMode(this);
    }

    @Override
    public UserRoleState getUserRoleState() {
        return RoomComponentExtKt.getUserRoleLiveData2(this);
    }

    @Override
    public IMRoomInfoModel getRoomInfoIm() {
        return RoomComponentExtKt.getRoomInfo2(this);
    }

    @Override
    public UserViewModel getUserViewModel() {
        return RoomComponentExtKt.getUserViewModel(this);
    }

    @Override
    public void onRoomInfo(RoomInformationModel model) {
        RoomComponentExtKt.onRoomInfo(this, model);
    }

    @Override
    public void onLiveStatus(LiveStatusEnum status) {
        RoomComponentExtKt.onLiveStatus(this, status);
    }

    @Override
    public void onAudioStateChanged(Boolean state) {
        RoomComponentExtKt.onAudioStateChanged(this, state);
    }

    @Override
    public void onControlMic(IMControlmicModel model) {
        RoomComponentExtKt.onControlMic(this, model);
    }

    @Override
    public void onMicStateChanged(Boolean state) {
        RoomComponentExtKt.onMicStateChanged(this, state);
    }

    @Override
    public void onRewardList(IMRewardListModel model) {
        RoomComponentExtKt.onRewardList(this, model);
    }

    @Override
    public void onNoticeUpdate(String notice) {
        RoomComponentExtKt.onNoticeUpdate(this, notice);
    }

    @Override
    public void onRoomModeChanged(RoomModeEnum mode) {
        RoomComponentExtKt.onRoomModeChanged(this, mode);
    }

    @Override
    public void onTimeLeftUpdate(Long balance) {
        RoomComponentExtKt.onTimeLeftUpdate(this, balance);
    }

    @Override
    public void onLoginStateRefresh(LoginStateModel model) {
        RoomComponentExtKt.onLoginStateRefresh(this, model);
    }

    @Override
    public void onRoomDataRefresh() {
        RoomComponentExtKt.onRoomDataRefresh(this);
    }

    @Override
    public void onSeatReset() {
        RoomComponentExtKt.onSeatReset(this);
    }

    @Override
    public void onSendUser(IMSendUserModel model) {
        RoomComponentExtKt.onSendUser(this, model);
    }

    @Override
    public void onUserCountUpdate(Integer count) {
        RoomComponentExtKt.onUserCountUpdate(this, count);
    }

    @Override
    public void onTimestampUpdate(Long duration) {
        RoomComponentExtKt.onTimestampUpdate(this, duration);
    }

    @Override
    public IMRoomPopularityModel getPopularity2() {
        return RoomComponentExtKt.getPopularityModel(this);
    }

    @Override
    public RoomUserViewModel getRoomUserViewModel() {
        return RoomComponentExtKt.getRoomUserViewModel(this);
    }

    @Override
    public LiveRoomManager getRoomHelper() {
        return RoomComponentExtKt.getLiveRoomManager(this);
    }

    /**
     * Created lazily by getConsultController, with one instance per component.
     */
    private ConsultController consultController;

    private ConsultController getConsultController() {
        if (consultController == null) {
            consultController = new ConsultController();
        }
        return consultController;
    }

    /**
     * The consult card's source: the room's reward list (the card is its coin CONSULT_CARD_ID), which comes back
     * through onRewardCoinList; the card is used in the reward drawer.
     */
    private final class ConsultController {
        /**
         * Passes the activity and the fixed tag "rewardList" to the view model.
         */
        void requestConsultCard() {
            getRoomViewModel().getRewardList(activity, "rewardList");
        }

        /** The list request is bound to the activity's lifecycle; a newer list simply replaces it. */
        void cancel() {
        }

        /**
         * Called from the first-tap dialog's confirm listener.
         */
        void dismiss() {
            roomController.getRewardDrawer().dismissRewardDrawer();
        }
    }
}
