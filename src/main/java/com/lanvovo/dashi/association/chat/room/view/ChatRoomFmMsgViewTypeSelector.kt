/*
 * Routes each FM chat message to a sender or receiver binder, letting a multi-type adapter show
 * one model type with two layouts.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.item.FmReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.FmSenderViewBinder
import com.lanvovo.dashi.livestream.model.IMFmModel
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

/**
 * FM消息类型选择器
 */
object ChatRoomFmMsgViewTypeSelector : ClassLinker<IMFmModel> {
    /**
     * The result depends on isSelf alone, never on position.
     */
    override fun index(
        position: Int,
        item: IMFmModel
    ): Class<out ItemViewBinder<IMFmModel, *>> =
        if (item.isSelf) FmSenderViewBinder::class.java else FmReceiverViewBinder::class.java
}
