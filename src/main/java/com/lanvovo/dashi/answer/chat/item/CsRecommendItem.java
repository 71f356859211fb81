/*
 * Binds one chat message to the shared card layout by taking its automatic-reply payload and
 * writing that payload's title into the content view.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;

/**
 * Customer-service recommendation of the automatic reply: its title.
 */
public class CsRecommendItem extends BaseMsgItem<MsgListModel.MsgItem, RViewHolder> {

    public CsRecommendItem(android.app.Activity activity, ChatEventListener listener) {
        super(listener);
    }

    @Override
    protected @NonNull RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_card_msg_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        AutomaticResponseMsg msg = item.getAutomaticResponseMsg();
        // A message without an automatic-reply payload shows an empty string instead of failing; a
        // payload whose title is null has that null passed straight to setText.
        holder.setText(R.id.content, msg == null ? "" : msg.getTitle());
    }
}
