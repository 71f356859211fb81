/*
 * Turns a ChatNoMoreModel into a fixed row inflated from its own layout. Nothing from the model
 * reaches the view. Whatever the row shows comes only from the layout itself.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.ChatNoMoreModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ChatNoMoreAdapter extends BaseMsgItem<ChatNoMoreModel, ChatNoMoreAdapter.NoMoreViewHolder> {

    public ChatNoMoreAdapter(ChatEventListener mChatEventListener) {
        super(mChatEventListener);
    }

    @Override
    protected NoMoreViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new NoMoreViewHolder(inflater.inflate(R.layout.answer_chat_no_more_item,parent,false));
    }

    /**
     * Binding sets nothing, so every instance of this row looks the same whatever the model holds.
     */
    @Override
    protected void onBindViewHolder(@NonNull NoMoreViewHolder holder, @NonNull ChatNoMoreModel m) {

    }

    static class NoMoreViewHolder extends RViewHolder{

        public NoMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
