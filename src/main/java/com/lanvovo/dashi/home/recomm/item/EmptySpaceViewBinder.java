/*
 * Provides blank spacer rows. Each holder is a plain View created at full width and zero height,
 * and binding sets its height from the model.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.home.recomm.model.SpaceModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

/**
 * Blank row as high as its SpaceModel says (dp).
 */
public class EmptySpaceViewBinder extends ItemViewBinder<SpaceModel, RViewHolder> {

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        // RecyclerView.LayoutParams are set up front so that bind can read and change them; the
        // zero height holds until the first bind.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new RViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull SpaceModel item) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The model's height is converted from dp to pixels by DensityUtils.dp2px using the view's
        // context.
        params.height = DensityUtils.dp2px(holder.itemView.getContext(), item.getHeight());
        // The params are set back so that the view lays out again at the new height.
        holder.itemView.setLayoutParams(params);
    }
}
