/*
 * Draws full-width divider rows for CustomSpace items. The height is fixed per binder instance:
 * the constructor computes it once, and the first view created falls back to a dimension resource
 * when that result is zero. Each view gets the base_bg_color background when it is created, and
 * again on every bind from the same resource.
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
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

/**
 * 自定义空布局
 */

public class CustomSpaceViewBinder extends ItemViewBinder<CustomSpace, CustomSpaceViewBinder.CustomSpaceViewHolder> {

    private int dividerHeight;

    public CustomSpaceViewBinder(Context context, float dividerHeight) {
        // Computed once here from the context; every view this binder creates later uses this
        // value.
        this.dividerHeight = DensityUtils.dp2px(context, dividerHeight);
    }

    @NonNull
    @Override
    protected CustomSpaceViewBinder.CustomSpaceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                                             @NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        // A zero result is replaced by the base_dimen_zero_point_five size in pixels and stored
        // back in the field, so later views skip this lookup and all share that height.
        if (dividerHeight == 0) {
            dividerHeight = parent.getResources().getDimensionPixelSize(R.dimen.base_dimen_zero_point_five);
        }
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, dividerHeight);
        view.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.base_bg_color));
        view.setLayoutParams(params);
        return new CustomSpaceViewBinder.CustomSpaceViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CustomSpaceViewHolder holder, @NonNull CustomSpace space) {
        // Resets the background on each bind, so a recycled holder shows base_bg_color whatever it
        // showed before.
        int color = holder.getContext().getResources().getColor(R.color.base_bg_color);
        holder.itemView.setBackgroundColor(color);
    }

    static class CustomSpaceViewHolder extends RViewHolder {

        CustomSpaceViewHolder(View view) {
            super(view.getContext(), view);
        }
    }
}
