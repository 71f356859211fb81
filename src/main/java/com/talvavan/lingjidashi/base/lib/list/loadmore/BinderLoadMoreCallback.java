/*
 * Adapts a FooterViewBinder to the load-more callback type, so that a tap reaching onSearchFailed
 * is passed on to the binder's own load-more listener.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

public final class BinderLoadMoreCallback implements OnLoadMoreListener.LoadMoreCallback {
    public final FooterViewBinder binder;

    public BinderLoadMoreCallback(FooterViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onSearchFailed() {
        binder.loadMore();
    }

    @Override
    public void onItemVisible(int firstItemPosition) {
        // ListenerNotifier's version does nothing, so visible-item changes that reach this
        // callback are dropped.
        ListenerNotifier.notifyItemVisible(this, firstItemPosition);

    }
}
