/*
 * Binds a recommend post model to its post text, the author's name and avatar, and a view count,
 * all taken from the model's data bean. It uses the same model type as the article row but reads
 * the post content instead of the title.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeRecommendDynamicItemBinding;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel;
import mmc.image.ImageLoader2;

/**
 * A post of the recommend feed: text, author, views.
 */
public class HomeRecommendDynamicViewBinder extends ItemViewBinder<HomeRecommendModel, HomeRecommendDynamicViewBinder.ViewHolder> {

    public HomeRecommendDynamicViewBinder() {

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeRecommendDynamicItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeRecommendModel item) {
        HomeRecommendDynamicItemBinding b = holder.binding;
        // The data bean is dereferenced directly, so a model without one cannot be bound here.
        HomeRecommendModel.DataBean data = item.getData();
        b.descriptionText.setText(data.getDynamicContent());
        // A missing user clears the name and resets the avatar to the default drawable, so a
        // reused row shows no stale author.
        if (data.getUser() != null) {
            b.nameText.setText(data.getUser().getNickname());
            ImageLoader2.getInstance().displayAvatar(b.avatar.getContext(), data.getUser().getAvatar(), b.avatar, R.drawable.base_def_img_rect);
        } else {
            b.nameText.setText("");
            b.avatar.setImageResource(R.drawable.base_def_img_rect);
        }
        // The view total is turned into text through String.valueOf before it is shown.
        b.viewTotalText.setText(String.valueOf(data.getViewTotal()));
    }

    public static class ViewHolder extends RViewHolder {
        final HomeRecommendDynamicItemBinding binding;

        ViewHolder(HomeRecommendDynamicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
