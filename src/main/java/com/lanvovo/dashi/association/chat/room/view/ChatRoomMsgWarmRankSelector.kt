/*
 * Picks the sender or receiver binder for a live-room warm-up ranking message, based only on
 * isSelf.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.item.WarmRankReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.WarmRankSenderViewBinder
import com.lanvovo.dashi.livestream.model.IMWarmRankModel
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

/**
 * 直播间暖场排行消息选择器
 */
object ChatRoomMsgWarmRankSelector : ClassLinker<IMWarmRankModel> {

    override fun index(position: Int, t: IMWarmRankModel): Class<out ItemViewBinder<IMWarmRankModel, *>> =
        if (t.isSelf) {
            // This binder is chosen when isSelf is true, and otherwise the receiver binder handles
            // the item.
            WarmRankSenderViewBinder::class.java
        } else WarmRankReceiverViewBinder::class.java
}
