/*
 * Binds dynamic-post messages exactly like DynamicReceiveBinder, with the same like, share and
 * cover rules, but inflates the send layout. That layout must provide the four ids that
 * DynamicViewHolder looks up.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;

public class DynamicSendBinder extends DynamicReceiveBinder {

    public DynamicSendBinder(Activity activity, ItemListener listener) {
        super(activity, listener);
    }

    @NonNull
    @Override
    protected DynamicViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.association_room_im_item_dynamic_send, parent, false);
        return new DynamicViewHolder(root);
    }
}
