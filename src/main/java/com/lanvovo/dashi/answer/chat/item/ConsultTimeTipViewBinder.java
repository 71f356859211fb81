/*
 * Renders a system tip row in the chat list that shows either a "consultation finished" message or
 * the consultation time left. The layout is inflated once per holder, and each bind reads only the
 * model's finish flag and remaining time.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.ConsultTimeTipModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 咨询提示信息（提示用户剩余时间）
 *
 */

public class ConsultTimeTipViewBinder extends BaseMsgItem<ConsultTimeTipModel, ConsultTimeTipViewBinder.ViewHolder> {

    public ConsultTimeTipViewBinder(ChatEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_chat_consult_system_tip_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ConsultTimeTipModel model) {
        // The finish flag wins over the remaining time, so a finished model never shows its time,
        // whatever value it holds.
        String content;
        if (model.isFinish()) {
            content = holder.getString(R.string.answer_ask_teacher_consult_server_finish);
        } else {
            // The remaining time is passed as the format argument of the string resource, so its
            // unit and wording come from that resource.
            content = holder.getString(R.string.answer_ask_teacher_consult_server_residue_time, model.getResidueTime());
        }
        holder.tipView.setText(content);
    }

    protected static class ViewHolder extends RViewHolder {
        /**
         * The field initializer runs after super(itemView) returns, so the lookup happens against
         * the inflated row.
         */
        private final TextView tipView = findViewById(R.id.tip);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
