/*
 * Shows a received chat-room announcement by reusing all of AnnouncementReceiveViewBinder's
 * binding and supplying only the receiver layout.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;

public class AnnouncementReceiverBinder extends AnnouncementReceiveViewBinder {
    public AnnouncementReceiverBinder(Activity activity, ItemListener listener) {
        super(activity, listener);
    }

    @NonNull
    @Override
    protected AnnouncementViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the list attaches the row itself. The layout must hold the
        // views that AnnouncementViewHolder looks up.
        View root = inflater.inflate(R.layout.association_room_im_item_announcement_receiver, parent, false);
        return new AnnouncementViewHolder(root);
    }
}
