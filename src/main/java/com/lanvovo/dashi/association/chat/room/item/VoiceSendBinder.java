/*
 * Binds voice messages the current user sent: it reuses VoiceMessageBinder's binding and only
 * supplies the sent-side row layout.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;

public class VoiceSendBinder extends VoiceMessageBinder {

    public VoiceSendBinder(Activity activity, BaseViewBinder.ItemListener listener) {
        super(activity, listener);
    }

    @Override
    protected @NonNull
    VoiceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list adds the row to the parent itself; the parent
        // still supplies layout params.
        return new VoiceViewHolder(inflater.inflate(R.layout.association_room_im_item_voice_send, parent, false));
    }

}
