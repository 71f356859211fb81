/*
 * Binds a recommend article model to its title text, the author's name and avatar, and a view
 * count. All fields are read from the model's data bean.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeRecommendArticleItemBinding;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel;
import mmc.image.ImageLoader2;

/**
 * An article of the recommend feed: title, author, views.
 */
public class HomeRecommendArticleViewBinder extends ItemViewBinder<HomeRecommendModel, HomeRecommendArticleViewBinder.ViewHolder> {

    public HomeRecommendArticleViewBinder() {

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeRecommendArticleItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeRecommendModel item) {
        HomeRecommendArticleItemBinding b = holder.binding;
        // The data bean is used without a null check, so every model bound here must carry one.
        HomeRecommendModel.DataBean data = item.getData();
        b.content.setText(data.getTitle());
        // With no user, the name is cleared and the avatar is set to the default drawable, so a
        // recycled row does not keep showing the previous author.
        if (data.getUser() != null) {
            b.name.setText(data.getUser().getNickname());
            ImageLoader2.getInstance().displayAvatar(b.avatar.getContext(), data.getUser().getAvatar(), b.avatar, R.drawable.base_def_img_rect);
        } else {
            b.name.setText("");
            b.avatar.setImageResource(R.drawable.base_def_img_rect);
        }
        // String.valueOf turns the count into text whatever its numeric type; for example, 1024
        // shows as "1024".
        b.seeCount.setText(String.valueOf(data.getViewTotal()));
    }

    public static class ViewHolder extends RViewHolder {
        final HomeRecommendArticleItemBinding binding;

        ViewHolder(HomeRecommendArticleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
