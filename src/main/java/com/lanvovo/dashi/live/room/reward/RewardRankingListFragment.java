/*
 * Shows a live room's reward ranking as a list that is loaded once, for the day, week or month
 * period picked by dataType. loadData fetches the ranking for linkId and targetUid, appends the
 * rows to the base list and picks the content, empty or error state. After a load,
 * refreshBottomBar shows the bottom "go reward" bar to a viewer who is not in the list and hides
 * it when they are. The tips link, the reward button and avatar taps each log an event through
 * LiveRoomTracker and then route, post an RxBus event or broadcast.
 */
package com.lanvovo.dashi.live.room.reward;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.reward.model.RewardRankingTypeEnum;
import com.lanvovo.dashi.live.room.reward.viewbinder.RewardRankingViewBinder;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.analytics.UrlConfig;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import io.reactivex.functions.Consumer;

import oms.mmc.util.AppHelper;

/**
 * 打赏排行榜弹窗
 */
public class RewardRankingListFragment extends BaseRvFragment {
    private static final String className = RewardRankingListFragment.class.getName();

    /**
     * Index into rankingTypes, so it must be 0, 1 or 2; for example 1 sends the WEEK code to the
     * API, and any other value throws in loadData.
     */
    @Autowired(name = "ext_data")
    int dataType;
    @Autowired(name = "extra_l_id")
    String linkId;
    @Autowired(name = "extra_live_id")
    String liveId;
    @Autowired(name = "extra_u_id")
    String userId;
    @Autowired(name = "extra_t_uid")
    String targetUid;
    @Autowired(name = "extra_is_host")
    boolean isHost;
    /**
     * Every click handler reads hostInfo.getUid() for tracking, so the caller must inject it.
     */
    @Autowired(name = "extra_host_info")
    IMSendUserModel hostInfo;
    /**
     * The order of this array is the contract for dataType: day, week, month.
     */
    String[] rankingTypes = new String[]{
            RewardRankingTypeEnum.DAY.getCode(),
            RewardRankingTypeEnum.WEEK.getCode(),
            RewardRankingTypeEnum.MONTH.getCode(),
    };

    @Autowired(name = "/homes/main")
    HomeService homeService;

    private LinearLayout bottomBar;

    @Override
    public int getLayoutId() {
        return R.layout.live_room_reward_ranking_list_layout;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        StatisticsHelper.trackEvent("melterio_live_contribution_list_window", "贡献榜弹窗");
        // Both gestures are off, so the list shows only what the single loadData call returns.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        bottomBar = view.findViewById(R.id.reward_ranking_bar_bottom);
        view.findViewById(R.id.reward_ranking_tips).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                LiveRoomTracker.trackContributionIntroClick(getAttachedActivity(), liveId, hostInfo.getUid(), linkId);
                homeService.routerUrl(UrlConfig.DEFAULT_URL);
            }
        });
        view.findViewById(R.id.go_reward).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                LiveRoomTracker.trackContributionGoRewardClick(getAttachedActivity(), liveId, hostInfo.getUid(), linkId);
                // The posted event and its 0 payload carry the reward request out of this screen;
                // the activity is then closed only if it is still alive.
                RxBus.getInstance().post("action_reward_teacher", 0);
                if (!AppHelper.isActivityGone(getAttachedActivity())) {
                    getAttachedActivity().finish();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The request is bound to this fragment's lifecycle, so the callback does not run after
        // the view owner goes away.
        LiveRoomApi.fetchRewardList(getContext(), className, linkId, rankingTypes[dataType], targetUid)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<IMRewardListModel>>() {
                    @Override
                    public void accept(HttpModel<IMRewardListModel> model) throws Exception {
                        // A failed or empty response shows the error state, but a successful one
                        // with a null or empty list shows the empty tip instead.
                        if (model != null && model.success() && model.getData() != null) {
                            if (model.getData().getList() != null && !model.getData().getList().isEmpty()) {
                                items.addAll(model.getData().getList());
                                adapter.notifyDataSetChanged();
                                statusView.showContent();
                                refreshBottomBar();
                            } else {
                                statusView.showEmpty(getString(R.string.live_room_reward_ranking_list_tip));
                                // Passing false shows the bottom bar to a non-host, since an empty
                                // ranking cannot contain the current user.
                                setBottomBarVisible(false);
                            }
                        } else {
                            statusView.showError();
                        }
                    }
                }, this::handleLoadError);
    }

    private void refreshBottomBar() {
        if (AppHelper.isActivityGone(getAttachedActivity())) return;
        // The bar is only updated when the host is RewardRankingDialogActivity; each item is cast
        // to RewardRankingModel, which is the only type bound in bindAdapter.
        if (getAttachedActivity() instanceof RewardRankingDialogActivity) {
            boolean inList = false;
            for (Object item : items) {
                if (((IMRewardListModel.RewardRankingModel) item).getUserId().equals(userId)) {
                    inList = true;
                    break;
                }
            }
            setBottomBarVisible(inList);
        }
    }

    private void handleLoadError(Throwable e) throws Exception {
        statusView.showError();
    }

    /**
     * The flag is inverted: true hides the bar and false shows it. For a host the bar is never
     * touched, so it keeps its layout visibility.
     */
    private void setBottomBarVisible(boolean inList) {
        if (!isHost) {
            bottomBar.setVisibility(inList ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // Each ranking row is drawn by RewardRankingViewBinder, and its callback fires with the
        // tapped row's model.
        adapter.register(IMRewardListModel.RewardRankingModel.class, new RewardRankingViewBinder(getAttachedActivity(), new ValueCallback2<IMRewardListModel.RewardRankingModel>() {
            @Override
            public void onValue(IMRewardListModel.RewardRankingModel data) {
                if (AppHelper.isActivityGone(getAttachedActivity())) {
                    return;
                }
                if (getAttachedActivity() instanceof RewardRankingDialogActivity) {
                    LiveRoomTracker.trackContributionListAvatarClick(getAttachedActivity(), liveId, hostInfo.getUid(), linkId, data.getUserId());
                    // The dialog activity is finished before the broadcast, so the user dialog is
                    // shown by whoever receives the action, using the tapped user's id and secret
                    // flag.
                    getAttachedActivity().finish();
                    Intent intent = new Intent();
                    intent.putExtra("extra_u_id", data.getUserId());
                    intent.putExtra("extra_is_secret", data.isSecret());
                    BroadcastUtils.sendBroadcast4("action_show_user_operate_dialog", intent);
                }
            }
        }));
    }
}
