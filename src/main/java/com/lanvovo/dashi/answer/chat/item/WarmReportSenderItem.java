/*
 * Sender-side variant of the warm report row: it reuses WarmReportItem's holder and binding,
 * inflates the sender layout instead, and then passes that layout's avatar_wear image to
 * loadFrame.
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
 * 暖心报告消息，自己发送
 */
public class WarmReportSenderItem extends WarmReportItem {

    public WarmReportSenderItem(Activity activity,  ChatEventListener listener) {
        super(activity, listener);
    }

    @NonNull
    @Override
    protected WarmReportViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new WarmReportViewHolder(inflater.inflate(R.layout.answer_chat_warm_report_msg_sender_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull WarmReportViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        super.onBindViewHolder(holder, item);
        // Runs after the base binding; the cast assumes avatar_wear is an ImageView in the sender
        // layout.
        loadFrame(activity, (ImageView) holder.findViewById(R.id.avatar_wear));
    }

}
