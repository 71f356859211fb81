/*
 * Picks which of two item binders draws an announcement message, keyed only on isSelf, for a
 * MultiType adapter that registers both binders for that model.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.item.AnnouncementReceiveViewBinder
import com.lanvovo.dashi.association.chat.room.item.AnnouncementReceiverBinder
import com.lanvovo.dashi.livestream.model.IMAnnouncementMsgModel
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

/**
 * description:  公告消息选择器
 */
object ChatRoomMsgAnnouncementSelector : ClassLinker<IMAnnouncementMsgModel> {

    /**
     * The position is ignored, and either returned class must be one of the binders registered for
     * this model.
     */
    override fun index(position: Int, t: IMAnnouncementMsgModel): Class<out ItemViewBinder<IMAnnouncementMsgModel, *>> =
        if (t.isSelf) AnnouncementReceiverBinder::class.java else AnnouncementReceiveViewBinder::class.java
}
