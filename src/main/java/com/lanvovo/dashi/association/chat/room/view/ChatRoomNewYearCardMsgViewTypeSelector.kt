/*
 * Decides how a new year card message is drawn in the chat list by linking the model to one of two
 * zodiac card binders, depending on who sent it.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.item.ZodiacCardReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.ZodiacCardSenderViewBinder
import com.lanvovo.dashi.livestream.model.IMNewYearCardModel
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

/**
 * 生肖卡消息类型选择器
 */
object ChatRoomNewYearCardMsgViewTypeSelector : ClassLinker<IMNewYearCardModel> {
    override fun index(
        position: Int,
        item: IMNewYearCardModel
    ): Class<out ItemViewBinder<IMNewYearCardModel, *>> {
        // Position plays no part; isSelf alone picks the binder.
        return if (item.isSelf) ZodiacCardSenderViewBinder::class.java else ZodiacCardReceiverViewBinder::class.java
    }
}
