/*
 * Keeps a paged list in a two-column staggered grid in step with server responses. A first-page
 * response goes through handleRefreshResult, which replaces the items. A later page goes through
 * handleLoadMoreResult, which appends. Both take totalPages from the response's Pager and end the
 * refresh or load-more state of refreshLayout. Subclasses hook in through onListCleared and
 * onEmptyData.
 */
package com.lanvovo.dashi.home.recomm;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import java.util.List;

public abstract class BaseHomeTabSubFragment<T> extends BaseRvFragment {
    protected static final int SPAN_COUNT = 2;

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindAdapter(RAdapter adapter) {

    }

    /**
     * A null result, data or list counts as a failed refresh: items already shown stay, and the
     * empty view appears only if nothing is listed.
     */
    void handleRefreshResult(HttpModel<HttpListModel<T>> result) {
        refreshLayout.finishRefresh();
        if (result == null || result.getData() == null || result.getData().getList() == null) {
            if (items.size() == 0) {
                statusView.showEmpty();
                onEmptyData();
            }
            return;
        }
        // A successful but empty list clears what was shown, unlike the failure case above.
        if (result.getData().getList().isEmpty()) {
            // 空列表
            items.clear();
            adapter.notifyDataSetChanged();
            statusView.showEmpty();
            onEmptyData();
        } else {
            HttpListModel<T> data = result.getData();
            List<T> readCards = data.getList();
            Pager pager = result.getData().getPager();
            // With no Pager, totalPages equals currentPage, so the check below reports no more
            // data; e.g. currentPage 1 gives totalPages 1, and 1 > 1 is false.
            if (pager == null) {
                totalPages = currentPage;
            } else {
                totalPages = pager.getTotalPage();
            }
            items.clear();
            // Called after the clear and before the new items go in, so a subclass can reset state
            // tied to the old list.
            onListCleared();
            items.addAll(readCards);
            adapter.notifyDataSetChanged();
            if (totalPages > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
                // onEmptyData also fires when the last page is reached, not only when the list is
                // empty.
                onEmptyData();
            }
            statusView.showContent();
            // Only a non-empty successful refresh updates lastRefreshTime.
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    protected void onListCleared() {

    }

    /**
     * Called on an empty result and on reaching the last page.
     */
    protected void onEmptyData() {

    }

    /**
     * Appends a later page. On failure it lowers currentPage by one, which assumes the caller
     * raised it before the request; e.g. a failed page 3 leaves currentPage at 2, so the next
     * load-more asks for page 3 again.
     */
    void handleLoadMoreResult(HttpModel<HttpListModel<T>> result) {
        if (result == null || result.getData() == null || result.getData().getList() == null) {
            currentPage -= 1;
            refreshLayout.finishLoadMore(false);
            return;
        }
        if (result.getData().getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            onEmptyData();
        } else {
            HttpListModel<T> data = result.getData();
            Pager pager = data.getPager();
            if (pager == null) {
                totalPages = currentPage;
            } else {
                totalPages = pager.getTotalPage();
            }

            List<T> readCards = data.getList();
            // Read before addAll, so it is the insertion start.
            int startIndex = adapter.getItemCount();
            items.addAll(readCards);
            // A range insert keeps existing cards in place; startIndex only matches items if the
            // adapter count equalled items.size() before the add.
            adapter.notifyItemRangeInserted(startIndex, readCards.size());
            if (totalPages > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(SPAN_COUNT, RecyclerView.VERTICAL);
    }
}
