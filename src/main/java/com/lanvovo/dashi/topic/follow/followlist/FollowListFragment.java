/*
 * Shows a paged, pull-to-refresh list of topics from followed users, with an optional header row
 * of teachers at position 0. onLoadData builds the adapter around the shared items list and calls
 * fetchUser. fetchUser then goes to checkFollowStatus, which either reloads followers and page 1
 * or opens the teacher list for a result. FollowClient answers through onFollowerList, which
 * inserts or updates the header, and onTopicList, which picks the first-page or next-page handler
 * by currentPage. onLoadData relies on the views from onBindView and on the followClient from
 * onPrepare.
 */
package com.lanvovo.dashi.topic.follow.followlist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.follow.FollowClient;
import com.lanvovo.dashi.topic.follow.teacherlist.TeacherListFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.SchedulerUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.drakeet.multitype.Items;

public class FollowListFragment extends BaseLingJiFragment implements FollowClient.FollowerListCallback, com.scwang.smartrefresh.layout.listener.OnRefreshListener, OnLoadMoreListener, FollowClient.TopicListCallback, TeacherListBinder.TeacherChangeCallback {
    private static final String TAG = "FollowListFragment";
    /**
     * Matched in onFragmentResult to recognise the result of the teacher list opened by
     * checkFollowStatus.
     */
    private static final int REQUEST_TEACHER_LIST = 12345;

    LoginService loginService;

    private FollowClient followClient;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private StatusView statusView;

    private RAdapter adapter;

    private UserViewModel userViewModel;

    private FollowUserAnswerViewBinder answerBinder;

    private TeacherListModel teacherListModel = new TeacherListModel();

    private Items items = new Items();

    /**
     * One-based page number: onLoadMore increments it before the request, handleNextPage rolls it
     * back on failure, and resetAndLoad sets it to 1 so the response goes to handleFirstPage.
     */
    private int currentPage = 1;

    private int totalPage = 1;

    private User user;

    /**
     * Set only after a successful first page; starting at 0 means the first pull-to-refresh always
     * reloads.
     */
    private long lastLoadTime = 0;

    /**
     * Sends two independent requests, so the header from onFollowerList and page 1 from
     * onTopicList may arrive in either order.
     */
    private void reloadFollowList() {
        loadFollowState();
        resetAndLoad();
    }

    private void requestPage() {
        followClient.loadTopics(TAG, currentPage);
    }

    private void handleFirstPage(HttpModel<HttpListModel<TopicAllItemModel>> response) {
        refreshLayout.finishRefresh();
        if (response == null || response.getData() == null || response.getData().getList() == null) {
            // With at most the header (or nothing) on screen, the error view replaces it;
            // otherwise the stale list stays visible.
            if (items.size() <= 1) {
                statusView.showError();
            }
            return;
        } else if (response.getData().getList().isEmpty()) {
            statusView.showEmpty();
            return;
        }

        HttpListModel<TopicAllItemModel> listModel = response.getData();
        Pager pager = listModel.getPager();
        // Without a pager the current page is treated as the last, so load-more stops after it.
        if (pager == null) {
            totalPage = currentPage;
        } else {
            currentPage = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
        }

        // Captured before clearing; for items [header, t1, t2, t3] dataLen is 4, so three rows are
        // removed starting at position 1.
        int dataLen = items.size();
        if (teacherListModel.getData() != null) {
            // Keep the teacher header at position 0 and replace only the topics after it
            if (items.get(0) instanceof TeacherListModel) {
                items.subList(1, dataLen).clear();
                adapter.notifyItemRangeRemoved(1, dataLen - 1);

                items.addAll(listModel.getList());
                adapter.notifyItemRangeInserted(1, listModel.getList().size());
            } else {
                // The header data exists but row 0 is not the header, so the list is rebuilt from
                // topics alone and the header is left out of items.
                items.clear();
                items.addAll(listModel.getList());
                adapter.notifyDataSetChanged();
            }
        } else {
            items.clear();
            items.addAll(listModel.getList());
            adapter.notifyDataSetChanged();
        }

        // For example, a pager reporting page 1 of 3 keeps load-more enabled; page 3 of 3 ends it.
        if (totalPage > currentPage) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        statusView.showContent();
        lastLoadTime = System.currentTimeMillis();
    }

    private void handleNextPage(HttpModel<HttpListModel<TopicAllItemModel>> response) {
        if (response == null || response.getData() == null || response.getData().getList() == null) {
            // Undoes onLoadMore's increment so the next pull requests the same page again.
            currentPage--;
            refreshLayout.finishLoadMore(false);

            return;
        } else if (response.getData().getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();

            return;
        }

        HttpListModel<TopicAllItemModel> data = response.getData();
        Pager pager = data.getPager();
        if (pager == null) {
            totalPage = currentPage;
        } else {
            currentPage = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
        }

        List<TopicAllItemModel> list = data.getList();
        // Read before addAll, so it is the insertion start.
        int itemCount = adapter.getItemCount();
        items.addAll(list);

        // No header handling is needed here: appended topics always go after every existing row.
        adapter.notifyItemRangeInserted(itemCount, list.size());

        if (totalPage > currentPage) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            statusView.showLoading();
            fetchUser(true);
        }
    };

    /**
     * The result is delivered on the schedulers from SchedulerUtils and the subscription is bound
     * to the host activity's lifecycle; a null user and an error both end in the error view.
     */
    private void fetchUser(boolean isRefresh) {
        userViewModel.loadUser(TAG, isRefresh)
                .compose(SchedulerUtils.applySchedulers())
                .as(LifecycleUtils.bindLifecycle(getHostActivity()))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        if (user == null) {
                            statusView.showError();
                            return;
                        }

                        // Qualified because the lambda parameter shadows the field.
                        FollowListFragment.this.user = user;
                        checkFollowStatus();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        statusView.showError();
                    }
                });
    }

    public static FollowListFragment newInstance() {
        return new FollowListFragment();
    }

    private void checkFollowStatus() {
        // Set before any topic rows are bound, so answer rows already carry the right chat
        // visibility; user type 2 hides it.
        answerBinder.setHideChat(user.getUserType() == 2);

        // Users who follow nobody are sent to the teacher list first
        if (user.getCareCount() > 0) {
            reloadFollowList();
        } else {
            // The answer arrives in onFragmentResult with REQUEST_TEACHER_LIST.
            startForResult(TeacherListFragment.newInstance(), REQUEST_TEACHER_LIST);
        }
    }

    private void resetAndLoad() {
        currentPage = 1;
        requestPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onBindView(View view) {
        loginService = ServiceRouter.getLoginService();

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.base_refresh_layout);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.base_refresh_list);

        statusView = (StatusView) view.findViewById(R.id.base_state_container);
        statusView.setOnRetryClickListener(retryClickListener);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        followClient = new FollowClient(this);
        followClient.setFollowerListCallback(this);

        followClient.setTopicListCallback(this);

        // Scoped to the host activity, so the same UserViewModel instance is shared with other
        // fragments of that activity.
        userViewModel = ViewModelProviders.of(getHostActivity(), UserViewModelFactory.newInstance()).get(UserViewModel.class);
    }

    @Override
    public void onLoadData() {
        statusView.showLoading();

        // The adapter only exists from here on, so callbacks that touch adapter must not run
        // before onLoadData.
        adapter = new RAdapter();
        adapter.register(TeacherListModel.class, new TeacherListBinder(getHostActivity(), TAG, followClient, this));

        answerBinder = new FollowUserAnswerViewBinder(getHostActivity(), this);
        // Every topic maps to the single answerBinder, whose chat visibility checkFollowStatus
        // sets later.
        adapter.registerOneToMany(TopicAllItemModel.class)
                .to(answerBinder)
                .withClassLinker((position, item) -> FollowUserAnswerViewBinder.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(layoutManager);

        // items is the adapter's backing list; every change to it below is followed by a matching
        // notify call.
        adapter.setItems(items);

        recyclerView.setAdapter(adapter);

        fetchUser(false);
    }

    @Override
    public void onFollowerList(HttpModel<List<User>> listHttpModel) {
        // A failed or empty follower response leaves any existing header untouched.
        if (listHttpModel == null || !listHttpModel.success() || listHttpModel.getData() == null || listHttpModel.getData().isEmpty()) {
            return;
        }

        // The same teacherListModel instance is reused: the first data inserts it at row 0, and
        // later data only rebinds that row.
        if (teacherListModel.getData() == null) {
            teacherListModel.setData(listHttpModel.getData());

            items.add(0, teacherListModel);
            adapter.notifyItemInserted(0);
        } else {
            teacherListModel.setData(listHttpModel.getData());
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Reload only if the last successful load is older than 5 seconds
        if (System.currentTimeMillis() - lastLoadTime > 5000) {
            fetchUser(true);
        } else {
            // The spinner closes after a delay of 1200 ms without any request, so a refresh within
            // 5 s of the last load is ignored.
            refreshLayout.finishRefresh(1200);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, with totalPage 2 a pull at page 2 makes currentPage 3, which exceeds
        // totalPage, so no request is sent.
        currentPage++;
        if (currentPage > totalPage) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        requestPage();
    }

    @Override
    public void onTopicList(HttpModel<HttpListModel<TopicAllItemModel>> listHttpModel) {
        // currentPage is 1 only after resetAndLoad, so a reload never reaches the append path.
        if (currentPage == 1) {
            handleFirstPage(listHttpModel);
        } else {
            handleNextPage(listHttpModel);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_TEACHER_LIST) {
            // Any result other than OK is ignored and the screen stays as it was.
            if (resultCode == Activity.RESULT_OK) {
                // Clearing both the items and the header data lets the next follower response
                // insert a fresh header at row 0.
                items.clear();
                teacherListModel.setData(null);
                adapter.notifyDataSetChanged();

                statusView.showLoading();
                refreshLayout.finishRefresh();
                // Refetches the user so checkFollowStatus sees the updated care count and reloads
                // the follow list.
                fetchUser(true);
            }
        }
    }

    @Override
    public void loadFollowState() {
        // Also serves as TeacherChangeCallback, so tapping the header's change text comes here;
        // the response goes to onFollowerList.
        followClient.loadFollowers(TAG, 4);
    }
}
