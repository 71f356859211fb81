/*
 * Binds small divider rows from a fixed layout. SmallDividerModel carries no data, so binding
 * changes nothing, and the row looks exactly as the base_bottom_sheet_small_divider_item layout
 * defines it.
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
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.SmallDividerModel;

/**
 * <p>Description : 分界线的弹框 </p>
 */
public class SmallDividerViewBinder extends ItemViewBinder<SmallDividerModel, SmallDividerViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.base_bottom_sheet_small_divider_item, parent, false));
    }

    /**
     * Left empty on purpose, because the model holds no fields that could change the inflated
     * view.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SmallDividerModel model) {

    }

    /**
     * Keeps no view references, since binding never touches the row.
     */
    protected static class ViewHolder extends RViewHolder {

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);

        }
    }

}
