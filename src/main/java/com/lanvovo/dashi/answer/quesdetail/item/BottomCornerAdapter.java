/*
 * Supplies a list item binder whose row is a fixed inflated layout with no per-item data. Creation
 * inflates the view into a bare holder, and binding leaves it unchanged, so every
 * BottomCornerModel shows the same view.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.quesdetail.model.BottomCornerModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Adapter for 底部圆角
 */
public class BottomCornerAdapter extends BaseItemViewBinder<BottomCornerModel, BottomCornerAdapter.BottomCornerViewHolder> {
    /**
     * Nothing to bind: the row's look comes entirely from the layout, so the model's contents are
     * ignored.
     */
    @Override
    protected void onBindViewHolder(@NonNull BottomCornerViewHolder holder, @NonNull BottomCornerModel menuCard) {
    }

    @NonNull
    @Override
    protected BottomCornerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false lets the layout use the parent's layout params while leaving attachment to
        // the list.
        View view = inflater.inflate(R.layout.answer_quesdetail_bottom_corner_item, parent, false);
        return new BottomCornerViewHolder(view);
    }

    static class BottomCornerViewHolder extends RViewHolder {
        BottomCornerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
