/*
 * Sender-side variant of the teacher reward message. It keeps the receiver item's binding,
 * inflates a sender layout and also draws an avatar frame.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;

/**
 * 打赏老师消息（发送方）
 */

public class RewardTeacherSenderItem extends RewardTeacherReceiverItem {


    public RewardTeacherSenderItem(Activity activity, RoomUserModel roomUserModel, ChatEventListener listener) {
        super(activity, roomUserModel, listener);
    }

    @NonNull
    @Override
    protected RewardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RewardViewHolder(inflater.inflate(R.layout.answer_chat_reward_teacher_sender_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RewardViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        // The inherited binding runs first. The frame is then loaded into the sender layout's
        // avatar_wear view, using the activity field held by the parent item.
        super.onBindViewHolder(holder, item);

        final ImageView frameView = (ImageView) holder.getView(R.id.avatar_wear);
        loadFrame(activity, frameView);
    }
}
