/*
 * Draws full-width spacer rows for Space items, with the height taken from base_dimen_10 in
 * pixels. Each view starts with base_bg_color when created, then every bind repaints it with the
 * item's own color, so recycled rows always match their current item.
 */
package com.talvavan.lingjidashi.base.lib.list.empty;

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

public class SpaceViewBinder extends ItemViewBinder<Space, SpaceViewBinder.SpaceViewHolder> {

    @NonNull
    @Override
    protected SpaceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        // Read for each created view from the parent's current resources.
        int height = parent.getResources().getDimensionPixelSize(R.dimen.base_dimen_10);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, height);
        view.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.base_bg_color));
        view.setLayoutParams(params);
        return new SpaceViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SpaceViewHolder holder, @NonNull Space space) {
        // getColor throws Resources.NotFoundException if dividerColor is not a valid color
        // resource id, for example a raw ARGB value passed to setDividerColor.
        int color = holder.itemView.getContext().getResources().getColor(space.getDividerColor());
        holder.itemView.setBackgroundColor(color);
    }

    static class SpaceViewHolder extends RViewHolder {

        SpaceViewHolder(View view) {
            super(view.getContext(), view);
        }
    }
}
