/*
 * Builds the voice message row for messages the user sent. It reuses FmReceiverViewBinder
 * unchanged and overrides only view creation.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanvovo.dashi.association.R

/**
 * 协会房间语音(自己发送)
 */
class FmSenderViewBinder(
        activity: Activity?,
        onClickMsgItemEvent: ItemListener
) :
        FmReceiverViewBinder(activity, onClickMsgItemEvent) {

    /**
     * Only the layout differs from the parent's. Passing false leaves attaching the inflated row
     * to the list.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.association_room_im_item_fm_sender, parent, false))
    }
}
