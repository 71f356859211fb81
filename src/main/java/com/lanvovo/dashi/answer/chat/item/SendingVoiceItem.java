/*
 * Draws the sender's avatar for a voice message that is still being sent, using the avatar URL
 * carried by the sending-voice model.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.SendingVoiceModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 语音发送中 头像
 */
public class SendingVoiceItem extends BaseMsgItem<SendingVoiceModel, SendingVoiceItem.AvatarHolder> {

    private Activity activity;

    public SendingVoiceItem(Activity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected AvatarHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AvatarHolder(inflater.inflate(R.layout.answer_chat_voice_sending_sender_msg_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull AvatarHolder holder, @NonNull SendingVoiceModel item) {
        // Loads the avatar with the activity as context and passes base_avatar_round as the
        // placeholder to the inherited image loader.
        getImageLoader().displayImage(activity, item.getAvatar(), holder.avatarView, R.drawable.base_avatar_round);

    }


    /**
     * Holds the avatar view, which is looked up once when the row is inflated.
     */
    static class AvatarHolder extends RViewHolder {

        private ImageView avatarView;

        public AvatarHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) getView(R.id.avatar);
        }
    }
}
