/*
 * Draws thin full-width divider rows for SmallSpace items, with height base_dimen_1 and a
 * base_bg_color background. Optional start and end margins, given to the constructor, inset the
 * line and default to 0. All styling is fixed when the view is created, so binding has nothing to
 * do and every row from one binder looks the same.
 */
package com.talvavan.lingjidashi.base.lib.list.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 自定义空布局
 */

public class SmallSpaceViewBinder extends ItemViewBinder<SmallSpace, SmallSpaceViewBinder.ViewHolder> {

    /**
     * Margins in pixels, passed unchanged to setMarginStart and setMarginEnd; they are read only
     * when a view is created.
     */
    private int startMargin;
    private int endMargin;


    @NonNull
    @Override
    protected SmallSpaceViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        int height = parent.getResources().getDimensionPixelSize(R.dimen.base_dimen_1);
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.base_bg_color));
        // Start and end follow layout direction, so in a right-to-left layout startMargin lands on
        // the right side.
        params.setMarginStart(startMargin);
        params.setMarginEnd(endMargin);
        view.setLayoutParams(params);
        return new SmallSpaceViewBinder.ViewHolder(parent.getContext(), view);
    }

    public SmallSpaceViewBinder() {
    }

    public SmallSpaceViewBinder(int startMargin, int endMargin) {
        this();
        this.startMargin = startMargin;
        this.endMargin = endMargin;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SmallSpace space) {

    }

    protected static class ViewHolder extends RViewHolder {

        public ViewHolder(Context context, View view) {
            super(context, view);
        }
    }
}
