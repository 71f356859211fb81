/*
 * Sender-side variant of the warm tools row: it keeps WarmToolsItem's title, effect text, avatar
 * and click handling, swaps in the sender layout, and then passes that layout's avatar_wear image
 * to loadFrame using the inherited activity.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;

/**
 * 暖心工具消息，自己发送
 */
public class WarmToolsSenderItem extends WarmToolsItem {

    public WarmToolsSenderItem(Activity activity, ChatEventListener listener) {
        super(activity, listener);
    }

    @NonNull
    @Override
    protected WarmToolsHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new WarmToolsHolder(inflater.inflate(R.layout.answer_chat_warm_tools_msg_sender_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull WarmToolsHolder holder, @NonNull MsgListModel.MsgItem item) {
        // The base binding must run first; the cast assumes avatar_wear is an ImageView in the
        // sender layout.
        super.onBindViewHolder(holder, item);
        loadFrame(activity, (ImageView) holder.findViewById(R.id.avatar_wear));
    }

}
