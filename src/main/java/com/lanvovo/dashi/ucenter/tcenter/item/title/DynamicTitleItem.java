/*
 * Binds the dynamic-section title row of the center page, showing the model's acquired-like count
 * as the approval text.
 */
package com.lanvovo.dashi.ucenter.tcenter.item.title;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.title.DynamicTitleModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class DynamicTitleItem extends ItemViewBinder<DynamicTitleModel, RViewHolder> {

    @Override
    @NonNull
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_tcenter_dynamic_title_item, parent, false);
        return new RViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull DynamicTitleModel model) {
        // The count is turned into text with String.valueOf before it is passed to the holder.
        holder.setText(R.id.uc_tea_center_dynamic_approval, String.valueOf(model.getAcquireLike()));

    }
}
