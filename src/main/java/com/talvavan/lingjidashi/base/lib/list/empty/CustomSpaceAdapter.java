/*
 * Renders each CustomSpace item as a plain full-width View filled with the base background colour,
 * acting as a gap between list rows. The height is converted from dp once in the constructor and
 * shared by every view holder the adapter creates.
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
import com.talvavan.lingjidashi.base.lib.list.BaseListAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

/**
 * <p>描述：间距通用</p>
 */
public class CustomSpaceAdapter extends BaseListAdapter<CustomSpace, CustomSpaceAdapter.CustomSpaceViewHolder> {
    private int lineHeight;

    public CustomSpaceAdapter(Context context, float height) {
        // Converted once here. A result of 0 is replaced by a dimension resource the first time a
        // holder is created.
        lineHeight = DensityUtils.dp2px(context, height);
    }

    @NonNull
    @Override
    protected CustomSpaceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        // The fallback is written back into the field, so the resource is read only once and all
        // later holders reuse it.
        if (lineHeight == 0) {
            lineHeight = parent.getResources().getDimensionPixelSize(R.dimen.base_dimen_zero_point_five);
        }
        // A width of -1 is MATCH_PARENT, so the gap spans the whole row.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, lineHeight);
        view.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.base_bg_color));
        view.setLayoutParams(layoutParams);
        return new CustomSpaceViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CustomSpaceViewHolder holder, @NonNull CustomSpace space) {
        // The CustomSpace item is never read here; binding only resets the background colour on
        // recycled views.
        int bgColor = holder.getContext().getResources().getColor(R.color.base_bg_color);
        holder.itemView.setBackgroundColor(bgColor);
    }


    static class CustomSpaceViewHolder extends RViewHolder {

        CustomSpaceViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
        }
    }
}
