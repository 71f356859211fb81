/*
 * Links each text chat message to a send or receive binder, so a multi-type adapter draws the
 * user's own messages and others' messages differently.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.item.TextReceiveBinder
import com.lanvovo.dashi.association.chat.room.item.TextSendBinder
import com.lanvovo.dashi.livestream.model.IMTextModel
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

/**
 * 聊天文字消息类型选择器
 */
object ChatRoomTextMsgViewTypeSelector : ClassLinker<IMTextModel> {
    override fun index(
        position: Int,
        item: IMTextModel
    ): Class<out ItemViewBinder<IMTextModel, *>> {
        // Only isSelf is checked; position is ignored.
        return if (item.isSelf) TextSendBinder::class.java else TextReceiveBinder::class.java
    }
}
