/*
 * Callback with one method to reload content and one to load more.
 */
package com.lanvovo.dashi.message;

public interface RefreshCallback {

    /**
     * 刷新加载
     */
    void onRefresh();

    /**
     * 加载更多
     */
    void onLoadMore();
}
