/*
 * Each bind fills the card layout from the message's share-card payload and installs a click
 * listener that forwards the card's share URL to the chat listener given at construction.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.ShareCardMsg;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Share card (the teacher invites the user to recommend the room): its title and text; a tap
 * shares it. InviteSenderViewBinder shows the user's own with the sender layout.
 */
public class InviteReceiverViewBinder extends BaseMsgItem<MsgListModel.MsgItem, InviteReceiverViewBinder.ViewHolder> {

    public InviteReceiverViewBinder(ChatEventListener listener) {
        super(listener);
    }

    @Override
    protected @NonNull ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_chat_card_msg_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        ShareCardMsg card = item.getShareCard();
        // Without a card the text is empty; with one, title and content are joined by a space, so
        // title "Join" and content "now" show "Join now".
        holder.setText(R.id.content, card == null ? "" : card.getTitle() + " " + card.getContent());
        holder.itemView.setOnClickListener(v -> {
            // The listener and the card are both checked at click time, so a tap on a message
            // without a card, or with no listener set, does nothing.
            if (getListener() != null && card != null) {
                getListener().onRoomShare(card.getShareUrl());
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
