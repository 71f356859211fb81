/*
 * Reads the order payload of a chat message and writes its service name and text, joined by one
 * space, into the content view of the card layout.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.lanvovo.dashi.websocket.model.response.msg.PayServerOrderMsg;

/**
 * A paid service order in the room: the service's name and the order text.
 */
public class PayServerMsgViewBinder extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {

    public PayServerMsgViewBinder(ChatEventListener listener) {
        super(listener);
    }

    @Override
    protected @NonNull RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_card_msg_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        PayServerOrderMsg order = item.getOrder();
        // With no order the text is empty; null fields inside an order are concatenated as the
        // word "null", so name "Tarot" with a null text shows "Tarot null".
        holder.setText(R.id.content, order == null ? "" : order.getServiceName() + " " + order.getText());
    }
}
