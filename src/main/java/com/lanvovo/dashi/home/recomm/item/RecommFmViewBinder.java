/*
 * Binds an audio model to a cover and a name label, loading the cover with the activity passed in
 * at construction.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeRecommendFmItemBinding;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import android.app.Activity;
import com.lanvovo.dashi.home.recomm.model.AudioModel;
import mmc.image.ImageLoader2;

/**
 * An FM audio of the recommend feed: cover and name.
 */
public class RecommFmViewBinder extends ItemViewBinder<AudioModel, RecommFmViewBinder.ViewHolder> {
    /**
     * Context the cover loader uses.
     */
    private final Activity activity;

    public RecommFmViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeRecommendFmItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AudioModel item) {
        HomeRecommendFmItemBinding b = holder.binding;
        // The rectangle drawable is passed as the default image.
        ImageLoader2.getInstance().display(activity, item.getCover(), b.cover, R.drawable.base_def_img_rect);
        // The model's name goes into the view called title.
        b.title.setText(item.getName());
    }

    public static class ViewHolder extends RViewHolder {
        final HomeRecommendFmItemBinding binding;

        ViewHolder(HomeRecommendFmItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
