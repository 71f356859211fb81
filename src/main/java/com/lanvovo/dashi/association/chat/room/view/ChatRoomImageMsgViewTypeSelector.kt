/*
 * Maps each image chat message to the binder for images sent by the current user or for images
 * received from others, within a multi-type list.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.item.ReceivedImageBinder
import com.lanvovo.dashi.association.chat.room.item.SentImageBinder
import com.lanvovo.dashi.livestream.model.IMImageModel
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

/**
 * 聊天图片消息类型选择器
 */
object ChatRoomImageMsgViewTypeSelector : ClassLinker<IMImageModel> {
    override fun index(
        position: Int,
        item: IMImageModel
    ): Class<out ItemViewBinder<IMImageModel, *>> {
        // isSelf true yields SentImageBinder; false yields ReceivedImageBinder.
        return if (item.isSelf) SentImageBinder::class.java else ReceivedImageBinder::class.java
    }
}
