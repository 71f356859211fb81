/*
 * Turns each BaseCardTopModel item into the base_card_corner_top_item layout, untouched after
 * inflation because the bind step is empty, so all such items render identically whatever the
 * model holds.
 */
package com.talvavan.lingjidashi.base.lib.base.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardTopModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class CornerTopBinder extends ItemViewBinder<BaseCardTopModel, CornerTopBinder.CornerTopHolder> {

    @NonNull
    @Override
    protected CornerTopHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.base_card_corner_top_item, parent, false);
        return new CornerTopHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CornerTopHolder holder, @NonNull BaseCardTopModel item) {
    }

    /**
     * Gives the binder a distinct holder class; beyond the wrapped view it carries no fields or
     * behaviour.
     */
    static class CornerTopHolder extends RViewHolder {

        CornerTopHolder(View view) {
            super(view);
        }

    }

}
