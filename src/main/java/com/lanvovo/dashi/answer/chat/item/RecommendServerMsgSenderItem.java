/*
 * Sender-side variant of the recommended-service card. It inflates its own sender layout into a
 * RecommendServerViewHolder, lets RecommendServerItem3 bind the card content, and then loads the
 * avatar frame into the avatar_wear view through the inherited loadFrame.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;

/**
 * 推荐服务，发送方
 *
 */
public class RecommendServerMsgSenderItem extends RecommendServerItem3{

    public RecommendServerMsgSenderItem(FragmentActivity activity, ChatEventListener listener) {
        super(activity, listener);
    }

    @NonNull
    @Override
    protected RecommendServerViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new RecommendServerViewHolder(layoutInflater.inflate(R.layout.answer_chat_recommend_server_msg_sender_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendServerViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        // The parent bind runs first, so the card content is in place before the avatar frame is
        // loaded onto the same holder.
        super.onBindViewHolder(holder,item);
        ImageView imageView = holder.findViewById(R.id.avatar_wear);
        loadFrame(activity, imageView);
    }
}
