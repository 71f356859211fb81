/*
 * Provides a paged, pull-to-refresh list for a lazily loaded fragment. onBindView finds the
 * refresh layout, list and status view. onLoadData then builds the adapter, calls onPreLoad and
 * reloads page 1 through the subclass's loadData. Results come back through handleListResponse, or
 * through setListData when the caller sets totalPages itself, and both fill the shared items list.
 * onRefresh and onLoadMore adjust currentPage before asking for data again, and subclasses can
 * hook in through onPreLoad, prepareItems and refreshAfterTimeout.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import me.drakeet.multitype.Items;

public abstract class BaseRvFragment extends BaseVpLazyFragment implements OnRefreshListener,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    protected RAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected StatusView statusView;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected int currentPage = 1;
    protected int totalPages = 1;
    protected Items items = new Items();
    
    /**
     * Read only by the retry listener: while it is empty, retry runs onPreLoad again before
     * reloading.
     */
    protected Items cachedItems = new Items();
    
    // 刷新时间记录，用于5秒内防止频繁刷新
    protected long lastRefreshTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    // 重试按钮监听器
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            statusView.showLoading();
            if (cachedItems.isEmpty()) {
                onPreLoad();
            }
            reloadData();
        }
    };

    @Override
    public void onLoadData() {
        statusView.showLoading();
        adapter = new RAdapter();
        bindAdapter(adapter);
        recyclerView.setAdapter(adapter);
        layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItems(items);
        onPreLoad();
        reloadData();
    }

    @Override
    public void onBindView(View view) {
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        statusView = view.findViewById(R.id.base_state_container);
        statusView.setOnRetryClickListener(retryClickListener);
    }

    protected abstract void bindAdapter(@NonNull RAdapter adapter);

    /**
     * Hook that runs before the first load, and again on retry while cachedItems is empty.
     */
    protected void onPreLoad() {
        // 不执行任何操作
    }

    /**
     * Called on the just-cleared items before a first page is added, so any entries added here
     * appear before the loaded ones.
     */
    protected void prepareItems(Items newItems) {
        // 子类可重写此方法，在添加新数据前进行预处理
    }

    protected abstract void loadData();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // 检查距离上次刷新是否超过5秒
        long currentTime = System.currentTimeMillis();
        // lastRefreshTime is set only by a non-empty first page in handleListResponse, so
        // setListData does not start the 5 second window.
        if (currentTime - lastRefreshTime > 5000) {
            // 超过5秒，重新加载数据
            refreshAfterTimeout();
        } else {
            // 5秒内，直接关闭刷新动画
            refreshLayout.finishRefresh(1200);
        }
    }

    protected boolean isFirstPage() {
        return currentPage == 1;
    }

    protected void reloadData() {
        currentPage = 1;
        loadData();
    }

    /**
     * Hook for a refresh outside the 5 second window; by default it reloads from page 1.
     */
    protected void refreshAfterTimeout() {
        reloadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Example: with totalPages 3 and currentPage 3 this gives 4, so no request is sent.
        currentPage++;
        // 检查是否已经超过总页数
        if (currentPage > totalPages) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        loadData();
    }
    
    /**
     * 统一处理列表数据响应
     * 子类可以直接调用此方法处理响应，无需手动处理状态和错误
     * 
     * @param response 列表数据响应
     * @param <T> 列表项数据类型
     */
    public <T> void handleListResponse(HttpModel<HttpListModel<T>> response) {
        // Captured before the pager can change currentPage, so it reflects the page that was
        // requested.
        boolean isFirst = isFirstPage();
        boolean hasError = (response == null || !response.success() || response.getData() == null);
        
        refreshLayout.finishRefresh();
        
        if (hasError) {
            if (isFirst) {
                if (items.size() <= 0) {
                    updateStatusView(statusView);
                }
            } else {
                // A failed later page steps currentPage back, so the next load-more retries the
                // same page.
                currentPage--;
                refreshLayout.finishLoadMore(false);
            }
        } else {
            // An empty first page clears what was shown and shows the empty state; an empty later
            // page ends load-more.
            if (response.getData().getList() == null || response.getData().getList().isEmpty()) {
                if (isFirst) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    statusView.showEmpty();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                List<T> list = response.getData().getList();
                Pager pager = response.getData().getPager();
                
                // Example: a pager at page 2 of 5 keeps load-more open because 5 > 2; without a
                // usable pager totalPages becomes currentPage, which closes it.
                if (pager != null && pager.getTotalPage() > 0) {
                    currentPage = pager.getCurrentPage();
                    totalPages = pager.getTotalPage();
                } else {
                    totalPages = currentPage;
                }
                
                if (isFirst) {
                    items.clear();
                    prepareItems(items);
                    items.addAll(list);
                    lastRefreshTime = System.currentTimeMillis();
                    adapter.notifyDataSetChanged();
                    statusView.showContent();
                } else {
                    int startPosition = items.size();
                    items.addAll(list);
                    adapter.notifyItemRangeInserted(startPosition, list.size());
                }
                
                // 检查是否还有更多数据
                if (totalPages > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
    
    /**
     * 统一处理列表数据
     * 子类可以直接调用此方法处理数据，无需手动处理状态和错误
     * 
     * @param list 列表数据
     * @param <T> 列表项数据类型
     */
    protected <T> void setListData(List<T> list) {
        // totalPages is not updated here, so callers set it beforehand; with its initial value of
        // 1, page 1 closes load-more.
        refreshLayout.finishRefresh();
        if (currentPage == 1) {
            // An empty first page shows the empty state but leaves any earlier items in place.
            if (list.isEmpty()) {
                statusView.showEmpty();
            } else {
                items.clear();
                prepareItems(items);
                items.addAll(list);
                adapter.notifyDataSetChanged();
                statusView.showContent();
                if (totalPages > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (!list.isEmpty()) {
                // Read before addAll, so it is the insertion start.
                int currentPosition = adapter.getItemCount();
                items.addAll(list);
                adapter.notifyItemRangeInserted(currentPosition, list.size());
                if (totalPages > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

}
