/*
 * Binds a course model to a row of cover image, title and start time; this binder wires no taps.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeRecommClassItemBinding;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.lanvovo.dashi.service.fm.model.CommonClassModel;
import mmc.image.ImageLoader2;

/**
 * A class of the recommend feed: cover, title, start time.
 */
public class CourseViewBinder extends ItemViewBinder<CommonClassModel, CourseViewBinder.ViewHolder> {

    public CourseViewBinder() {

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeRecommClassItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommonClassModel item) {
        HomeRecommClassItemBinding b = holder.binding;
        // The image view's own context is used for loading because this binder holds no activity;
        // the rectangle drawable is the default image.
        ImageLoader2.getInstance().display(b.cover.getContext(), item.getCover(), b.cover, R.drawable.base_def_img_rect);
        b.title.setText(item.getTitle());
        // The start time is shown as the model returns it, with no formatting here.
        b.startTime.setText(item.getStartAt());
    }

    public static class ViewHolder extends RViewHolder {
        /**
         * Kept so that bind reaches the child views without lookups.
         */
        final HomeRecommClassItemBinding binding;

        ViewHolder(HomeRecommClassItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
