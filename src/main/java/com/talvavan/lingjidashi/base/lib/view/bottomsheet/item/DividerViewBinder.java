/*
 * Binds divider rows whose height comes from each DividerModel. A nonzero model height is treated
 * as dp and converted to pixels. A height of zero restores the height the layout declared, which
 * the holder records once when it is created, before any bind changes it.
 */
package com.talvavan.lingjidashi.base.lib.view.bottomsheet.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.DividerModel;

/**
 * <p>Description : 分界线的弹框 </p>
 */
public class DividerViewBinder extends ItemViewBinder<DividerModel, DividerViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected DividerViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new DividerViewBinder.ViewHolder(inflater.getContext(), inflater.inflate(R.layout.base_bottom_sheet_divider_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull DividerViewBinder.ViewHolder holder, @NonNull DividerModel model) {
        // For example, a model height of 8 is passed to DensityUtils.dp2px as 8 dp, and the pixel
        // value it returns becomes the divider height.
        if (model.getHeight() != 0) {
            ViewGroup.LayoutParams dividerParams = holder.dividerView.getLayoutParams();
            dividerParams.height = DensityUtils.dp2px(holder.getContext(), model.getHeight());
            holder.dividerView.setLayoutParams(dividerParams);
        } else {
            ViewGroup.LayoutParams dividerParams = holder.dividerView.getLayoutParams();
            dividerParams.height = holder.defaultHeight;
            holder.dividerView.setLayoutParams(dividerParams);
        }
    }

    protected static class ViewHolder extends RViewHolder {

        View dividerView;

        /**
         * The divider height from the layout, recorded when the holder is created.
         */
        int defaultHeight;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);

            dividerView = itemView.findViewById(R.id.divider);
            defaultHeight = dividerView.getLayoutParams().height;
        }
    }

}
