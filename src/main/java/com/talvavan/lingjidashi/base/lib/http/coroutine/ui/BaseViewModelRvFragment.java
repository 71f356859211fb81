package com.talvavan.lingjidashi.base.lib.http.coroutine.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * A refreshable, paged list over one view model (layout base_refresh_layout): the rows are items in
 * adapter; pull-to-refresh loads page 1 again, the end of the list loads currentPage + 1 up to
 * totalPage; handleResult shows a page the view model delivered.
 */
public abstract class BaseViewModelRvFragment<VM extends ViewModel> extends BaseLingJiFragment {

    protected VM viewModel;

    public Items items = new Items();

    public RAdapter adapter = new RAdapter(items);

    public int currentPage = 1;

    public int totalPage = 1;

    /** Page counters for pages that count their own pages. */
    protected int page = 1;

    protected int pageIndex;

    public StatusView statusView;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    /** The same views under the names some pages use. */
    public StatusView vStatusView;

    public RecyclerView vRecyclerView;

    public abstract VM createViewModel();

    public abstract void loadData();

    public abstract void registerBinder(RAdapter adapter);

    /** Reads the page's arguments before the view model is made. */
    public void initArguments() {
    }

    public void observeData() {
    }

    public void observeViewModel() {
    }

    /** Runs each time the page comes back into view. */
    public void onSupportVisible() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
        viewModel = createViewModel();
    }

    @Override
    public void onBindView(View view) {
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        vStatusView = statusView;
        vRecyclerView = recyclerView;
        registerBinder(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        initRecyclerView();
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /** Runs after the list has its adapter and layout manager. */
    protected void initRecyclerView() {
    }

    /** Whether the page loads on its own by a pull-to-refresh when it opens (otherwise it just loads). */
    protected boolean enableAutoRefresh() {
        return true;
    }

    public void onRefresh(RefreshLayout layout) {
        refreshData();
    }

    public void onLoadMore(RefreshLayout layout) {
        if (currentPage < totalPage) {
            currentPage++;
            loadData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /** Loads the list again from page 1. */
    protected void refreshData() {
        reload();
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onLoadData() {
        observeData();
        observeViewModel();
        statusView.showLoading();
        if (!enableAutoRefresh() || !refreshLayout.autoRefresh()) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null && statusView != null) {
            onSupportVisible();
        }
    }

    /** Loads page 1 again. */
    public void reload() {
        currentPage = 1;
        loadData();
    }

    public void addItem(Object item) {
        items.add(item);
        adapter.notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<?> list) {
        int start = items.size();
        items.addAll(list);
        adapter.notifyItemRangeInserted(start, list.size());
    }

    /** One page of a list: page 1 replaces the rows, later pages append; an empty page 1 shows the empty state. */
    public <T> void handleResult(HttpModel<HttpListModel<T>> model) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (model == null || !model.success() || model.getData() == null) {
            handleError(model);
            return;
        }
        if (model.getData().getPager() != null) {
            totalPage = model.getData().getPager().getTotalPage();
        }
        if (currentPage == 1) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        List<T> list = model.getData().getList();
        if (currentPage == 1 && (list == null || list.isEmpty())) {
            statusView.showEmpty();
            return;
        }
        statusView.showContent();
        if (list != null) {
            addItems(list);
        }
    }

    /** A failed page: page 1 shows the error state when nothing is shown, a later page is asked again next time. */
    public void handleError(HttpModel<?> model) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
        if (currentPage > 1) {
            currentPage--;
        } else if (items.isEmpty()) {
            statusView.showError();
        }
    }
}
