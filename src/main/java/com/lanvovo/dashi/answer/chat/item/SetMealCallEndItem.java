/*
 * Binds the set-meal end message without setting any text; it only attaches a click listener that
 * passes the id of the end payload to the chat listener.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.lanvovo.dashi.websocket.model.response.msg.VocPkgEnd;

/**
 * The calls of a set meal ended: a tap opens the set meal's evaluation.
 */
public class SetMealCallEndItem extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {

    public SetMealCallEndItem(ChatEventListener listener) {
        super(listener);
    }

    @Override
    protected @NonNull RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_card_msg_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        VocPkgEnd end = item.getVocpkgEnd();
        // The payload is captured at bind time, and both it and the listener are checked on each
        // tap, so a message without a payload ignores clicks. Every bind sets a fresh listener,
        // replacing the one a recycled holder carried before.
        holder.itemView.setOnClickListener(v -> {
            if (getListener() != null && end != null) {
                getListener().onSetmealAfterFinish(end.getId());
            }
        });
    }
}
