package com.talvavan.lingjidashi.base.lib.list.loadmore;

public final class ListenerNotifier {

    /**
     * Default handling of a visible-item change: nothing to do.
     */
    public static void notifyItemVisible(OnLoadMoreListener.LoadMoreCallback loadMoreCallback,int firstVisibleItemPosition) {
    }
}
