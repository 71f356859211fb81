/*
 * Writes the message's text element into the shared card layout, in the same way the
 * activity-recommendation and tray binders do.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Tool card sent by the teacher; ToolCardSenderViewBinder reuses it with the sender layout.
 */
public class ToolCardReceiverViewBinder extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {

    public ToolCardReceiverViewBinder(ChatEventListener listener) {
        super(listener);
    }

    @Override
    protected @NonNull RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_card_msg_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        // Only primitive text is shown; a missing text, JSON null, an object or an array all give
        // empty content, while a boolean true shows "true".
        holder.setText(R.id.content, item.getText() != null && item.getText().isJsonPrimitive() ? item.getText().getAsString() : "");
    }
}
