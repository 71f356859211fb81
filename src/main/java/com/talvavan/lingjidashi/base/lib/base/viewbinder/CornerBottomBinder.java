/*
 * Inflates the base_card_corner_bottom_item layout for each BaseCardBottomModel item; binding
 * leaves the view as inflated, so the model's contents never reach the screen and every such item
 * looks the same.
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

public class CornerBottomBinder extends ItemViewBinder<BaseCardBottomModel, CornerBottomBinder.CornerBottomHolder> {

    @NonNull
    @Override
    protected CornerBottomHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.base_card_corner_bottom_item, parent, false);
        return new CornerBottomHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CornerBottomHolder holder, @NonNull BaseCardBottomModel item) {
    }

    /**
     * Declared only so the binder has its own holder type; it keeps the inflated view and nothing
     * else.
     */
    static class CornerBottomHolder extends RViewHolder {

        CornerBottomHolder(View view) {
            super(view);
        }

    }

}
