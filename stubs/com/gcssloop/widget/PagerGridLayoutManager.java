// Stand-in for PagerGridLayoutManager (com.gcssloop.widget), which no registry serves:
// lays items out in pages of rows x columns, the pages side by side (HORIZONTAL) or stacked
// (VERTICAL), and tells a page listener the page count and the page shown.
package com.gcssloop.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /** Told about the pages. */
    public interface PageListener {
        /** the number of pages */
        void onPageSizeChanged(int totalPage);

        /** the page now shown */
        void onPageSelect(int currentPage);
    }

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    private int mOffsetX;
    private int mOffsetY;
    private int mTotalPage = -1;
    private int mCurrentPage = -1;
    private PageListener mPageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = Math.max(rows, 1);
        mColumns = Math.max(columns, 1);
        mOrientation = orientation;
    }

    /** a scrolling option that has no effect in this stand-in */
    public void Wwww(boolean enabled) {
    }

    /** a scrolling option that has no effect in this stand-in */
    public void Wwwww(boolean enabled) {
    }

    public void setPageListener(PageListener listener) {
        mPageListener = listener;
        mTotalPage = -1;
        mCurrentPage = -1;
    }

    int getPageSize() {
        return mRows * mColumns;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageCount() {
        return (getItemCount() + getPageSize() - 1) / getPageSize();
    }

    private int pageExtent() {
        return mOrientation == HORIZONTAL ? pageWidth() : pageHeight();
    }

    private int offset() {
        return mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
    }

    /** The page whose start is nearest the current scroll offset. */
    int findNearestPage() {
        int extent = pageExtent();
        return extent <= 0 ? 0 : Math.round(offset() / (float) extent);
    }

    /** The first page that shows at the current scroll offset. */
    int findFirstPage() {
        int extent = pageExtent();
        return extent <= 0 ? 0 : offset() / extent;
    }

    /** The scroll (x, y) that brings the page holding the position to the start. */
    int[] distanceToPageOf(int position) {
        int page = position / getPageSize();
        int target = page * pageExtent();
        return mOrientation == HORIZONTAL ? new int[]{target - mOffsetX, 0} : new int[]{0, target - mOffsetY};
    }

    int clampPage(int page) {
        return Math.max(0, Math.min(page, pageCount() - 1));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffsetX = mOffsetY = 0;
            notifyPages();
            return;
        }
        int max = Math.max(0, (pageCount() - 1) * pageExtent());
        mOffsetX = Math.min(mOffsetX, mOrientation == HORIZONTAL ? max : 0);
        mOffsetY = Math.min(mOffsetY, mOrientation == VERTICAL ? max : 0);
        fill(recycler);
        notifyPages();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = pageWidth();
        int pageHeight = pageHeight();
        if (pageWidth <= 0 || pageHeight <= 0) {
            return;
        }
        int cellWidth = pageWidth / mColumns;
        int cellHeight = pageHeight / mRows;
        int extent = pageExtent();
        int firstPage = Math.max(0, offset() / extent);
        int lastPage = Math.min(pageCount() - 1, (offset() + extent - 1) / extent);
        int start = firstPage * getPageSize();
        int end = Math.min(getItemCount(), (lastPage + 1) * getPageSize());
        for (int position = start; position < end; position++) {
            int page = position / getPageSize();
            int index = position % getPageSize();
            int row = index / mColumns;
            int column = index % mColumns;
            int left = getPaddingLeft() + column * cellWidth;
            int top = getPaddingTop() + row * cellHeight;
            if (mOrientation == HORIZONTAL) {
                left += page * pageWidth - mOffsetX;
            } else {
                top += page * pageHeight - mOffsetY;
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            lp.width = cellWidth;
            lp.height = cellHeight;
            measureChildWithMargins(view, getWidth() - cellWidth, getHeight() - cellHeight);
            layoutDecoratedWithMargins(view, left, top, left + cellWidth, top + cellHeight);
        }
        recycler.clear();
    }

    private void notifyPages() {
        if (mPageListener == null) {
            return;
        }
        int total = pageCount();
        if (total != mTotalPage) {
            mTotalPage = total;
            mPageListener.onPageSizeChanged(total);
        }
        int current = total == 0 ? 0 : clampPage(findNearestPage());
        if (current != mCurrentPage) {
            mCurrentPage = current;
            mPageListener.onPageSelect(current);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int max = Math.max(0, (pageCount() - 1) * pageExtent());
        int current = offset();
        int next = Math.max(0, Math.min(max, current + delta));
        int consumed = next - current;
        if (mOrientation == HORIZONTAL) {
            mOffsetX = next;
        } else {
            mOffsetY = next;
        }
        fill(recycler);
        notifyPages();
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler) : 0;
    }

    @Override
    public void scrollToPosition(int position) {
        int page = clampPage(position / getPageSize());
        if (mOrientation == HORIZONTAL) {
            mOffsetX = page * pageWidth();
        } else {
            mOffsetY = page * pageHeight();
        }
        requestLayout();
    }

    @Override
    public int computeHorizontalScrollOffset(@NonNull RecyclerView.State state) {
        return mOffsetX;
    }

    @Override
    public int computeHorizontalScrollRange(@NonNull RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? pageCount() * pageWidth() : pageWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(@NonNull RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeVerticalScrollOffset(@NonNull RecyclerView.State state) {
        return mOffsetY;
    }

    @Override
    public int computeVerticalScrollRange(@NonNull RecyclerView.State state) {
        return mOrientation == VERTICAL ? pageCount() * pageHeight() : pageHeight();
    }

    @Override
    public int computeVerticalScrollExtent(@NonNull RecyclerView.State state) {
        return pageHeight();
    }
}
