/*
 * Shows a fixed notice row for a message this app version cannot display. Each bind sets the same
 * string resource into the content text and never reads the bound message.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class VersionTooLowItem extends BaseMsgItem<MsgListModel.MsgItem, VersionTooLowItem.VersionTooLowViewHolder> {

    public VersionTooLowItem(ChatEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected VersionTooLowViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new VersionTooLowViewHolder(inflater.inflate(R.layout.answer_chat_version_too_low_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull VersionTooLowViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        // The item argument is ignored, so every message routed to this row type shows identical
        // text, and a recycled holder needs no clearing.
        holder.contentView.setText(R.string.answer_ask_teacher_chat_version_too_low_tip);
    }

    /**
     * The layout must provide a TextView with the content id, or the cast fails on creation.
     */
    static class VersionTooLowViewHolder extends RViewHolder {
        private final TextView contentView;

        public VersionTooLowViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) findViewById(R.id.content);
        }
    }
}
