/*
 * Contract between a paging list and its LoadMoreHandler: the handler is asked for a page, and
 * loadMoreFinish reports the outcome so another request can follow.
 */
package oms.mmc.widget.loadmore;

/**
 * 可加载更多的列表容器。
 */
public interface LoadMoreContainer {
    void setShowLoadingForFirstPage(boolean show);

    void useDefaultFooter();

    void setLoadMoreHandler(LoadMoreHandler handler);

    void setHasMore(boolean hasMore);

    /**
     * @param emptyResult 这一页是否为空
     * @param hasMore     是否还有下一页
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
