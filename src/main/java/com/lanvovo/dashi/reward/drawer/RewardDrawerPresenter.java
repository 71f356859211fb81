/*
 * Runs the gift drawer of a live room. On the first open it builds the tabbed drawer and its
 * panel, with a gift list tab and, unless the config asks for one tab, a backpack tab. It then
 * keeps the selected gift and the send count and sends each click to a paid, free, backpack,
 * recharge or confirm-dialog path. RewardDrawer does the balance, payment and send work and calls
 * back through the DrawerCallback methods, such as showRewardCoin and onCoinsLoaded. The host must
 * pass onActivityResult on, so that payment results and the typed count arrive here.
 */
package com.lanvovo.dashi.reward.drawer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.CoinSelectionListener;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.FansStarGameFragment;
import com.lanvovo.dashi.reward.InputRewardNumActivity;
import com.lanvovo.dashi.reward.InputRewardNumScene;
import com.lanvovo.dashi.reward.R;
import com.lanvovo.dashi.reward.RewardEventReporter;
import com.lanvovo.dashi.reward.RewardNumsDialog;
import com.lanvovo.dashi.reward.model.BackPackModel;
import com.lanvovo.dashi.reward.model.BackPackNumModel;
import com.lanvovo.dashi.reward.model.RewardLiveModel;
import com.lanvovo.dashi.service.pay.PayService;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc: 礼物抽屉控制器
 */
public class RewardDrawerPresenter implements RewardDrawerActions, RewardDrawer.DrawerCallback, CoinSelectionListener {
    /**
     * Built once, on the first showGiftPanel call; onCoinsLoaded, onCountChanged and release check
     * it for null because it stays null until the drawer has been opened.
     */
    private RewardDrawerPanel giftPanel;
    private IngotDrawerGroup ingotDrawer;
    private TextView rewardNumView;
    private RewardDrawer rewardPresenter;
    private View rootView;
    private Fragment fragment;
    /**
     * Number of items sent per click. setRewardCount keeps it at 1 or more, and it is copied into
     * coinModel whenever a gift is selected or the count changes.
     */
    private int rewardCount = 1;
    /**
     * The gift the user has selected, set by showRewardCoin. It stays null until a pick is made,
     * and the send paths check for that.
     */
    private IMUserRewardCoinModel coinModel;
    private RewardDrawerPanel.DrawerCallback listener;
    private PayService payService;
    private String targetUid;
    private RewardLiveModel liveModel;
    private StatisticsourceModel statisticsource;
    private RewardNumsDialog numsDialog;
    /**
     * Request code for InputRewardNumActivity, which onActivityResult compares against to tell a
     * typed count apart from payment results.
     */
    private static int requestCodeInputNum = 456;
    private ConfigOption config;
    private String liveLid;
    private String applyId;

    /**
     * If the fragment is not attached, this returns before any field is assigned, and later
     * methods that guard on rewardPresenter do nothing. fragment must be assigned first because
     * getActivity() reads it. setRewardCount("1") runs while coinModel is still null, so it only
     * updates the number view.
     */
    public RewardDrawerPresenter(View rootView, ConfigOption config, Fragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        this.fragment = fragment;
        rewardPresenter = new RewardDrawer(getActivity(), fragment, this);
        payService = (PayService) NavigationHelper.getService("/pays/main");
        ingotDrawer = rootView.findViewById(R.id.reward_ingot_drawer);
        ingotDrawer.prepareForActivity(getActivity());
        liveModel = ViewModelProviders.of(getActivity()).get(RewardLiveModel.class);
        rewardNumView = rootView.findViewById(R.id.reward_num);
        setRewardCount("1");
        this.config = config;
        this.rootView = rootView;
    }

    /**
     * Shown when a backpack gift cannot be sent. Confirm opens FansStarGameFragment for the
     * current liveLid and targetUid, cancel is only reported, and the subscription ends when the
     * activity is destroyed.
     */
    private void showConfirmDialog() {
        FragmentActivity activity = getActivity();
        final ConfirmDialog2 confirmDialog = new ConfirmDialog2(activity, fragment);
        confirmDialog.setTitleRes(activity, R.string.reward_package_gift_little)
                .setMessageFormat(activity, R.string.reward_package_gift_go_round).setLeftTextRes(activity, R.string.base_cancel)
                .setRightTextRes(activity, R.string.reward_package_round).setContentGravity(Gravity.START);
        confirmDialog.showAsync()
                .compose(LifecycleTransformers.<ConfirmDialog2.ResultState>bindUntilDestroy(activity))
                .subscribe(new ToastErrorObserver<ConfirmDialog2.ResultState>() {
                    @Override
                    public void onNext(ConfirmDialog2.ResultState resultState) {
                        confirmDialog.dismiss();
                        if (resultState.isConfirmed()) {
                            RewardEventReporter.reportLackGetClick(liveLid);
                            FansStarGameFragment.newInstance(liveLid,targetUid).
                                    show(((RewardDrawerPresenter.this).fragment).getFragmentManager(), null);
                        } else if (resultState.isCancelled()) {
                            RewardEventReporter.reportLackCancelClick(liveLid);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed only after the base observer has handled the
                        // error.
                        super.onError(e);
                        confirmDialog.dismiss();
                    }
                });
    }

    /**
     * Returns early while the drawer is already open, so a second open request does not change the
     * target uid, lid or applyId that the click handlers are using.
     */
    private void showGiftPanel(StatisticsourceModel statisticsourceModel, String uid,
                               String liveLid, String applyId, int tabPosition) {
        if (ingotDrawer.isOpened()) {
            return;
        }
        statisticsource = statisticsourceModel;
        targetUid = uid;
        this.liveLid = liveLid;
        this.applyId = applyId;
        if (ingotDrawer.getVisibility() == View.GONE) {
            ingotDrawer.setVisibility(View.VISIBLE);
        }

        // Tabs and panel are built only once. createTabItems reads liveLid and targetUid, so it
        // must run after the assignments above, and the tab arguments keep the values from this
        // first open.
        if (giftPanel == null) {
            ArrayList<TabItemWithDotModel> tabItems = createTabItems(config);
            ingotDrawer.setupViewPager(fragment.getChildFragmentManager(), tabItems, new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Position 1 is the backpack tab, which exists only when the config does not
                    // ask for a single tab.
                    if (position == 1) {
                        RewardEventReporter.reportPackageTabClick(RewardDrawerPresenter.this.liveLid);
                        StatisticsHelper.onEvent("melterio_live_backpack_window", "背包弹窗");
                    }
                }
            });
            giftPanel = new RewardDrawerPanel(getActivity(), fragment, rootView, false,
                    new RewardDrawerPanel.OnRewardClickListener() {
                        @Override
                        public void onRewardClick() {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("event_id", DashiBaseSettings.getLiveId());
                            params.put("t_uid", DashiBaseSettings.getTeacherId());
                            StatisticsHelper.onEventWithParams("liveroom_gift_give", "直播间_礼物_赠送", params);
                            // Users who are in a seat get a toast and cannot send a reward.
                            if (DashiBaseSettings.isInSeat()) {
                                ToastUtils2.showToast(AppContextHolder.getInstance().getContext(), AppContextHolder.getInstance().getContext().getString(R.string.reward_can_reward_tips));
                                return;
                            }
                            RewardEventReporter.reportNewcomerPresent();

                            // Nothing is selected yet, so the user is asked to choose a gift.
                            if (coinModel == null){
                                ToastUtils2.showToastRes(getActivity(),R.string.reward_choose_price2);
                                return;
                            }
                            coinModel.setUid(targetUid);
                            coinModel.setApplyId(RewardDrawerPresenter.this.applyId);
                            // Apply-call gifts go to onModelSelected, which is empty here and
                            // overridable. Other gifts go through reportReward's balance check.
                            if (coinModel.isApplyCall()) {
                                onModelSelected(coinModel);
                            } else {
                                reportReward(statisticsource, coinModel);
                            }
                            // The listener receives the selected gift's id after every send
                            // attempt that got this far.
                            if (listener != null) {
                                listener.onCoinsLoaded(coinModel.getId());
                            }
                        }

                        @Override
                        public void onIngotRechargeClick() {
                            StatisticsHelper.onEventClick("liveroom_gift_recharge", "直播间_礼物_充值");
                            rechargeCoin(false, null);
                        }

                        @Override
                        public void onRewardNumClick() {
                            showRewardNumsDialog();
                        }

                        @Override
                        public void onPackGiftClick() {
                            // On the gift list tab (index 0) the backpack button acts as a normal
                            // reward click.
                            if (ingotDrawer.getViewPager().getCurrentItem() == 0) {
                                onRewardClick();
                                return;
                            }
                            //背包赠送
                            if (coinModel == null || TextUtils.isEmpty(coinModel.getGiftId()) || rewardCount > coinModel.getNumber() || rewardCount == 0) {
                                showConfirmDialog();
                                return;
                            }
                            coinModel.setUid(targetUid);
                            RewardEventReporter.reportGiftBagSend(RewardDrawerPresenter.this.liveLid, coinModel.getGiftId(), coinModel.getDescription(), String.valueOf(rewardCount), coinModel.getCoin());
                            rewardPresenter.sendBackpackGift(getActivity(), getClass().getName(), coinModel, rewardCount);
                        }
                    });
        }
        // Shows the stored room rate at once; fetchCoinBalance then asks RewardDrawer for a fresh
        // balance.
        giftPanel.showReward(AppConfig.LoginStore.getRoomRate());
        rewardPresenter.fetchCoinBalance(rewardPresenter.getSimpleClassName(), rewardPresenter.getOwner());
        ingotDrawer.show();
        // Opens the requested tab, then lets that tab's fragment react through onShow if it is a
        // BaseRewardListFragment.
        ingotDrawer.getViewPager().setCurrentItem(tabPosition);
        Fragment fragment = ingotDrawer.getFragment(tabPosition);
        if (fragment instanceof BaseRewardListFragment) {
            ((BaseRewardListFragment) fragment).onShow();
        }
    }

    /**
     * Does nothing when no PayService was found at construction.
     */
    private void rechargeCoin(boolean isRoomCharge, String roomId) {
        if (payService != null) {
            payService.rechargeCoinLive(isRoomCharge, roomId);
        }
    }

    /**
     * Needs backpack data in RewardLiveModel; until it arrives the user gets a loading toast. The
     * dialog is built once from the 'like' options of the first data seen, and later calls only
     * show it again.
     */
    private void showRewardNumsDialog() {
        BackPackModel backPackModel = liveModel.getBackPackLiveData().getValue();
        if (backPackModel == null) {
            ToastUtils2.showToastRes(getActivity(), R.string.base_tip_loading);
            return;
        }
        if (numsDialog == null) {
            List<BackPackNumModel> models = backPackModel.getLike();
            numsDialog = new RewardNumsDialog(getActivity(), getActivity(), R.style.TransparentDialog);
            numsDialog.showRewardNums(models, model -> onRewardNumSelected(model));
        } else {
            if (!numsDialog.isShowing()) {
                numsDialog.show();
            }
        }
    }

    private void startRewardNumInput() {
        Intent intent = new Intent(getActivity(), InputRewardNumActivity.class);
        getActivity().startActivityForResult(intent, requestCodeInputNum);
    }

    /**
     * An empty string is ignored. Otherwise the value is clamped to at least 1, so "0" and "-3"
     * become 1 and "12" stays 12. Text that is not a number makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void setRewardCount(String numText) {
        if (!TextUtils.isEmpty(numText)) {
            rewardCount = Math.max(Integer.parseInt(numText), 1);
            if (coinModel != null) {
                coinModel.setRewardCount(rewardCount);
            }
            rewardNumView.setText(String.valueOf(rewardCount));
        }
    }

    /**
     * The gift tab always comes first, with the needPb, lid and needFreeConnect arguments. The
     * backpack tab with lid and target uid is added only when isGiftSingleTab is false.
     */
    private ArrayList<TabItemWithDotModel> createTabItems(ConfigOption config) {
        final boolean needPb = config.isNeedPb();
        final boolean needFreeConnect = config.isNeedFreeConntect();
        final boolean isSingleTab = config.isGiftSingleTab();
        ArrayList<TabItemWithDotModel> items = new ArrayList<>();
        Bundle args = new Bundle();
        args.putBoolean(RewardListFragment.needPbKey, needPb);
        args.putString("extra_live_charge_lid", liveLid);
        args.putBoolean(RewardListFragment.needFreeConnectKey, needFreeConnect);
        items.add(new TabItemWithDotModel(getActivity().getString(R.string.reward_gift), RewardListFragment.class.getName(), args));
        if (isSingleTab) {
            return items;
        }
        Bundle args1 = new Bundle();
        args1.putString("extra_live_charge_lid", liveLid);
        args1.putString("extra_live_charge_t_uid", targetUid);
        items.add(new TabItemWithDotModel(getActivity().getString(R.string.reward_package), BackPackListFragment.class.getName(), args1));
        return items;
    }

    /**
     * The last option opens InputRewardNumActivity so the user can type a count. Any other option
     * applies its number directly.
     */
    private void onRewardNumSelected(BackPackNumModel model) {
        if (model.isLast()) {
            numsDialog.dismiss();
            startRewardNumInput();
        } else {
            setRewardCount(model.getNumber());
            numsDialog.dismiss();
        }
    }

    /**
     * Empty here; subclasses may override it to handle apply-call gifts.
     */
    public void onModelSelected(IMUserRewardCoinModel model) {
    }

    @Override
    public void onRewardCoin(IMUserRewardCoinModel model) {
        onModelSelected(model);
    }

    public IngotDrawerGroup getIngotDrawer() {
        return ingotDrawer;
    }

    /**
     * Refreshing the reward state here only means closing the drawer.
     */
    @Override
    public void refreshRewardState() {
        ingotDrawer.hide();
    }

    /**
     * Redraws the panel with the stored room rate, if the panel exists.
     */
    public void release() {
        if (giftPanel != null) {
            giftPanel.showReward(AppConfig.LoginStore.getRoomRate());
        }
    }

    /**
     * Updates the room, source and teacher ids that RewardDrawer uses for later sends.
     */
    public void resetSelectedId(String roomId, String orderId, String teacherId) {
        if (rewardPresenter != null) {
            rewardPresenter.setRoomId(roomId).setSourceId(orderId).setTeacherUid2(teacherId);
        }
    }

    public FragmentActivity getActivity() {
        return fragment.getActivity();
    }

    public void setCallback(RewardDrawerPanel.DrawerCallback listener) {
        this.listener = listener;
    }

    public void reportReward2(StatisticsourceModel statisticsource, IMUserRewardCoinModel model) {
        rewardPresenter.rewardWithSource(statisticsource, model);
    }

    /**
     * Visitors get a toast and nothing more. If isLoginSuccess is false,
     * RewardDrawer.purchaseCoins runs; otherwise a room recharge opens with RewardDrawer's room
     * id.
     */
    protected void checkAndReward(IMUserRewardCoinModel model) {
        if (rewardPresenter == null) {
            return;
        }
        if (AppConfig.LoginStore.getVisitorMode()) {
            ToastUtils2.showToast(fragment.getActivity(), fragment.getActivity().getString(R.string.reward_teacher_can_not_no_nough));
            return;
        }
        if (!AppConfig.ConfigHolder.getInstance().isLoginSuccess()) {
            rewardPresenter.purchaseCoins(model);
        } else if (payService != null) {
            rechargeCoin(true, rewardPresenter.getRoomId());
        }
    }

    /**
     * Stores the selection and applies the current count to it. The click events are reported only
     * once a lid is known.
     */
    @Override
    public void showRewardCoin(IMUserRewardCoinModel model) {
        coinModel = model;
        if (coinModel != null) {
            coinModel.setRewardCount(rewardCount);
        }
        if (!TextUtils.isEmpty(liveLid)) {
            RewardEventReporter.reportRewardItemClick(getActivity(), liveLid, coinModel.getCoin());
            RewardEventReporter.reportGiftItemClick(getActivity(), coinModel.getDescription());
        }
    }

    @Override
    public void showRewardTip(String reward) {
        // Opens the drawer on tab 0 with a fixed statistics source. The reward string is passed in
        // the uid slot and applyId is null.
        reportRewardClick(new StatisticsourceModel("V140_live_room_contribution_reward_succ", "直播间-上座用户下座-打赏成功"), reward, null, 0);
    }

    /**
     * Checked in this order: a pb activity gift goes to rewardWithCoin, a free gift to
     * rewardWithSource, and then the balance decides. With a balance of "50" and a price of "30"
     * the gift is sent; with "20" and "30", or with a balance of "0", the insufficient popup and
     * checkAndReward run. Text that is not a number makes parseDouble throw.
     */
    @Override
    public void reportReward(StatisticsourceModel statisticsource, IMUserRewardCoinModel model) {
        if (model.isPbActivity()) {
            rewardPresenter.rewardWithCoin(statisticsource, model);
            return;
        }

        if (model.getIsFree()) {
            RewardEventReporter.reportFreeItemClick(getActivity());
            reportReward2(statisticsource, model);
            return;
        }
        if (Double.parseDouble(AppConfig.LoginStore.getRoomRate()) != 0
                && !(Double.parseDouble(AppConfig.LoginStore.getRoomRate()) < Double.parseDouble(model.getCoin()))) {
            reportReward2(statisticsource, model);
        } else {
            RewardEventReporter.reportInsufficientPopup(getActivity());
            checkAndReward(model);
        }
    }

    @Override
    public void onRewardSent(String rid, IMUserRewardCoinModel model) {
    }

    /**
     * Zero duration.
     */
    @Override
    public long getRewardDuration() {
        return 0;
    }

    /**
     * Passes the loaded string to the panel's showReward, which is the same call used to show the
     * room rate.
     */
    @Override
    public void onCoinsLoaded(String rid) {
        if (giftPanel != null) {
            giftPanel.showReward(rid);
        }
    }

    /**
     * RewardDrawer's room id becomes liveLid, and selectionType is used as the tab to open.
     */
    @Override
    public void reportRewardClick(StatisticsourceModel statisticsource, String uid, String applyId, int selectionType) {
        if (rewardPresenter == null) {
            return;
        }
        showGiftPanel(statisticsource, uid, rewardPresenter.getRoomId(), applyId, selectionType);
    }

    /**
     * Passes the pb count to the panel once the panel exists.
     */
    @Override
    public void onCountChanged(int count) {
        if (giftPanel != null) {
            giftPanel.showPbCount(count);
        }
    }

    /**
     * Clears the selection in the gift list tab, if that tab's fragment is a RewardListFragment.
     */
    public void loadPbNum() {
        Fragment fragment = ingotDrawer.getFragment(0);
        if (fragment instanceof RewardListFragment) {
            ((RewardListFragment) fragment).resetSelectedId();
        }
    }

    /**
     * Returns true only when it actually closed an open drawer, so a caller such as a back-press
     * handler can tell whether the event was used.
     */
    @Override
    public boolean dismissRewardDrawer() {
        if (ingotDrawer == null) {
            return false;
        }
        if (ingotDrawer.isOpened()) {
            ingotDrawer.hide();
            return true;
        }
        return false;
    }

    @Override
    public boolean isRewardShowing() {
        return ingotDrawer != null && ingotDrawer.isOpened();
    }

    /**
     * RewardDrawer sees every result first, for payment handling. A typed count is then applied
     * only when a gift is selected; without one the user gets the choose-a-gift toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (rewardPresenter != null) {
            rewardPresenter.handlePayResult(requestCode, resultCode, data);
        }
        if (requestCode == requestCodeInputNum && resultCode == Activity.RESULT_OK) {
            if (coinModel == null){
                ToastUtils2.showToastRes(getActivity(),R.string.reward_choose_price2);
                return;
            }
            if (data != null) {
                setRewardCount(data.getStringExtra(InputRewardNumScene.EXTRA_NUM));
            }
        }
    }
}
