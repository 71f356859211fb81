/*
 * Asked for the next page; the answer goes back through the passed container's loadMoreFinish.
 */
package oms.mmc.widget.loadmore;

/**
 * 滚到底部时加载下一页。
 */
public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
