/*
 * Supplies a list row for StringHolder entries whose look comes entirely from one inflated layout.
 * onCreateViewHolder builds the holder and onBindViewHolder changes nothing, so every such row is
 * identical whatever the model holds.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.quesdetail.model.StringHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Description: 底部圆角
 */
public class BottomCornerItem extends ItemViewBinder<StringHolder, BottomCornerItem.BottomCornerHolder> {

    @NonNull
    @Override
    protected BottomCornerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching the row to the list; parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.answer_quesdetail_bottom_corner_item, parent, false);
        return new BottomCornerHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BottomCornerHolder holder, @NonNull StringHolder model) {

    }

    static class BottomCornerHolder extends RViewHolder {

        BottomCornerHolder(View root) {
            super(root);
        }

    }
}
