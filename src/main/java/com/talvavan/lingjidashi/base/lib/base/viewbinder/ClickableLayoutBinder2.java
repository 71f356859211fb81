/*
 * Shows a BaseCardBottomModel item as the fixed base_card_corner_bottoms_item layout; binding
 * reads nothing from the model, so every item of this type yields the same row.
 */
package com.talvavan.lingjidashi.base.lib.base.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ClickableLayoutBinder2 extends ItemViewBinder<BaseCardBottomModel, ClickableLayoutBinder2.CornerBottomsHolder> {

    @NonNull
    @Override
    protected CornerBottomsHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.base_card_corner_bottoms_item, parent, false);
        return new CornerBottomsHolder(view);
    }

    /**
     * With an empty bind, a recycled holder keeps exactly what the layout inflated, so there is no
     * per-item state to reset.
     */
    @Override
    protected void onBindViewHolder(@NonNull CornerBottomsHolder holder, @NonNull BaseCardBottomModel item) {
    }


    /**
     * Adds nothing to RViewHolder; it exists to name the holder type in the binder's generic
     * signature.
     */
    static class CornerBottomsHolder extends RViewHolder {

        CornerBottomsHolder(View view) {
            super(view);
        }

    }
}
