/*
 * Builds the video message row for messages the user sent. It inherits all binding from
 * VideoReceiverViewBinder and replaces only the inflated layout.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanvovo.dashi.association.R

/**
 * 视频消息  -  自己发送
 */
class VideoSenderViewBinder(
        activity: Activity?,
        onClickMsgItemEvent: ItemListener
) :
        VideoReceiverViewBinder(activity, onClickMsgItemEvent) {

    /**
     * Returns the parent's ViewHolder type, so the parent's binding code runs against the sender
     * layout.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.association_room_im_item_video_sender, parent, false))
    }

}
