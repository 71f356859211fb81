/*
 * Binds a ranking model to a single avatar image in the card; this binder sets no text and wires
 * no taps.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeRecommRankItemBinding;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.lanvovo.dashi.service.live.RankingModel;
import mmc.image.ImageLoader2;

/**
 * The live ranking card of the live feeds: the first master's avatar.
 */
public class LiveRankingViewBinder extends ItemViewBinder<RankingModel, LiveRankingViewBinder.ViewHolder> {

    public LiveRankingViewBinder() {

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeRecommRankItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RankingModel item) {
        HomeRecommRankItemBinding b = holder.binding;
        // Only the model's avatar is shown, in the first image slot, loaded with the image view's
        // context and the rectangle drawable as the default image.
        ImageLoader2.getInstance().displayAvatar(b.image1.getContext(), item.getAvatar(), b.image1, R.drawable.base_def_img_rect);
    }

    public static class ViewHolder extends RViewHolder {
        /**
         * Lets bind reach the image view directly.
         */
        final HomeRecommRankItemBinding binding;

        ViewHolder(HomeRecommRankItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
