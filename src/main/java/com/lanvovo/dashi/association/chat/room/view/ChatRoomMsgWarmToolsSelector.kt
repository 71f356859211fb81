/*
 * Chooses among four binders for a warm-up message with two tests: isSelf picks the sender or
 * receiver side, and type picks tool or report within that side.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.item.WarmReportReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.WarmReportSenderViewBinder
import com.lanvovo.dashi.association.chat.room.item.WarmToolsReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.WarmToolsSenderViewBinder
import com.lanvovo.dashi.livestream.model.IMWarmToolsModel
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

/**
 * 暖场工具消息选择器
 *
 */
object ChatRoomMsgWarmToolsSelector : ClassLinker<IMWarmToolsModel> {

    override fun index(position: Int, t: IMWarmToolsModel): Class<out ItemViewBinder<IMWarmToolsModel, *>> {
        return if (t.isSelf) {
            // A null type compares false here, so null and any value other than "tool" fall to the
            // report binder; for example, an own message whose type is "report" yields
            // WarmReportSenderViewBinder.
            if ("tool" == t.type) {
                WarmToolsSenderViewBinder::class.java
            } else WarmReportSenderViewBinder::class.java
        } else {
            // The receiving side uses the same split: "tool" gives the tools receiver, and
            // anything else gives the report receiver.
            if ("tool" == t.type) {
                WarmToolsReceiverViewBinder::class.java
            } else WarmReportReceiverViewBinder::class.java
        }
    }
}
