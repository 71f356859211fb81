/*
 * Shows a fixed system tip confirming that an evaluation was submitted. It reuses the consultation
 * tip layout, and the bound model is not read, so every such row shows the same string.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.EvaluationSuccessTipModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 提交评价成功消息提示
 *
 */

public class EvaluationSuccessTipViewBinder extends BaseMsgItem<EvaluationSuccessTipModel, EvaluationSuccessTipViewBinder.ViewHolder> {

    public EvaluationSuccessTipViewBinder(ChatEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This is the same layout the time-tip binder inflates, so both kinds of tip look alike
        // and rely on the same tip view id.
        View view = inflater.inflate(R.layout.answer_chat_consult_system_tip_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EvaluationSuccessTipModel model) {
        // The text comes straight from a resource, so nothing in the model affects what is shown.
        holder.tipView.setText(R.string.answer_ask_teacher_consult_evaluation_success);
    }

    protected static class ViewHolder extends RViewHolder {
        private final TextView tipView = findViewById(R.id.tip);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
