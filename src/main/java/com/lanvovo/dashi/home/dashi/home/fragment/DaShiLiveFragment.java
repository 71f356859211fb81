/*
 * A fragment that shows a two-column staggered list of live-stream entries, with a ranking header
 * of avatars placed among them. loadData runs the live-list request and then the daily ranking
 * request, and collects both results into one list. onDataLoaded copies the ranking avatars into
 * the single shared rankingModel, then either rebuilds the items for page 1 or appends a later
 * page. Follow changes come from an item's own callback or from a broadcast, and both go through
 * updateFollowState, which edits matching entries in place. currentPage and totalPages from the
 * base class decide whether load-more stays open.
 */
package com.lanvovo.dashi.home.dashi.home.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DaShiLiveFragment extends BaseRvFragment {
    /**
     * Also passed as the request tag for the live-list call in loadData.
     */
    public static String TAG = DaShiLiveFragment.class.getName();

    private static final int SPAN_COUNT = 2;

    private HomeClient homeClient;
    /**
     * One header instance lives in items for the fragment's whole life. Its avatars are
     * overwritten only when a ranking response brings a non-empty list, so older avatars stay
     * otherwise.
     */
    private RankingModel rankingModel = new RankingModel();
    /**
     * Read from the arguments in onPrepare and sent with every live-list request.
     */
    private int tabId;


    /**
     * Positions are collected first and notified afterwards, so every entry for the same uid is
     * updated, not just the first one. Each match moves its fan count by exactly one, for example
     * 10 becomes 11 on follow and 9 on unfollow.
     */
    private void updateFollowState(String userId, boolean isFollow) {
        List<Integer> indexList = new ArrayList<>();
        // 查找有改变的Item,取消关注后此页面不移除
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof LiveInfoModel) {
                LiveInfoModel liveInfoModel = (LiveInfoModel) item;
                boolean eq = liveInfoModel.getUid().equals(userId);
                if (eq) {
                    liveInfoModel.setFollow(isFollow);
                    int fansCount = liveInfoModel.getFansCount();
                    if (isFollow) {
                        liveInfoModel.setFansCount(++fansCount);
                    } else {
                        liveInfoModel.setFansCount(--fansCount);
                    }
                    indexList.add(i);
                }
            }
        }
        // 刷新View
        for (int i = 0; i < indexList.size(); i++) {
            adapter.notifyItemChanged(indexList.get(i));
        }
    }

    /**
     * The list holds the concatenated emissions in order: index 0 is the live-list result and
     * index 1 is the ranking result. Any other size leaves the screen unchanged.
     */
    private void onDataLoaded(List list) throws Exception {
        if (list.size() == 2) {
            HttpModel<HttpListModel<RankingModel>> result2 = (HttpModel<HttpListModel<RankingModel>>) list.get(1);
            // The avatars are set before the page is shown, so the header that showFirstPage or
            // appendPage notifies already carries them.
            if (result2.success() && result2.getData() != null && result2.getData().getList() != null) {
                List<RankingModel> rankingList = result2.getData().getList();
                if (!rankingList.isEmpty()) {
                    List<String> urls = new ArrayList<>();
                    for (RankingModel rankingModel : rankingList) {
                        urls.add(rankingModel.getAvatar());
                    }
                    this.rankingModel.setAvatars(urls);
                }
            }
            HttpModel<HttpListModel<LiveInfoModel>> result1 = (HttpModel<HttpListModel<LiveInfoModel>>) list.get(0);
            // Page 1 means a refresh, so the items are replaced; any other page is appended.
            if (currentPage == 1) {
                showFirstPage(result1);
            } else {
                appendPage(result1);
            }
        }
    }

    /**
     * A failed load is shown like an empty first page, which leaves only the ranking header in the
     * list.
     */
    private void onLoadError(Throwable error) throws Exception {
        String msg = "exception = " + error.getMessage();
        showFirstPage(null);
    }

    private void followUser(String userId) {
        // When the user is not logged in, the redirect happens and no follow request is sent.
        if (!BaseLingJiFragment.isLogin()) {
            BaseLingJiFragment.checkLoginAndRedirect();
            return;
        }
        // homeClient is created in onPrepare, so this needs onPrepare to have run. Only success is
        // handled here, and it marks every entry of that user as followed.
        homeClient.followTea(userId, new HttpSuccessCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LoginStatistics.reportFollowUser(UserFollowSourceEnum.HOME_RECOMMEND, userId);
                updateFollowState(userId, true);
            }
        });
    }

    /**
     * Remove-then-insert keeps exactly one header in the list. With 10 live items it lands at
     * index 4, the fifth cell; with 4 or fewer it goes at the end. The adapter is not notified
     * here, so the caller must do it.
     */
    private void refreshRankingHeader() {
        items.remove(rankingModel);
        if (items.size() > 4) {
            items.add(4, rankingModel);
        } else {
            items.add(rankingModel);
        }
        statusView.showContent();
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than idle, such as dragging or settling, posts "scroll" on the
                // "rv_scroll_state" key.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RxBus.getDefault().post("rv_scroll_state", "idle");
                } else {
                    RxBus.getDefault().post("rv_scroll_state", "scroll");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void showFirstPage(HttpModel<HttpListModel<LiveInfoModel>> result) {
        // The pull-to-refresh spinner is stopped first, whatever the result.
        refreshLayout.finishRefresh();
        // A null or empty result still shows the header alone, and it does not touch the paging
        // counters or lastRefreshTime.
        if (null == result || null == result.getData() || null == result.getData().getList()) {
            items.clear();
            // Add ranking header.
            items.add(rankingModel);
            adapter.notifyDataSetChanged();
            statusView.showContent();
        } else {
            if (result.getData().getList().isEmpty()) {
                items.clear();
                // Always add ranking header.
                items.add(rankingModel);
                adapter.notifyDataSetChanged();
                statusView.showContent();
            } else {
                HttpListModel<LiveInfoModel> data = result.getData();
                List<LiveInfoModel> topicList = data.getList();
                Pager page = data.getPager();
                // Without a pager, totalPages equals currentPage, so the check below closes
                // load-more.
                if (page == null) {
                    totalPages = currentPage;
                } else {
                    currentPage = 1;
                    totalPages = page.getTotalPage();
                }
                items.clear();
                items.addAll(topicList);
                refreshRankingHeader();
                adapter.notifyDataSetChanged();
                // For example, with pager total 3 and currentPage 1, load-more stays open; with
                // total 1 it ends with no more data.
                if (totalPages > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                statusView.showContent();
                lastRefreshTime = System.currentTimeMillis();
            }
        }
    }

    private void appendPage(HttpModel<HttpListModel<LiveInfoModel>> result) {
        // A failed page steps currentPage back by one and marks the load-more as failed.
        if (null == result || null == result.getData() || null == result.getData().getList()) {
            currentPage--;
            refreshLayout.finishLoadMore(false);
        } else {
            // An empty page ends paging without changing the counters.
            if (result.getData().getList().isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                HttpListModel<LiveInfoModel> data = result.getData();
                Pager page = data.getPager();
                if (page == null) {
                    totalPages = currentPage;
                } else {
                    // The server's page number replaces the local counter.
                    currentPage = page.getCurrentPage();
                    totalPages = page.getTotalPage();
                }
                List<LiveInfoModel> topicList = data.getList();
                // The count is taken before adding, so the inserted range starts at the old end.
                // For example, 21 items plus 10 new ones notifies positions 21 to 30.
                int startIndex = adapter.getItemCount();
                items.addAll(topicList);
                adapter.notifyItemRangeInserted(startIndex, topicList.size());
                if (totalPages > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        homeClient = new HomeClient(getLifecycleOwner());
        // Bundle.getInt returns 0 if the key is missing. getArguments must not be null here.
        tabId = getArguments().getInt("key_tab_id");
    }

    @Override
    public void onHide() {
        super.onHide();
        if (recyclerView == null) {
            return;
        }
        // Reloads while hidden, only when the base class reports the first page.
        if (isFirstPage()) {
            reloadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dashi_live_fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Paired with onEndEvent in onInvisible under the same name, so together they bracket the
        // time the tab is visible.
        StatisticsHelper.onBeginEvent("首页-直播tab-uv");
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        StatisticsHelper.onEndEvent("首页-直播tab-uv");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        HomePageTracker.reportLiveTabUv();
        StatisticsHelper.onEvent("melterio_live_tab", "直播tab");
        initScrollListener();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        // concatArray subscribes to the ranking request only after the live list completes. The
        // live list's own error fallback turns a failure into an empty HttpModel, so the ranking
        // request still runs. toList then delivers both results at once on the main thread, bound
        // to this fragment's lifecycle.
        Observable.concatArray(HomeApiClient.getLiveList(getContext(), TAG, tabId, currentPage)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),

                HomeApiClient.getRankingList(getContext(), "day", 10))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorResumeNext(Observable.just(new HttpModel<>()))
                .toList().toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(list -> onDataLoaded(list), e -> onLoadError(e));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two vertical columns; cell heights may differ.
        return new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // Each model class gets its own binder, so the header and the live entries can share one
        // item list.
        adapter.register(RankingModel.class, new LiveRankingViewBinder());
        // The binder's follow callback goes through followUser, including its login check.
        adapter.register(LiveInfoModel.class, new LiveViewBinder(getHostActivity(), userId -> followUser(userId)));
        new BroadcastRegistry(getSelf3()).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                // A broadcast without extras is ignored. A missing follow flag defaults to false,
                // which counts as an unfollow.
                if (bundle == null) {
                    return;
                }
                String userId = bundle.getString("extra_user_id");
                boolean isFollow = bundle.getBoolean("extra_user_is_follow", false);
                updateFollowState(userId, isFollow);
            }
        }, "action_modify_follow_user_state");
    }

}
