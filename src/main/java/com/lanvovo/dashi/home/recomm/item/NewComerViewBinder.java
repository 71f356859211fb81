/*
 * Binds a newcomer model by loading its cover into the card's image. The binder also exposes a
 * public DecimalFormat that pads numbers to two digits (for example, 7 formats as "07"), but the
 * bind path here never uses it.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;

import java.text.DecimalFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeNewComerAreaItemBinding;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.lanvovo.dashi.home.dialog.model.NewComerModel;
import mmc.image.ImageLoader2;

/**
 * The newcomer gift card of the home feeds: its cover.
 */
public class NewComerViewBinder extends ItemViewBinder<NewComerModel, NewComerViewBinder.ViewHolder> {
    /** Two digits for the countdown fields (CountDownCoroutine). */
    public final DecimalFormat formatter = new DecimalFormat("00");

    public NewComerViewBinder() {

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeNewComerAreaItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewComerModel item) {
        HomeNewComerAreaItemBinding b = holder.binding;
        // The cover view's context serves the loader because the binder holds no activity; the
        // rectangle drawable is the default image.
        ImageLoader2.getInstance().display(b.cover.getContext(), item.getCover(), b.cover, R.drawable.base_def_img_rect);
    }

    public static class ViewHolder extends RViewHolder {
        /**
         * Kept so that bind reaches the cover view without lookups.
         */
        final HomeNewComerAreaItemBinding binding;

        ViewHolder(HomeNewComerAreaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
