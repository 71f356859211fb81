/*
 * Inflates one row per NewComerInfoModel and fills its cover, name, description and discount text.
 * The list adapters of both newcomer dialogs use it.
 */
package com.lanvovo.dashi.home.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeActivity2NewcommerCourseItemBinding;
import com.lanvovo.dashi.home.dialog.model.NewComerModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;

/**
 * One gift of a newcomer pack: icon, name, description, discount.
 */
class NewComerGiftItemBinder extends ItemViewBinder<NewComerModel.NewComerInfoModel, NewComerGiftItemBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates without attaching, because the RecyclerView attaches the row itself.
        return new ViewHolder(HomeActivity2NewcommerCourseItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewComerModel.NewComerInfoModel item) {
        // The cover is loaded through ImageLoader2 into ivCover, with base_def_img_rect passed as
        // its drawable argument.
        ImageLoader2.getInstance().display(holder.getContext(), item.getIcon(), holder.binding.ivCover, R.drawable.base_def_img_rect);
        // The text fields are set straight from the model, with no null or empty handling here.
        holder.binding.tvName.setText(item.getName());
        holder.binding.tvDesc.setText(item.getDesc());
        holder.binding.tvDiscountDesc.setText(item.getDiscountDescription());
    }

    static class ViewHolder extends RViewHolder {
        final HomeActivity2NewcommerCourseItemBinding binding;

        ViewHolder(HomeActivity2NewcommerCourseItemBinding binding) {
            // RViewHolder receives both the root's context and the root, and onBindViewHolder
            // reads the context back through getContext().
            super(binding.getRoot().getContext(), binding.getRoot());
            this.binding = binding;
        }
    }
}
