/*
 * Shows a paged, pull-to-refresh list of users: either the followed list (the default) or fans,
 * chosen by the key_like argument, while other arguments pick a selection mode, a teachers-only
 * list and the id sent with requests. onLoadData builds the adapter over the shared items list and
 * asks for page 1. MeClient hands each response to onFollowListResult, which routes it by the
 * current page to first-page handling (replace the list, set the status view) or next-page
 * handling (insert rows). The page and totalPage fields are shared by the refresh and load-more
 * listeners and are rewritten from the server's pager. The fans binder can open a removal dialog,
 * whose confirmation sends a request and reloads on success.
 */
package com.lanvovo.dashi.me.follow;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.me.MeClient;
import com.lanvovo.dashi.me.fans.RemoveFansDialog;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.core.MeApi;
import com.lanvovo.dashi.me.follow.adapter.FollowFansAdapter;
import com.lanvovo.dashi.me.follow.adapter.FansListAdapter;
import com.lanvovo.dashi.me.follow.model.FriendTypeEnum;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.SchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 我的粉丝和关注列表
 *
 */
public class LikeOrFollowerFragment extends BaseLingJiFragment implements OnLoadMoreListener,
        OnRefreshListener,
        MeClient.FollowListCallback {
    private static final String TAG = "LikeOrFollowerFragment";
    private MeClient meClient;
    private TopBar topBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RAdapter adapter;
    private StatusView statusView;

    /**
     * Defaults to true, so without arguments the fragment shows the followed list; false means the
     * fans list.
     */
    private boolean like = true;
    private boolean selectUser;

    /**
     * 是否只加载老师
     */
    private boolean onlyTeacher;

    private String extraName;
    private String extraId;

    /**
     * Backing list handed to the adapter in onLoadData; the handlers change it in place and then
     * notify the adapter, so it must not be replaced by another list.
     */
    private Items items = new Items();

    /**
     * 1-based page of the pending or last request; refresh resets it to 1, which is how
     * onFollowListResult tells a first-page response from a later one.
     */
    private int page = 1;

    /**
     * Last page reported by the server; starts at 1 and is set to the current page when a response
     * has no pager, which stops further loading.
     */
    private int totalPage = 1;

    /**
     * 最后一次成功刷新的时间，5s内重复下拉刷新不再请求
     */
    private long lastRequestTime = 0L;

    public static LikeOrFollowerFragment newInstance(Bundle bundle) {
        LikeOrFollowerFragment fragment = new LikeOrFollowerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    public void onBindView(View view) {
        view.findViewById(R.id.base_container).setBackgroundColor(getResources().getColor(R.color.base_list_divider));
        topBar = view.findViewById(R.id.top_bar);
        // Depends on like already having been read from the arguments in onCreate.
        topBar.setTitle(getString(like ? R.string.me_my_my_like : R.string.me_follow_me_txt));
        topBar.getLeftView().setOnClickListener(this::onBackClicked);

        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        statusView = view.findViewById(R.id.base_state_container);
        statusView.setOnRetryClickListener(retryListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replies to list requests come back through onFollowListResult because this fragment
        // registers itself as the callback.
        meClient = new MeClient(this);
        meClient.setFollowListCallback(this);
        Bundle extras = getArguments();
        if (extras != null) {
            like = extras.getBoolean("key_like", true);
            selectUser = extras.getBoolean("key_select_user", false);
            onlyTeacher = extras.getBoolean("key_only_teacher", false);
            extraName = extras.getString("extra_name");
            extraId = extras.getString("extra_id");
        }
        if (like) {
            StatisticsHelper.trackEvent("melterio_myfollow", "我的关注");
        } else {
            StatisticsHelper.trackEvent("melterio_myfans", "我的粉丝");
        }
    }

    /**
     * Used by the status view's retry button: shows the loading state again and reloads from page
     * 1.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            statusView.showLoading();
            refresh();
        }
    };

    private void refresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Throttles pull-to-refresh: within 5000 ms of the last successful first-page load no
        // request is sent, and the spinner closes after a 1200 ms delay (200 * 6). lastRequestTime
        // starts at 0, so the first pull always reloads.
        if (System.currentTimeMillis() - lastRequestTime > 5 * 1000) {
            refresh();
        } else {
            this.refreshLayout.finishRefresh(200 * 6);
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the check; e.g. page 2 of totalPage 2 becomes 3, nothing is
        // requested and the footer shows no more data until a refresh resets it.
        page++;
        if (page > totalPage) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        loadData();
    }

    @Override
    public void onLoadData() {
        statusView.showLoading();
        adapter = new RAdapter();
        // Teachers-only mode uses a different row binder; only the other binder gets the selection
        // flag and the remove-dialog callback.
        if (onlyTeacher) {
            adapter.register(User.class, new FansListAdapter(getHostActivity(), like, TAG));
        } else {
            adapter.register(User.class, new FollowFansAdapter(getHostActivity(),
                    like,
                    selectUser, TAG,
                    this::showRemoveDialog));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getHostActivity(), LinearLayoutManager.VERTICAL, R.drawable.base_list_small_divider_shape);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the items list, so later in-place changes appear after the notify
        // calls.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        refresh();
    }


    @Override
    public void onFollowListResult(HttpModel<HttpListModel<User>> httpModel) {
        // page is still the value sent with the request, so 1 means this answers a refresh or the
        // initial load.
        if (page == 1) {
            handleFirstPage(httpModel);
        } else {
            handleNextPage(httpModel);
        }
    }

    private void handleFirstPage(HttpModel<HttpListModel<User>> httpModel) {
        refreshLayout.finishRefresh();
        // When the body is missing, the error view appears only if nothing is shown yet; an
        // already filled list stays visible after a failed refresh.
        if (httpModel == null || httpModel.getData() == null || httpModel.getData().getList() == null) {
            if (items.size() <= 0) {
                statusView.showError();
            }
            return;
        }
        if (httpModel.getData().getList().isEmpty()) {
            statusView.showEmpty();
            return;
        }
        HttpListModel<User> listModel = httpModel.getData();
        Pager pager = listModel.getPager();
        // Without a pager the current page is treated as the last; e.g. page 1 gives totalPage 1
        // and load-more ends.
        if (pager == null) {
            totalPage = page;
        } else {
            page = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
        }
        items.clear();
        items.addAll(listModel.getList());
        adapter.notifyDataSetChanged();

        // Load-more stays open only while pages remain; e.g. currentPage 1 of totalPage 3 keeps it
        // enabled.
        if (totalPage > page) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        statusView.showContent();
        // Only a successful, non-empty first page starts the 5-second refresh throttle.
        lastRequestTime = System.currentTimeMillis();
    }

    private void handleNextPage(HttpModel<HttpListModel<User>> httpModel) {
        if (httpModel == null || httpModel.getData() == null || httpModel.getData().getList() == null) {

            // Undoes the increment made in onLoadMore, so the next attempt asks for the same page
            // again.
            page--;
            /**
             * 加载更多失败
             */
            refreshLayout.finishLoadMore(false);
            return;
        }
        if (httpModel.getData().getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        HttpListModel<User> listModel = httpModel.getData();
        Pager pager = listModel.getPager();
        if (pager == null) {
            totalPage = page;
        } else {
            page = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
        }
        // Insert position: for the followed list new rows go at the end, otherwise before the last
        // existing row, clamped to 0 for an empty list. E.g. 10 items gives 10 when like is true
        // and 9 when false.
        int start = 0;
        if (like) {
            start = items.size();
        } else {
            start = items.size() - 1;
        }
        if (start < 0) {
            start = 0;
        }
        List<User> list = listModel.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        items.addAll(start, list);
        // Only the new range is announced, so rows already shown are not rebound.
        adapter.notifyItemRangeInserted(start, list.size());
        if (totalPage > page) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Sends the page, the list type, extraId and the teacher filter; the reply arrives through
     * onFollowListResult, which reads page to decide how to apply it.
     */
    private void loadData() {
        FriendTypeEnum friendType;
        if (like) {
            friendType = FriendTypeEnum.LIKE;
        } else {
            friendType = FriendTypeEnum.FANS;
        }
        meClient.updateFriendStatus(TAG, page, friendType, extraId, onlyTeacher);
    }

    private void onBackClicked(View v) {
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    /**
     * 删除粉丝弹窗
     */
    private void showRemoveDialog(String uid, String name) {

        final RemoveFansDialog removeFansDialog = new RemoveFansDialog(getHostActivity());
        removeFansDialog.setAvatarUrl(name);
        removeFansDialog.show();
        removeFansDialog.setOnConfirmListener(() -> removeFollower(uid));
    }

    /**
     * Runs on the scheduler from SchedulerUtil and is bound to the fragment's lifecycle owner; the
     * response goes to onRemoveResult.
     */
    private void removeFollower(String uid) {
        MeApi.getUserById(getHostActivity(), TAG, uid)
                .subscribeOn(SchedulerUtil.create())
                .compose(LifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> onRemoveResult(model));
    }



    private void onRemoveResult(HttpModel model) throws Exception {

        // Null or unsuccessful responses are dropped without feedback; on success a toast is shown
        // and the list reloads from page 1.
        if (model != null) {
            if (model.success()) {
                ToastUtil.showLongToast(getHostActivity(), R.string.me_remove_fans_success_txt);
                refresh();
            }
        }
    }

}
