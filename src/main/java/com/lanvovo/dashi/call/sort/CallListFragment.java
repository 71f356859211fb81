/*
 * Shows a paged, sortable list of call teachers. The sort bar, pull-to-refresh, load-more and
 * retry all funnel into requestTeachers, and each result lands in onListLoaded on success or
 * onError2 on failure. These handlers share the page counter, the total page count, the current
 * sort and order, and the Items list that RAdapter renders. Tapping a row records the click and
 * opens that teacher's user center.
 */
package com.lanvovo.dashi.call.sort;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.call.CallApi;
import com.lanvovo.dashi.call.CallTracker2;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 排序列表Fragment
 */
public class CallListFragment extends BaseLingJiFragment implements CallTeacherListView {

    private final static String TAG = CallListFragment.class.getSimpleName();
    private StatusView statusView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private SortBarView sortBarView;
    private RAdapter adapter;
    private Items items;
    /**
     * 当前页
     */
    private int page = 1;
    /**
     * 总页码
     */
    private int totalPage = 1;

    /**
     * 当前排序类型
     */
    private SortEnum sortEnum = SortEnum.SYNTHESIZE;

    /**
     * 当前排序方式
     */
    private OrderEnum orderEnum = OrderEnum.DESC;

    /**
     * Blocking loader shown only for sort changes and released at the start of both result
     * handlers.
     */
    private WaitLoadingController waitLoadingController;

    /**
     * Injected by route name; if it stays null, onTeacherClick drops the tap.
     */
    @Autowired(name = "/ucenters/main")
    UCenterService uCenterService;

    public static CallListFragment newInstance() {
        return new CallListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_sort_teacher_list;
    }

    @Override
    public void onBindView(View view) {
        // Created before bindListeners because the sort callback registered there calls show on
        // it.
        waitLoadingController = new WaitLoadingController(getHostActivity(), getLifecycleOwner());
        initViews(view);
        bindListeners();
    }

    private void bindListeners() {

        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                reloadFirstPage();
            }
        });
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }
        });

        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        // items is handed to RAdapter once and later changed in place, so the adapter must be
        // notified after each change.
        items = new Items();
        adapter = new RAdapter(items);
        TeacherListAdapter listAdapter = new TeacherListAdapter(getHostActivity(), false, CallListFragment.this::onTeacherClick);
        adapter.register(CallTeacherModel.class, listAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        sortBarView.setOnSelectChangeCallback(new SortBarView.OnSortChangeListener() {
            @Override
            public void onSortChanged(SortEnum sort, OrderEnum order) {
                // Both values are stored before the reload because requestTeachers reads these
                // fields, not the callback arguments.
                sortEnum = sort;
                orderEnum = order;
                //请求网络
                waitLoadingController.show();
                reloadFirstPage();
            }
        });
        statusView.showLoading();
    }

    private void initViews(View view) {
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        sortBarView = view.findViewById(R.id.sort_bar);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    /**
     * Used by first load, retry, pull-to-refresh and sort changes; resetting page to 1 makes
     * onListLoaded replace the list instead of appending.
     */
    private void reloadFirstPage() {
        page = 1;
        requestTeachers(page);
    }

    @Override
    public void onLoadData() {
        reloadFirstPage();
    }

    /**
     * Clears and refills the existing Items instead of assigning a new list, because the adapter
     * holds the original reference.
     */
    private void setAdapterItems(List<?> list) {
        if (items != null) {
            items.clear();
            items.addAll(list);
        }
    }

    /**
     * Advances page before the request; onListLoaded or onError2 steps it back if that page fails,
     * e.g. a failed page 3 returns the counter to 2 so the next load-more asks for 3 again.
     */
    private void loadNextPage() {
        page++;
        requestTeachers(page);
    }

    /**
     * Sends the current order and sort codes. A response that BaseClient.isSuccess rejects is
     * turned into an error, so it goes through onError2 just as a network failure does.
     */
    private void requestTeachers(int page) {
        CallApi.getSortedTeachers(getContext(), TAG, page, orderEnum.getCode(), sortEnum.getCode())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel<HttpListModel<CallTeacherModel>>>() {
                    @Override
                    public void onNext(HttpModel<HttpListModel<CallTeacherModel>> httpModel) {
                        if (BaseClient.isSuccess(httpModel)) {
                            onListLoaded(httpModel);
                        } else {
                            onError(new IllegalArgumentException());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onError2(e);
                    }
                });
    }

    private void onTeacherClick(String teacherId) {
        // The filter drops the tap when the user center service was not injected; the subscription
        // is tied to this fragment's lifecycle.
        Observable.just(teacherId).filter(new Predicate<String>() {
            @Override
            public boolean test(String s) throws Exception {
                return uCenterService != null;
            }
        }).as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CallTracker2.trackCallListItemClick(teacherId);
                        uCenterService.goUCenter(teacherId);
                    }
                });
    }

    @Override
    public void onListLoaded(HttpModel<HttpListModel<CallTeacherModel>> teacherModelHttpModel) {
        waitLoadingController.release();
        boolean dataStatusInvalid = teacherModelHttpModel == null || teacherModelHttpModel.getData() == null;
        // Evaluated before the pager can overwrite page, so it reflects which request this
        // response answers.
        boolean isFirstPage = page == 1;
        if (isFirstPage) {
            // Refresh is finished only for first-page results, and it is marked failed when the
            // data is missing.
            refreshLayout.finishRefresh(!dataStatusInvalid);
        }
        if (dataStatusInvalid) {
            if (isFirstPage) {
                statusView.showError();
            } else {
                // 回退页码，允许再次加载这一页
                page--;
                refreshLayout.finishLoadMore(false);
            }
        } else {
            Pager pager = teacherModelHttpModel.getData().getPager();
            if (pager == null) {
                // Without a pager the current page is treated as the last one, which closes
                // load-more.
                totalPage = page;
            } else {
                // The server's page numbers replace the local ones, so the next load-more asks for
                // the server's current page plus one.
                page = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
            }

            List<CallTeacherModel> teacherModelList = teacherModelHttpModel.getData().getList();
            // An empty later page ends load-more but leaves page advanced and keeps the rows
            // already shown.
            if (teacherModelList == null || teacherModelList.isEmpty()) {
                if (isFirstPage) {
                    statusView.showEmpty();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                return;
            }
            statusView.showContent();
            // Taken before appending, so the insert notification starts at the first new row, e.g.
            // 20 rows plus 10 new gives positions 20 to 29.
            int start = items.size();
            if (isFirstPage) {
                setAdapterItems(teacherModelList);
                adapter.notifyDataSetChanged();
                // resetNoMoreData clears a no-more state left by an earlier sort or refresh; with
                // totalPage 1 and page 1 that state is set again at once.
                if (totalPage <= page) {
                    refreshLayout.resetNoMoreData();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            } else {
                items.addAll(teacherModelList);
                adapter.notifyItemRangeInserted(start, teacherModelList.size());
                // After the last page, e.g. page 3 of 3, load-more is closed; page 2 of 3 leaves
                // it open.
                if (totalPage <= page) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void onError2(Throwable throwable) {
        waitLoadingController.release();
        // 加载下一页失败时回退页码
        if (page > 1) {
            page--;
        }
        // The error view replaces the list only when no rows are shown; existing rows stay after a
        // failed refresh or load-more.
        if (items.size() == 0) {
            statusView.showError();
        }
        // Both are finished as failed because this handler cannot tell which gesture, if any,
        // started the request.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
