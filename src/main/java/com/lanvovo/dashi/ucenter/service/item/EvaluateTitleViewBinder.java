/*
 * Binds the header row above the evaluation list, showing a localized label built from the
 * evaluation count with the count repeated in brackets and highlighted. The count is read from the
 * model on every bind, so the header follows the model passed in and needs no state of its own.
 */
package com.lanvovo.dashi.ucenter.service.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.EvaluateTitleModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;

/**
 * 评价标题
 */
public class EvaluateTitleViewBinder extends ItemViewBinder<EvaluateTitleModel, EvaluateTitleViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.ucenter_service_card_title_item,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EvaluateTitleModel model) {
        Context context = holder.getContext();
        int evaluateCount = model.getEvaluateCount();
        // The count is passed as a format argument to the string resource and is also appended
        // separately below.
        String title = context.getString(R.string.ucenter_teacher_receive_evaluate_label, evaluateCount);
        // For a count of 12 this gives " （12）". The full text becomes title + " （12）", and only
        // that suffix is handed to setSpanText with R.color.base_orange.
        String sub = " （" + evaluateCount + "）";
        TextViewUtils.setSpanText(holder.getContext(), holder.titleView,title + sub,sub, R.color.base_orange);
    }


    protected static class ViewHolder extends RViewHolder {
        private final TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = findView(R.id.title);
        }
    }
}
