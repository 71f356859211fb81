/*
 * Shows a fixed row for a MsgListModel.MsgItem. The holder is inflated from the version-too-low
 * layout, and binding ignores the message data entirely, only hiding the holder's content text
 * view. The listener is only passed up to BaseMsgItem.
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

public class VersionTooLowViewBinder extends BaseMsgItem<MsgListModel.MsgItem, VersionTooLowViewBinder.VersionTooLowViewHolder> {
    public VersionTooLowViewBinder(ChatEventListener listener) {
        super(listener);
    }

    @Override
    protected VersionTooLowViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new VersionTooLowViewHolder(inflater.inflate(R.layout.answer_chat_version_too_low_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull VersionTooLowViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        // Because nothing from item is read, every bound row looks the same. GONE also removes the
        // text view from layout, unlike INVISIBLE.
        holder.contentView.setVisibility(View.GONE);
    }

    static class VersionTooLowViewHolder extends RViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so the lookup can already search
         * the inflated row.
         */
        private final TextView contentView = findViewById(R.id.content);

        public VersionTooLowViewHolder(View itemView) {
            super(itemView);
        }
    }
}
