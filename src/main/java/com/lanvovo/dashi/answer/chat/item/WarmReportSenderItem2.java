/*
 * Renders the sending side's voice message by reusing VoiceMessageItem with the sender layout. It
 * runs the base binding first, then applies the chat bubble and avatar decoration. It also returns
 * false from isReceiverSide, which enables the copy/withdraw long-press menu.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.view.BaseBubbleFrameLayout;

public class WarmReportSenderItem2 extends VoiceMessageItem {

    public WarmReportSenderItem2(Activity activity, ChatEventListener listener) {
        super(activity, listener);
    }

    @Override
    @NonNull
    protected VoiceMessageItem.VoiceViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new VoiceMessageItem.VoiceViewHolder(inflater
                .inflate(R.layout.answer_chat_voice_sender_msg_item
                        , parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull VoiceViewHolder viewHolder, @NonNull MsgListModel.MsgItem item) {
        // The base binding fills the avatar, duration, listeners and play state before the
        // decoration is applied.
        super.onBindViewHolder(viewHolder, item);

        // The casts assume the sender layout contains chat_content_bg as a BaseBubbleFrameLayout
        // and chat_content as a ViewGroup.
        loadBubble(activity, (BaseBubbleFrameLayout) viewHolder.findViewById(R.id.chat_content_bg)
                , (ViewGroup) viewHolder.findViewById(R.id.chat_content));
        // 装扮
        loadFrame(activity, (ImageView) viewHolder.findViewById(R.id.avatar_wear));
    }

    /**
     * Returning false makes the inherited long-press handler show the popup menu.
     */
    @Override
    protected boolean isReceiverSide() {
        return false;
    }

}
