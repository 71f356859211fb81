/*
 * Item binder that shows a BaseCardBottomModel as the base_card_corner_bottom_item layout.
 * onBindViewHolder does nothing with the model, so every row looks the same whatever it holds. The
 * nested ViewHolder only wraps the inflated root view.
 */
package com.talvavan.lingjidashi.base.lib.base.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class BaseCardCornerBottomAdapter extends BaseItemViewBinder<BaseCardBottomModel,
        BaseCardCornerBottomAdapter.ViewHolder> {

    @NonNull
    @Override
    protected BaseCardCornerBottomAdapter.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                                        @NonNull ViewGroup parent) {
        // Inflated against parent without attaching, so its layout params apply and the list adds
        // it itself.
        View view = inflater.inflate(R.layout.base_card_corner_bottom_item, parent, false);
        return new BaseCardCornerBottomAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseCardCornerBottomAdapter.ViewHolder holder, @NonNull BaseCardBottomModel baseCardBottomModel) {

    }

    /**
     * Keeps no view references beyond the root itemView it passes up.
     */
    static class ViewHolder extends RViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
