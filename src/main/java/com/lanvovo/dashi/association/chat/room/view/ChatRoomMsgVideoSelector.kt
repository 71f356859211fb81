/*
 * Decides for each item whether a video message is drawn by the sender or the receiver binder,
 * using only isSelf and never the list position.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.item.VideoReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.VideoSenderViewBinder
import com.lanvovo.dashi.livestream.model.IMVideoModel
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

/**
 * 视频消息选择器
 *
 */
object ChatRoomMsgVideoSelector : ClassLinker<IMVideoModel> {

    override fun index(position: Int, t: IMVideoModel): Class<out ItemViewBinder<IMVideoModel, *>> =
        if (t.isSelf) {
            VideoSenderViewBinder::class.java
        } else {
            // Messages from anyone else, where isSelf is false, fall to the receiver binder.
            VideoReceiverViewBinder::class.java
        }
}
