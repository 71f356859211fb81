/*
 * Watches RecyclerView scrolling and asks for the next page once the list stops with its final
 * item in view. onScrolled stores the item count and the last and first visible positions, and
 * reports the first one through onItemVisible. onScrollStateChanged compares the stored values
 * when scrolling turns idle, so it relies on onScrolled having run since the data last changed.
 * LoadMoreCallback's default onSearchFailed forwards to onLoadMore, so implementers may override
 * either one.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    public interface LoadMoreCallback {
        /** The list reached its end: load the next page (callers written for onLoadMore get it). */
        default void onSearchFailed() {
            onLoadMore();
        }

        default void onLoadMore() {
        }

        default void onItemVisible(int firstItemPosition) {
        }
    }

    private LoadMoreCallback callback;

    private int lastVisibleItem;
    private int totalItemCount;
    private int firstVisibleItem;


    public OnLoadMoreListener(LoadMoreCallback callback) {
        this.callback = callback;
    }


    /**
     * 找到数组中的最小值
     */
    public static int findMin(int[] lastPositions) {
        // Index 0 is read before the loop, so an empty array throws; for example, {5, 2, 9} gives
        // 2.
        int min = lastPositions[0];
        for (int value : lastPositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    public static int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    /**
     * In a staggered grid each span reports its own position, and the largest last position and
     * the smallest first position are taken. GridLayoutManager is a LinearLayoutManager and takes
     * the first branch; any other manager gives -1.
     */
    private int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int position;
        if (layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            position = findMax(lastPositions);
        } else {
            position=-1;
        }
        return position;
    }


    private int getFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int position;
        if (layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            position = findMin(lastPositions);
        } else {
            position=-1;
        }
        return position;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Fires only at idle when the last visible index equals the count minus 1, for example
        // position 19 with 20 items. An empty list reports -1 against a count of 0, so it fires
        // there too.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItem == totalItemCount - 1) {
            callback.onSearchFailed();
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        totalItemCount = layoutManager.getItemCount();

        lastVisibleItem = getLastVisiblePosition(layoutManager);

        int firstVisiblePosition = firstVisibleItem = getFirstVisiblePosition(layoutManager);
        if (callback != null) {
            callback.onItemVisible(firstVisiblePosition);
        }
    }

    /** The load-more callback under the name the master's centre implements. */
    public interface Callback extends LoadMoreCallback {
        @Override
        void onLoadMore();
    }
}
