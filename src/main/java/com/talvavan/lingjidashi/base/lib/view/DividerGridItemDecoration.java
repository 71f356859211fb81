/*
 * Spaces grid cells evenly. For each child, getItemOffsets works out the cell's column from its
 * adapter position and the span count. It then splits the horizontal gap between the left and
 * right offsets and gives every cell the same bottom offset.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid: {@code space} px between the columns and at both edges, {@code lineSpace}
 * px under each row.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int lineSpace;

    public DividerGridItemDecoration(int space, int lineSpace) {
        this.space = space;
        this.lineSpace = lineSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Any other layout manager counts as one column, so each cell gets the full space on both
        // sides.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // With space 30 and 3 columns, column 0 gets left 30 and right 10, column 1 gets 20 and
        // 20, and column 2 gets 10 and 30, so both edges and every gap between cells come to 30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = lineSpace;
    }
}
