/*
 * Renders the same call result row from the sender layout. It reuses the receiver view holder, so
 * that layout needs the same avatar and content ids. After the shared binding it loads a frame
 * image into an extra avatar_wear view.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;

public class CallResultSenderAdapter extends CallResultAdapter {

    public CallResultSenderAdapter(Activity activity, ChatEventListener mChatEventListener) {
        super(activity, mChatEventListener);
    }

    @Override
    protected @NonNull
    CallResultReceiverViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CallResultReceiverViewHolder(inflater.inflate(R.layout.answer_chat_callresult_msg_sender_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CallResultReceiverViewHolder holder, @NonNull MsgListModel.MsgItem model) {
        super.onBindViewHolder(holder, model);
        // The avatar_wear view is looked up on every bind, not cached in the holder.
        ImageView img = holder.findView(R.id.avatar_wear);
        loadFrame(activity, img);
    }
}
