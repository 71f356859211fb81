/*
 * Puts a teacher's introduction text into a single-row layout.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.TeaIntroductionModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class TeaIntroductionItem extends BaseItemViewBinder<TeaIntroductionModel, RViewHolder> {

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_tcenter_introduction_item, parent, false);
        return new RViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull TeaIntroductionModel model) {
        // The introduction text comes straight from the model.
        holder.setText(R.id.uc_tea_center_tea_introduction, model.getIntroduce());
        // post defers the lambda until the view has been laid out, so getHeight reads the measured
        // height instead of 0.
        holder.itemView.post(() -> {
            String info = "个人介绍：" + holder.itemView.getHeight();
        });
    }
}
