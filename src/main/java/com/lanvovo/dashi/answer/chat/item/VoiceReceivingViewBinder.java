/*
 * Shows a row for voice being received, binding only the sender's round avatar from a
 * RecevingVoiceModel. There is no click handling; the listener is only passed on to the base
 * class.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.RecevingVoiceModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class VoiceReceivingViewBinder extends BaseMsgItem<RecevingVoiceModel, VoiceReceivingViewBinder.VoiceReceivingViewHolder> {
    /**
     * Kept only as the context for the round image loader.
     */
    private Activity activity;

    public VoiceReceivingViewBinder(Activity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected VoiceReceivingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new VoiceReceivingViewHolder(inflater.inflate(R.layout.answer_chat_voice_receiving_msg_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull VoiceReceivingViewHolder holder, @NonNull RecevingVoiceModel item) {
        // base_avatar_round is given to the loader as the default image for the avatar.
        getImageLoader().loadRoundImage(activity, item.getAvatar(), holder.avatar, R.drawable.base_avatar_round);
    }

    /**
     * Static, so a holder keeps no reference to its binder; the avatar view is found once when the
     * holder is created.
     */
    static class VoiceReceivingViewHolder extends RViewHolder {
        private ImageView avatar;

        public VoiceReceivingViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) findView(R.id.avatar);
        }
    }
}
