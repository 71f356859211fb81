/*
 * Shows a single tip line whose text comes from the message's order part, and clears the line when
 * the message has no order.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.PayServerOrderMsg;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class WarnTipViewBinder extends BaseMsgItem<MsgListModel.MsgItem, WarnTipViewBinder.WarnTipViewHolder> {
    public WarnTipViewBinder(ChatEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected WarnTipViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent only supplies layout params here; the view is not attached to it during
        // inflation.
        return new WarnTipViewHolder(inflater.inflate(R.layout.answer_chat_warn_tip_item,
                parent, false));

    }

    @Override
    protected void onBindViewHolder(@NonNull WarnTipViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        // The order part may be absent for items routed here, so it is checked before its text is
        // read.
        PayServerOrderMsg payServerOrderMsg = item.getOrder();
        // With no order, the text is cleared, so a recycled holder does not show the tip
        // of an earlier message.
        if (payServerOrderMsg != null) {
            holder.tip.setText(payServerOrderMsg.getText());
        } else {
            holder.tip.setText("");
        }
    }

    /**
     * Holds the one tip TextView, found when the holder is created and final because the holder
     * never swaps it.
     */
    static class WarnTipViewHolder extends RViewHolder {
        private final TextView tip;

        public WarnTipViewHolder(View itemView) {
            super(itemView);
            tip = (TextView) findView(R.id.tip);
        }
    }
}
