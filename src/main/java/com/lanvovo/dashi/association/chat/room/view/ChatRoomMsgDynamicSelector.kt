/*
 * Routes each shared message to the send or receive binder by isSelf, for a MultiType adapter that
 * registers both binders for that model.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.item.DynamicReceiveBinder
import com.lanvovo.dashi.association.chat.room.item.DynamicSendBinder
import com.lanvovo.dashi.livestream.model.IMDynamicMsgModel
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

/**
 * description:  分享消息选择器
 *
 */
object ChatRoomMsgDynamicSelector : ClassLinker<IMDynamicMsgModel> {

    /**
     * A true isSelf gives DynamicSendBinder and a false one gives DynamicReceiveBinder.
     */
    override fun index(position: Int, t: IMDynamicMsgModel): Class<out ItemViewBinder<IMDynamicMsgModel, *>> =
        if (t.isSelf) DynamicSendBinder::class.java else DynamicReceiveBinder::class.java
}
