/*
 * Binds the user's own text messages by reusing all of TextReceiveBinder's binding and swapping
 * only the inflated layout.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;

/**
 * @desc 文本消息（用户自己发言）
 */
public class TextSendBinder extends TextReceiveBinder {

    public TextSendBinder(Activity activity, ItemListener listener) {
        super(activity, listener);
    }

    /**
     * The send layout must provide the view ids the holder looks up; the background fallback picks
     * the send bubble through isSelf.
     */
    @NonNull
    @Override
    protected TextReceiveBinder.TextReceiveViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.association_room_im_item_text_send, parent, false);
        return new TextReceiveViewHolder(itemView);
    }
}
