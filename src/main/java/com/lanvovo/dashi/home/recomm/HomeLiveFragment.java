/*
 * Shows live-stream cards in a two-column staggered grid, plus one ranking card built from the
 * daily ranking. loadData runs the live request and the ranking request one after the other and
 * collects both results. handleLoadedBundle sets the ranking avatars, then refreshes or appends
 * the live list depending on currentPage. The refresh path places the shared ranking card inside
 * the list. Follow taps and follow-state broadcasts update the matching cards in place, and scroll
 * state changes are posted on RxBus.
 */
package com.lanvovo.dashi.home.recomm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.core.HomeClient;
import com.lanvovo.dashi.home.recomm.item.LiveRankingViewBinder;
import com.lanvovo.dashi.home.recomm.item.LiveViewBinder;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.RankingModel;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarHelper;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页直播Tab
 */
public class HomeLiveFragment extends BaseRvFragment {
    /**
     * Also serves as the expected result count in handleLoadedBundle, where index 0 is the live
     * list and index 1 the ranking.
     */
    private static final int SPAN_COUNT = 2;
    public static String FRAGMENT_NAME = HomeLiveFragment.class.getName();

    private HomeClient homeClient;

    /**
     * A single instance reused across reloads; its avatars are replaced in place, and
     * moveRankingCard removes it before inserting it again so it appears at most once.
     */
    private RankingModel rankingModel = new RankingModel();

    private void addScrollTracking() {
        // Each scroll state change posts "idle" or "scroll" under the "rv_scroll_state" key.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RxBus.getInstance().post("rv_scroll_state", "idle");
                } else {
                    RxBus.getInstance().post("rv_scroll_state", "scroll");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        homeClient = new HomeClient(getLifecycleOwner());
    }

    @Override
    public void onHide() {
        super.onHide();
        // recyclerView is null until the view is bound, so there is nothing to reload yet.
        if (null == recyclerView) {
            return;
        }
        // The list is reloaded on hide only when isFirstPage() returns true.
        if (isFirstPage()) {
            reloadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_live_list_layout;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        StatisticsHelper.reportPageShow("首页-直播tab-uv");
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        StatisticsHelper.reportPageHide("首页-直播tab-uv");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        HomePageTracker.reportLiveTabUv();
        StatisticsHelper.onEvent("melterio_live_tab", "直播tab");
        // Only when neither header-hidden flag is set is the header made 50dp tall plus the status
        // bar height.
        if (!ConfigHolder.getInstance().isHeaderHidden() && !ConfigHolder.getInstance().isSecondHeaderHidden()) {
            LinearLayout.LayoutParams statusLayoutParams = (LinearLayout.LayoutParams) findView2(R.id.header).getLayoutParams();
            statusLayoutParams.height = DensityUtils.dp2px(getContext(), 50.0F) + StatusBarHelper.getStatusBarHeight(getContext());
        }
        addScrollTracking();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(SPAN_COUNT, RecyclerView.VERTICAL);
    }

    /**
     * concatArray subscribes to the two requests in order. A live-list error becomes an empty
     * HttpModel, so the ranking request still runs. A ranking error is replaced by one empty
     * HttpModel through the outer onErrorResumeNext. In both cases toList still yields two
     * entries.
     */
    @Override
    protected void loadData() {
        // The live list and the ranking list are collected into one list: index 0 live, index 1 ranking
        Observable.concatArray(HomeApiClient.getLiveInfoList(getContext(), FRAGMENT_NAME, currentPage)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .onErrorResumeNext(Observable.just(new HttpModel<>())),
                        HomeApiClient.getRankingList(getContext(), "day", 10))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorResumeNext(Observable.just(new HttpModel<>()))
                .toList()
                .toObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(models -> handleLoadedBundle(models), this::onLoadError);
    }

    /**
     * Any result count other than two returns without touching the list. The ranking is read
     * before the live result, so the card already holds the new avatars when the refresh path
     * places it.
     */
    private void handleLoadedBundle(List models) throws Exception {
        if (models.size() != SPAN_COUNT) {
            return;
        }
        HttpModel rankingResult = (HttpModel) models.get(1);
        // A failed, null or empty ranking leaves the avatars from the previous load.
        if (rankingResult.success() && rankingResult.getData() != null
                && ((HttpListModel) rankingResult.getData()).getList() != null) {
            List rankingModelList = ((HttpListModel) rankingResult.getData()).getList();
            if (!rankingModelList.isEmpty()) {
                List<String> avatars = new ArrayList<>();
                for (RankingModel ranking : (List<RankingModel>) rankingModelList) {
                    avatars.add(ranking.getAvatar());
                }
                rankingModel.setAvatars(avatars);
            }
        }
        HttpModel liveInfoModel = (HttpModel) models.get(0);
        // Page 1 replaces the list; any later page is appended.
        if (currentPage == 1) {
            handleRefreshResult(liveInfoModel);
        } else {
            handleLoadMoreResult(liveInfoModel);
        }
    }

    /**
     * An error on page 1 is handled as a failed refresh, so the list resets to just the ranking
     * card. On a later page it is handled as a failed load-more.
     */
    private void onLoadError(Throwable e) throws Exception {
        if (currentPage == 1) {
            handleRefreshResult(null);
        } else {
            handleLoadMoreResult(null);
        }
    }

    @Override
    protected boolean isImmediateBind() {
        return false;
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // Each binder is chosen by the item's model class.
        adapter.register(RankingModel.class, new LiveRankingViewBinder());
        adapter.register(LiveInfoModel.class, new LiveViewBinder(getHostActivity(), (uid) -> followUser(uid)));
        // The receiver reads the user id and follow flag; a missing flag counts as unfollow. A
        // bundle-less intent is ignored.
        new BroadcastRegistry(getSelf3())
                .register(new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                Bundle bundle = intent.getExtras();
                                if (bundle != null) {
                                    String uid = bundle.getString("extra_user_id");
                                    boolean isFollow = bundle.getBoolean("extra_user_is_follow", false);
                                    updateFollowState(uid, isFollow);
                                }
                            }
                        },
                        "action_modify_follow_user_state"
                );
    }

    /**
     * Without a login the user is redirected and no request is sent. On success the follow is
     * reported and the cards are updated locally without a reload.
     */
    private void followUser(String uid) {
        if (!BaseLingJiFragment.isLogin()) {
            BaseLingJiFragment.checkLoginAndRedirect();
            return;
        }
        homeClient.followTea(uid, new HttpSuccessCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LoginStatistics.reportFollowUser(UserFollowSourceEnum.HOME_RECOMMEND, uid);
                updateFollowState(uid, true);
            }
        });
    }

    /**
     * Each LiveInfoModel with a matching uid gets the new follow flag and a fan count moved by
     * one; e.g. 10 fans and follow true gives 11. Changed positions are collected first and then
     * notified one by one.
     */
    private void updateFollowState(String uid, boolean follow) {
        List<Integer> modifyIndexList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Object obj = items.get(i);
            if (obj instanceof LiveInfoModel) {
                LiveInfoModel liveInfoModel = (LiveInfoModel) obj;
                if (liveInfoModel.getUid().equals(uid)) {
                    liveInfoModel.setFollow(follow);
                    int fansCount = liveInfoModel.getFansCount();
                    if (follow) {
                        fansCount++;
                    } else {
                        fansCount--;
                    }
                    liveInfoModel.setFansCount(fansCount);
                    modifyIndexList.add(i);
                }
            }
        }
        for (int i = 0; i < modifyIndexList.size(); i++) {
            adapter.notifyItemChanged(modifyIndexList.get(i));
        }
    }

    /**
     * Unlike the base class, a failed or empty first page resets the list to just the ranking card
     * and shows content rather than the empty view.
     */
    private void handleRefreshResult(HttpModel<HttpListModel<LiveInfoModel>> result) {
        refreshLayout.finishRefresh();
        if (result == null || result.getData() == null || result.getData().getList() == null) {
            items.clear();
            items.add(rankingModel);
            adapter.notifyDataSetChanged();
            statusView.showContent();
            return;
        }
        if (result.getData().getList().isEmpty()) {
            // 空列表
            items.clear();
            items.add(rankingModel);
            adapter.notifyDataSetChanged();
            statusView.showContent();
        } else {
            HttpListModel<LiveInfoModel> data = result.getData();
            List<LiveInfoModel> liveTabList = data.getList();
            Pager pager = result.getData().getPager();
            if (pager == null) {
                totalPages = currentPage;
            } else {
                // With a Pager, a refresh always sets currentPage back to 1.
                currentPage = 1;
                totalPages = pager.getTotalPage();
            }
            items.clear();
            items.addAll(liveTabList);
            // The ranking card is placed after the live items are in and before the adapter is
            // notified, so one full refresh covers both.
            moveRankingCard();
            adapter.notifyDataSetChanged();
            if (totalPages > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            statusView.showContent();
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    /**
     * With more than four items the card goes to index 4, so it is the fifth card; otherwise it is
     * appended. For example, 10 live items put it at index 4 of 11, and 3 items put it at index 3.
     */
    private void moveRankingCard() {
        items.remove(rankingModel);
        if (items.size() > 4) {
            items.add(4, rankingModel);
        } else {
            items.add(rankingModel);
        }
        statusView.showContent();
    }

    /**
     * A failure lowers currentPage so the same page is asked for again. With a Pager, currentPage
     * takes the server's value.
     */
    private void handleLoadMoreResult(HttpModel<HttpListModel<LiveInfoModel>> result) {
        if (result == null || result.getData() == null || result.getData().getList() == null) {
            currentPage -= 1;
            refreshLayout.finishLoadMore(false);
            return;
        }
        if (result.getData().getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            HttpListModel<LiveInfoModel> data = result.getData();
            Pager pager = data.getPager();
            if (pager == null) {
                totalPages = currentPage;
            } else {
                currentPage = pager.getCurrentPage();
                totalPages = pager.getTotalPage();
            }

            List<LiveInfoModel> liveTabList = data.getList();
            // Read before addAll, so it is the insertion start.
            int startIndex = adapter.getItemCount();
            items.addAll(liveTabList);
            // New cards go after everything already listed, so the ranking card keeps its
            // position.
            adapter.notifyItemRangeInserted(startIndex, liveTabList.size());
            if (totalPages > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
