/*
 * Shows a DynamicTitleModel as a single title row: the holder looks up the dy_title TextView once
 * when it is created, and each bind only sets that view's text from the model's title.
 */
package com.lanvovo.dashi.recommend.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.recomm.model.DynamicTitleModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Des：动态标题
 * <p>
 */
public class DynamicTitleBinder extends ItemViewBinder<DynamicTitleModel, DynamicTitleBinder.TitleViewHolder> {

    static class TitleViewHolder extends RViewHolder {

        TitleViewHolder(View root) {
            super(root.getContext(), root);
            // The assignment works even though the field is declared below the constructor,
            // because Java field order does not limit use in constructors.
            titleView = (TextView) findViewById(R.id.dy_title);
        }

        private TextView titleView;
    }

    @NonNull
    @Override
    protected TitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View banner = inflater.inflate(R.layout.recommend_title_item, parent, false);
        return new TitleViewHolder(banner);
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleViewHolder holder, @NonNull DynamicTitleModel model) {
        // Overwrites any text a recycled holder still shows from its previous model.
        holder.titleView.setText(model.getTitle());
    }
}
