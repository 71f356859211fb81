/*
 * Turns a ChatTimestampModel into a time tip row in the chat list. onCreateViewHolder inflates the
 * tip layout into a holder, and onBindViewHolder copies the model's date-time text into that
 * holder's TextView. The listener is only passed up to BaseMsgItem and is never called here.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.ChatTimestampModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ConsultTimeTipViewBinder2 extends BaseMsgItem<ChatTimestampModel, ConsultTimeTipViewBinder2.ConsultTimeTipViewHolder> {
    public ConsultTimeTipViewBinder2(ChatEventListener listener) {
        super(listener);
    }

    @Override
    protected ConsultTimeTipViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ConsultTimeTipViewHolder(inflater.inflate(R.layout.answer_chat_consult_time_tip_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ConsultTimeTipViewHolder holder, @NonNull ChatTimestampModel item) {
        // The text is shown exactly as getDateTime returns it, with no formatting applied at this
        // point.
        holder.tipView.setText(item.getDateTime());
    }

    static class ConsultTimeTipViewHolder extends RViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so this lookup already has the
         * inflated row to search.
         */
        private final TextView tipView = findViewById(R.id.tip);

        public ConsultTimeTipViewHolder(View itemView) {
            super(itemView);
        }
    }
}
