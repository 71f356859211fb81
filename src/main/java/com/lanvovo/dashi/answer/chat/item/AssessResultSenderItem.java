/*
 * Shows the same assess-result message for the sending side. It inherits the receiver's binding
 * and ViewHolder but inflates a sender layout, so that layout must hold the same view ids or the
 * inherited bind finds null views.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;

public class AssessResultSenderItem extends AssessResultReceiverItem {
    public AssessResultSenderItem(Activity activity, ChatEventListener l) {
        super(activity, l);
    }

    @Override
    @NonNull
    protected AssessResultReceiverItem.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AssessResultReceiverItem.ViewHolder(inflater.inflate(R.layout.answer_chat_assess_result_msg_sender_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull AssessResultReceiverItem.ViewHolder holder, @NonNull MsgListModel.MsgItem model) {
        super.onBindViewHolder(holder, model);
        // Runs after the inherited bind, and looks up the frame view on every bind instead of
        // caching it.
        loadFrame(activity, (ImageView) holder.findView(R.id.avatar_wear));
    }
}
