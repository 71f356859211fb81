/*
 * Shows the same assess-tools card for a message the user sent: it swaps in the sender layout and,
 * after the inherited binding, adds the avatar frame overlay.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;

public class SenderAssessToolsItem extends ReceiverAssessToolsItem {

    public SenderAssessToolsItem(Activity activity, BaseMsgItem.ChatEventListener listener) {
        super(activity, listener);
    }

    @NonNull
    @Override
    protected AssessToolsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The sender layout must hold the same view ids as the receiver layout, because the
        // inherited holder looks them up, plus avatar_wear.
        return new AssessToolsViewHolder(inflater.inflate(R.layout.answer_chat_assess_tools_msg_sender_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull AssessToolsViewHolder holder, @NonNull final MsgListModel.MsgItem item) {
        // Super fills the text, avatar and click first; the frame overlay is then applied on top.
        super.onBindViewHolder(holder, item);

        // Cast, so the view with id avatar_wear must be an ImageView.
        loadFrame(activity, (ImageView) holder.findView(R.id.avatar_wear));
    }
}
