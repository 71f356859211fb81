package com.talvavan.lingjidashi.base.lib.list.loadmore;

/**
 * Forwards a footer tap to the LoadMoreViewBinder's load-more listener; the visible-item report
 * goes to a no-op.
 */
public final class LoadMoreAction implements OnLoadMoreListener.LoadMoreCallback {
    public final LoadMoreViewBinder binder;

    public LoadMoreAction(LoadMoreViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onSearchFailed() {
        binder.loadMore();
    }

    @Override
    public void onItemVisible(int firstItemPosition) {
    }
}
