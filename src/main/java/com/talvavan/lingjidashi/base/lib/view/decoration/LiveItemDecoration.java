/*
 * Sets horizontal offsets for RecyclerView items that the given SpanSizeLookup sizes at one span,
 * putting the spacing on the left or right edge by position parity. Wider items get no offset, and
 * the first one-span item seen fixes the parity.
 */
package com.talvavan.lingjidashi.base.lib.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LiveItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    /**
     * Layout position of the first one-span item measured. It is -1 until then and is never reset.
     */
    private int firstPosition = -1;

    @NonNull
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public LiveItemDecoration(int spacing, @NonNull GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.spacing = spacing;
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        int spanCount = spanSizeLookup.getSpanSize(pos);

        // 仅对只占一格的条目设置间距
        if (spanCount == 1) {
            if (firstPosition == -1) {
                firstPosition = pos;
            }
            // Items with the same parity as firstPosition get left spacing and the others get
            // right spacing. With firstPosition 3, position 3 gets left and position 4 gets right.
            if (firstPosition % 2 == 0) {
                if (pos % 2 == 0) {
                    outRect.left = spacing;
                } else if (pos % 2 == 1) {
                    outRect.right = spacing;
                }
            } else {
                if (pos % 2 == 1) {
                    outRect.left = spacing;
                } else if (pos % 2 == 0) {
                    outRect.right = spacing;
                }
            }
        }
    }
}
