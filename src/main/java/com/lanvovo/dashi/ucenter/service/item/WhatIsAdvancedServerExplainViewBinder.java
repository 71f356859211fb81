/*
 * Binds one entry of the advanced-service explanation list: its explanation text and an image
 * loaded from the model's URL. Padding is set on every bind because the holder may be recycled
 * from another position. An 18dp bottom gap is always applied, and only the first item also gets
 * an 18dp left inset. The activity passed in is used both to convert dp to pixels and to load the
 * image.
 */
package com.lanvovo.dashi.ucenter.service.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.WhatIsAdvancedServerExplainModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import mmc.image.ImageLoader2;

/**
 * 高级服务 介绍
 */
public class WhatIsAdvancedServerExplainViewBinder
    extends ItemViewBinder<WhatIsAdvancedServerExplainModel, WhatIsAdvancedServerExplainViewBinder.ViewHolder> {

    private Activity activity;

    public WhatIsAdvancedServerExplainViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The holder is built with the inflater's context as well as the inflated view.
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.ucenter_what_is_advanced_server_explain_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WhatIsAdvancedServerExplainModel model) {
        // 18dp is turned into pixels using the activity, so the value depends on screen density.
        int dp = DensityUtils.dp2px(activity, 18.0f);
        // Setting all four sides here, in both branches, clears the left inset a recycled
        // first-item view would otherwise keep.
        if (model.isFirstItem()){
            holder.itemView.setPadding(dp, 0, 0, dp);
        } else {
            holder.itemView.setPadding( 0, 0, 0, dp);
        }

        holder.titleView.setText(model.getExplain());
        // The image is loaded into this holder's ImageView on every bind.
        ImageLoader2.getInstance().display(activity, model.getExplainImgUrl(), holder.imageView, 0);
    }

    protected static class ViewHolder extends RViewHolder {

        private final TextView titleView;
        private final ImageView imageView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);

            titleView = findView(R.id.title);
            imageView = findView(R.id.img);
        }

    }

}
