/*
 * Binds the other side's tray message by reading its text element and writing it into the content
 * view of the shared card layout; the listener is only handed to the base class.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Eight-tray message (the other side's); TraySenderBinder shows the user's own with its own layout. Shows the message text.
 */
public class TrayItemBinder extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {

    public TrayItemBinder(ChatEventListener listener) {
        super(listener);
    }

    @Override
    protected @NonNull RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_card_msg_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        // Missing or non-primitive text shows as empty rather than reaching getAsString, which
        // could throw on an object or a multi-element array.
        holder.setText(R.id.content, item.getText() != null && item.getText().isJsonPrimitive() ? item.getText().getAsString() : "");
    }
}
