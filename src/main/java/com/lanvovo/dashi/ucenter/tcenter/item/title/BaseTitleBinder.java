/*
 * Renders a BaseTitleModel as a list row. createViewHolder inflates the title layout once per
 * holder, and bindData fills its text view each time the holder is bound to a model.
 */
package com.lanvovo.dashi.ucenter.tcenter.item.title;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;
import com.talvavan.lingjidashi.base.lib.list.BaseViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class BaseTitleBinder extends BaseViewBinder<BaseTitleModel, RViewHolder> {


    @NonNull
    @Override
    protected RViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Passing false for attachToRoot leaves attaching to the list, so viewGroup only supplies
        // layout parameters.
        final View view = layoutInflater.inflate(R.layout.ucenter_tcenter_base_title_item, viewGroup, false);
        return new RViewHolder(view);
    }

    @Override
    protected void bindData(@NonNull RViewHolder rViewHolder, @NonNull BaseTitleModel baseTitleModel) {
        // The cast assumes the layout's tvTitle view is a TextView.
        TextView tvTitle = (TextView) rViewHolder.getView(R.id.tvTitle);
        tvTitle.setText(baseTitleModel.titleString);
    }


}
