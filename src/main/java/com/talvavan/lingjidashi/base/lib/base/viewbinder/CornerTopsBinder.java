/*
 * Produces the base_card_corner_tops_item layout for every BaseCardTopModel item; nothing from the
 * model is applied at bind time, so each of these rows shows only what the layout itself defines.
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

public class CornerTopsBinder extends ItemViewBinder<BaseCardTopModel, CornerTopsBinder.CornerTopsHolder> {

    @NonNull
    @Override
    protected CornerTopsHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.base_card_corner_tops_item, parent, false);
        return new CornerTopsHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CornerTopsHolder holder, @NonNull BaseCardTopModel item) {
    }

    /**
     * A named holder type for this binder only; it holds the inflated view and adds no state.
     */
    static class CornerTopsHolder extends RViewHolder {

        CornerTopsHolder(View view) {
            super(view);
        }

    }

}
