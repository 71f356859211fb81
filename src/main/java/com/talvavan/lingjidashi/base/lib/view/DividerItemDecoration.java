/*
 * Puts a divider after every list item except the last. getItemOffsets reserves size pixels below
 * each item (vertical) or to its right (horizontal), and onDraw paints the drawable into that
 * strip. Both methods read the same orientation and size, so the painted strip lands exactly in
 * the reserved gap.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the items of a list: a drawable (its intrinsic size), or a colour of a given
 * size in pixels. Orientation 1 (vertical) draws below each item but the last, 0 (horizontal) to
 * its right.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Drawable divider;
    private final int size;

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        // A missing drawable, or one that reports no intrinsic size (-1), ends up as size 0, so no
        // space is reserved and onDraw draws nothing.
        int s = divider == null ? 0
                : (orientation == RecyclerView.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
        this.size = Math.max(s, 0);
    }

    public DividerItemDecoration(Context context, int orientation, int size, int colorRes) {
        this.orientation = orientation;
        this.divider = new ColorDrawable(ContextCompat.getColor(context, colorRes));
        this.size = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Views not yet tied to an adapter position, and the last item, get no offset; with 5
        // items, positions 0 to 3 get the gap and position 4 gets none.
        if (adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Skips drawing when the colour constructor was given a size of zero or less, or when the
        // drawable had no usable size.
        if (divider == null || size <= 0) {
            return;
        }
        // The loop runs over the attached children, not adapter positions, and stops before the
        // last attached child. Each strip starts at the child's bottom or right edge, which is
        // where getItemOffsets left room.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
            } else {
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
            }
            divider.draw(c);
        }
    }
}
