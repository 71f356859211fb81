/*
 * Binds a FastTestDetailHolder to the explanation row of a fast-test detail list. The holder wraps
 * a FastTestDetailModel, and onBindViewHolder takes the model out of it and copies its title,
 * description and explanation into the row's text views. All of the row's views are looked up once
 * when the ViewHolder is built.
 */
package com.lanvovo.dashi.answer.fortunetelling.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestDetailHolder;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestDetailModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class FastTestExplainViewBinder extends ItemViewBinder<FastTestDetailHolder, FastTestExplainViewBinder.ViewHolder> {

    /**
     * Each TextView is found through a field initializer, which runs after the RViewHolder
     * constructor has stored the itemView.
     */
    protected static class ViewHolder extends RViewHolder {
        /**
         * 标题
         */
        private final TextView title = findView(R.id.title);

        /**
         * 描述
         */
        private final TextView desc = findView(R.id.desc);

        /**
         * 支付人数
         */
        private final TextView payCount = findView(R.id.pay_count);

        /**
         * 评价人数
         */
        private final TextView evaluateCount = findView(R.id.evaluate_count);

        /**
         * 好评率
         */
        private final TextView goodEvaluateRatio = findView(R.id.good_evaluate_ratio);

        /**
         * 说明内容
         */
        private final TextView explainContent = findView(R.id.explain_content);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflating with attachToRoot false gives the row the parent's layout params while leaving
        // it to the list to add the row.
        return new ViewHolder(layoutInflater.getContext(), layoutInflater.inflate(R.layout.answer_ask_fast_test_explain_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull FastTestDetailHolder detailHolder) {
        // The detail model is read from the wrapper on every bind, so changes to it show up when
        // the row is bound again.
        FastTestDetailModel detail = detailHolder.getDetail();
        viewHolder.title.setText(detail.getTitle());
        viewHolder.desc.setText(detail.getDescription());
        viewHolder.explainContent.setText(detail.getExplain());
    }

}
