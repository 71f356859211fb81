/*
 * Shows a report card message with its text and two buttons that pass the card back to the chat's
 * event listener. Confirm calls onRating and cancel calls onMsgStatus, each with the holder's
 * current adapter position and the message id. The listener is read at click time, and the call is
 * skipped when it is null. The nested holder looks up its three text views once, when it is
 * constructed.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.ReportCard;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ReportCardItem extends BaseMsgItem<MsgListModel.MsgItem, ReportCardItem.ReportCardViewHolder> {


    public ReportCardItem(ChatEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected ReportCardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ReportCardViewHolder(inflater.inflate(R.layout.answer_chat_report_card_item, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull ReportCardViewHolder holder, @NonNull MsgListModel.MsgItem entity) {
        ReportCard reportCard = entity.getReportCard();
        holder.contentView.setText(reportCard.getContent());
        holder.confirmView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The listener and the position are both read at click time, not at bind time, so
                // any move in the list after binding is reflected; RecyclerView reports
                // NO_POSITION (-1) for a holder that is no longer in the adapter.
                ChatEventListener listener = getListener();
                if (listener != null) {
                    listener.onRating(holder.getAdapterPosition(), entity.getId());
                }
            }
        });

        holder.cancelView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ChatEventListener listener = getListener();
                if (listener != null) {
                    listener.onMsgStatus(holder.getAdapterPosition(), entity.getId());
                }
            }
        });
    }

    static class ReportCardViewHolder extends RViewHolder {
        /**
         * Instance field initializers run after super(itemView) returns, so these lookups happen
         * once the base holder has its view.
         */
        private TextView contentView = findViewById(R.id.content);
        private TextView cancelView = findViewById(R.id.cancel);
        private TextView confirmView = findViewById(R.id.confirm);


        public ReportCardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
