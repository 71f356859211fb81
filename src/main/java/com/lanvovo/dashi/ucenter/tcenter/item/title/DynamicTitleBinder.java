/*
 * Renders a DynamicTitleModel as a list row whose only bound content is the like count. The layout
 * is inflated in createViewHolder, and the count is written on each bind.
 */
package com.lanvovo.dashi.ucenter.tcenter.item.title;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.title.DynamicTitleModel;
import com.talvavan.lingjidashi.base.lib.list.BaseViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class DynamicTitleBinder extends BaseViewBinder<DynamicTitleModel, RViewHolder> {


    @NonNull
    @Override
    protected RViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        final View view = layoutInflater.inflate(R.layout.ucenter_tcenter_dynamic_title_item, viewGroup, false);
        return new RViewHolder(view);
    }

    @Override
    protected void bindData(@NonNull RViewHolder rViewHolder, @NonNull DynamicTitleModel dynamicTitleModel) {
        // The count goes through String.valueOf before setText, so a count of 12 shows as "12".
        rViewHolder.setText(R.id.uc_tea_center_dynamic_approval, String.valueOf(dynamicTitleModel.getAcquireLike()));
    }


}
