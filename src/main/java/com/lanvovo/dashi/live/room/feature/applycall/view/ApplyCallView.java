/*
 * Drives the room's apply-call gift cursor and bottom bar from live-room data store callbacks,
 * which the constructor registers for. Reward coin updates pick the apply-call gift from the head
 * of the list and turn it into a cursor state and has-gift flag, which is then published through
 * the room view model. Cursor change callbacks turn that state back into view actions: start a
 * countdown, show the bottom bar, or hide it and cancel the countdown. The latest gift list is
 * kept in a field that the gift dialog and panel methods read.
 */
package com.lanvovo.dashi.live.room.feature.applycall.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.ad.AdLayout;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleInfo;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentHost;
import com.lanvovo.dashi.live.room.contract.RoomSeatContract;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.ui.component.base.PkRoomComponent;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.drawer.GiftDrawer;
import com.talvavan.lingjidashi.base.lib.base.AppPrefs;
import com.talvavan.lingjidashi.base.lib.status.ApplyCallState;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ApplyCallView implements PkRoomComponent {
    private static final String KEY_IS_FIRST = "IS_FIRST";

    public static final String APPLY_CALL_ID = "66";
    private AdLayout adLayout;
    private List<IMUserRewardCoinModel> giftList;
    private ObjectAnimator animator;
    private FragmentActivity activity;
    private boolean hasShownGift;
    private RoomComponentHost componentProvider;
    private Disposable countdownDisposable;

    /**
     * Registration is keyed by this class, so the store callbacks below can arrive as soon as
     * construction finishes; componentLayout must contain ad_layout.
     */
    public ApplyCallView(FragmentActivity activity, View componentLayout, RoomComponentHost componentProvider) {
        this.activity = activity;
        this.componentProvider = componentProvider;
        adLayout = (AdLayout) componentLayout.findViewById(R.id.ad_layout);
        getRoomDataHolder().setLiveRoomDataStoreListener(getClass(), this);
    }

    private void hideBottomBar() {
        componentProvider.getBottomBar().hide();
    }

    private void showBottomBar() {
        // Teachers never get the bar shown or the gift animation started from here.
        if (getUserRole() == UserRoleEnum.TEACHER) {
            return;
        }
        componentProvider.getBottomBar().show();
        startGiftAnimation();
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void startGiftAnimation() {
        if (giftList == null || giftList.isEmpty()) {
            return;
        }
        IMUserRewardCoinModel gift = giftList.get(0);
    }

    /**
     * The shared cursor model is changed in place and then shared again; showOrHide becomes its
     * has-gift flag.
     */
    private void updateCursorState(boolean showOrHide, String state) {
        ApplyCallCursorModel cursorModel = getRoomViewModel().getApplyCallCursorModel();
        cursorModel.setHasApplyCallGift(showOrHide);
        cursorModel.setCursorState(state);
        getRoomViewModel().shareApplyCallCursorState(cursorModel);
    }

    private void startCountdown(long startTime, long countdown) {
        startGiftAnimation();
        hideBottomBar();

        componentProvider.getGiftComponent().resetCurrentUid();
    }

    private void resetCountdown() {
        hideBottomBar();
        cancelCountdown();
    }

    private void cancelCountdown() {
        // The guard lets this run repeatedly, or before any countdown was ever started.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void handleGiftExpiry(IMUserRewardCoinModel gift) {
        long expiredAt = gift.getGivingExpiredAt();
        long current = System.currentTimeMillis();
        // The expiry is multiplied by 1000 before comparing with the millisecond clock, so it is
        // read as seconds: an expiry of 1,700,000,000 becomes 1,700,000,000,000 ms, and any later
        // time hides the cursor.
        if (current > expiredAt * 1000) {
            updateCursorState(false, "hide");
        } else {
            updateCursorState(true, "default");
            if (!hasShownGift) {
                hasShownGift = true;
            }
        }
    }

    @Override
    public void onRoomDataReset() {
        adLayout.clear();
    }

    @Override
    public void onUserRewardCoinsUpdated(List<IMUserRewardCoinModel> rewardCoinModels) {
        componentProvider.getImComponent().reset();
        giftList = rewardCoinModels;
        // This one-shot flag is used and cleared before the list is checked, so it takes effect
        // even for an empty update.
        if (AppPrefs.isRoomNeedSeatUp()) {
            AppPrefs.setRoomNeedSeatUp(false);
            componentProvider.getGiftComponent().setCurrentUid(getRoomInfo().getUid());
        }
        // A null or empty list hides the bar and cancels the countdown without touching the shared
        // cursor model.
        if (ListUtils.isEmpty(rewardCoinModels)) {
            resetCountdown();
            return;
        }
        IMUserRewardCoinModel currentGift = rewardCoinModels.get(0);
        // This reads index 1 only when the list holds a second gift; otherwise it stays null.
        IMUserRewardCoinModel oldGift = rewardCoinModels.size() > 1 ? rewardCoinModels.get(1) : null;
        // Only the first two entries are checked, and the first wins when both are apply-call
        // gifts.
        if (currentGift.isApplyCall()) {
            handleGiftExpiry(currentGift);
            return;
        }
        if (oldGift != null && oldGift.isApplyCall()) {
            handleGiftExpiry(oldGift);
            return;
        }

        RoomSeatContract roomSeatContract = componentProvider.getSeatQueueComponent();
        // With no apply-call gift in front, the cursor is hidden unless someone is seated with a
        // nonzero free total time, in which case it is left as it is.
        if (roomSeatContract.hasSeatUser(ApplyCallState.getSittingStatus())) {
            if (roomSeatContract.peekFirst().getSitUser().getFreeTotalTime() == 0) {
                updateCursorState(false, "hide");
            }
        } else {
            updateCursorState(false, "hide");
        }
    }

    @Override
    public void onApplyCallCursorChanged(ApplyCallCursorModel cursorModel) {
        String cursorState = cursorModel.getCursorState();
        // Countdown is checked before the has-gift flag, so it starts even when the flag is false;
        // the cursor state must not be null.
        if (cursorState.equals("countdown")) {
            startCountdown(cursorModel.getSittingAt(), cursorModel.getFreeTotalTime());
            return;
        }
        // Without the flag every other state resets; with it, states other than hide and default
        // change nothing.
        if (cursorModel.isHasApplyCallGift()) {
            if (cursorState.equals("hide")) {
                resetCountdown();
            } else if (cursorState.equals("default")) {
                showBottomBar();
            }
        } else {
            resetCountdown();
        }
    }

    /**
     * The gift list must be non-null and non-empty, and the gift component must be a GiftDrawer;
     * the first entry is shown.
     */
    public void showGiftDialog() {
        ((GiftDrawer) componentProvider.getGiftComponent()).showGift(giftList.get(0));
    }

    @Override
    public void onUserRoleUpdated(UserRoleInfo roleType) {
        getRoomInfo().getGroupInfo();

    }

    public void showGiftPanel() {
        ((GiftDrawer) componentProvider.getGiftComponent()).showGift(giftList.get(0));
    }

    /**
     * Matches gifts by id rather than by isApplyCall; a null list gives false, and every id
     * checked must be non-null.
     */
    public boolean hasApplyCallItem() {
        if (giftList != null) {
            for (IMUserRewardCoinModel gift : giftList) {
                if (gift.getId().equals(APPLY_CALL_ID)) {
                    return true;
                }
            }
        }

        return false;
    }
}
