/*
 * Supplies the empty spacer row at the head of the recommend feed: the inflated layout alone gives
 * the row its size, so there is nothing to bind.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.databinding.HomeRecommTopSpaceItemBinding;
import com.lanvovo.dashi.home.recomm.model.TopSpaceModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Blank row at the top of the recommend feed.
 */
public class TopSpaceViewBinder extends ItemViewBinder<TopSpaceModel, RViewHolder> {

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(HomeRecommTopSpaceItemBinding.inflate(inflater, parent, false).getRoot());
    }

    /**
     * TopSpaceModel carries no data, so binding leaves the view as inflated.
     */
    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull TopSpaceModel item) {
    }
}
