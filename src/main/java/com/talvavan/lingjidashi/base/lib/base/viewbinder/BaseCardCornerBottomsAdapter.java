/*
 * Item binder that shows a BaseCardBottomModel as the base_card_corner_bottoms_item layout.
 * onBindViewHolder reads nothing from the model, so each row looks the same. Its nested ViewHolder
 * only wraps the inflated root.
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

public class BaseCardCornerBottomsAdapter extends BaseItemViewBinder<BaseCardBottomModel,
        BaseCardCornerBottomsAdapter.ViewHolder> {


    @NonNull
    @Override
    protected BaseCardCornerBottomsAdapter.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated against parent without attaching, so the list adds the view and its layout
        // params apply.
        View view = inflater.inflate(R.layout.base_card_corner_bottoms_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseCardCornerBottomsAdapter.ViewHolder holder, @NonNull BaseCardBottomModel baseCardBottomModel) {

    }

    /**
     * Keeps only the root itemView; no child views are looked up.
     */
    static class ViewHolder extends RViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
