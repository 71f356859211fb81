/*
 * Holds a static load-more check that takes a callback and the first visible position, but ignores
 * both and returns.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

public final class LoadMoreUtils {

    public static void checkLoadMore(OnLoadMoreListener.LoadMoreCallback loadMoreCallback, int firstVisibleItem) {
        // Intentionally does nothing.
    }

}
