/*
 * Shows an outgoing picture message with the same sizing, loading and tap handling as received
 * ones; it only inflates the send-side layout.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;

/**
 * 发送的图片消息
 */
public class SentImageBinder extends ReceivedImageBinder {

    public SentImageBinder(Activity activity, BaseViewBinder.ItemListener listener) {
        super(activity, listener);
    }

    @Override
    @NonNull
    protected ImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // That layout must contain an ImageView with id user_content inside a ConstraintLayout,
        // because the inherited bind casts both.
        View user = inflater.inflate(R.layout.association_room_im_item_img_send, parent, false);
        return new ImageViewHolder(user);
    }
}
