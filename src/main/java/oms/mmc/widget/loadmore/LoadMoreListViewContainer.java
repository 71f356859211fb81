/*
 * Watches the ListView found among its children and, once the last row is on screen, asks the
 * handler for a page; the loading flag then blocks further requests until loadMoreFinish clears
 * it. hasMore starts true and is changed by setHasMore or loadMoreFinish, and while it is false no
 * request is made. The optional footer is a plain TextView appended to the ListView. It is shown
 * while a page loads and, after each page, kept only while more remain.
 */
package oms.mmc.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 包着一个 ListView：滚到最后一项且还有更多时调用 LoadMoreHandler，列表底部显示加载状态。
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {
    private LoadMoreHandler handler;
    /**
     * Starts true so the first scroll to the end can request a page before any result has come in.
     */
    private boolean hasMore = true;
    /**
     * Set before the handler runs and cleared only by loadMoreFinish, so repeated onScroll calls
     * at the end make a single request; a handler that never reports back stops all further
     * loading.
     */
    private boolean loading;
    /**
     * Read only when useDefaultFooter creates the footer, so it must be set before that call.
     */
    private boolean showLoadingForFirstPage;
    private ListView listView;
    private TextView footer;

    public LoadMoreListViewContainer(Context context) {
        this(context, null);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Scans every child; with more than one ListView the last one is used.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                listView = (ListView) getChildAt(i);
            }
        }
        // Without a ListView no scroll listener is installed and useDefaultFooter does nothing, so
        // the container never loads.
        if (listView == null) {
            return;
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // True when the last position is on screen, e.g. first 15, visible 5, total 20
                // gives 20 >= 20; an empty list (total 0) never triggers.
                if (total > 0 && first + visible >= total) {
                    tryLoadMore();
                }
            }
        });
    }

    private void tryLoadMore() {
        if (loading || !hasMore || handler == null) {
            return;
        }
        // Set before calling the handler so a scroll event raised during onLoadMore stops at the
        // guard above.
        loading = true;
        if (footer != null) {
            footer.setVisibility(View.VISIBLE);
        }
        handler.onLoadMore(this);
    }

    @Override
    public void setShowLoadingForFirstPage(boolean show) {
        this.showLoadingForFirstPage = show;
    }

    @Override
    public void useDefaultFooter() {
        // Creates the footer once, and only after onFinishInflate has found the ListView; later
        // calls are ignored.
        if (listView != null && footer == null) {
            footer = new TextView(getContext());
            footer.setPadding(0, 24, 0, 24);
            footer.setGravity(android.view.Gravity.CENTER);
            footer.setText("…");
            footer.setVisibility(showLoadingForFirstPage ? View.VISIBLE : View.GONE);
            // Added as not selectable and with no data, so tapping the footer does not select a
            // row.
            listView.addFooterView(footer, null, false);
        }
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.handler = handler;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // Only the flag changes; the footer visibility and the loading flag are left as they are.
        this.hasMore = hasMore;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        // Clearing loading lets the next scroll to the end request again; the footer stays visible
        // only while another page is expected.
        this.loading = false;
        this.hasMore = hasMore;
        if (footer != null) {
            footer.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        }
    }
}
