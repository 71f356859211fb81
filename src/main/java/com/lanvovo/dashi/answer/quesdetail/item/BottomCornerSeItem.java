/*
 * Supplies a list row for SecondStringHolder entries, built like the StringHolder row but from its
 * own layout. The holder only wraps the inflated view, and nothing is bound, so the row shows
 * fixed content.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.quesdetail.model.SecondStringHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class BottomCornerSeItem extends ItemViewBinder<SecondStringHolder, BottomCornerSeItem.BottomCornerSeHolder> {

    @NonNull
    @Override
    protected BottomCornerSeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.answer_quesdetail_bottom_corner_se_item, parent, false);
        return new BottomCornerSeHolder(root);
    }

    /**
     * No model field is read, so each SecondStringHolder in the list adds one row but never
     * changes what it shows.
     */
    @Override
    protected void onBindViewHolder(@NonNull BottomCornerSeHolder holder, @NonNull SecondStringHolder model) {

    }

    static class BottomCornerSeHolder extends RViewHolder {
        BottomCornerSeHolder(View root) {
            super(root);
        }
    }

}
