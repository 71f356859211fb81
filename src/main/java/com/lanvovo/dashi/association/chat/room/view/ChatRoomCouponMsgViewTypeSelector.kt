/*
 * Chooses the binder that draws a coupon message in a multi-type chat list, so one model type can
 * render as a sent or a received item.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.item.CouponReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.CouponSenderViewBinder
import com.lanvovo.dashi.livestream.model.IMCouponModel
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

/**
 * 优惠券消息类型选择器
 */
object ChatRoomCouponMsgViewTypeSelector : ClassLinker<IMCouponModel> {
    /**
     * Position is unused; only isSelf decides.
     */
    override fun index(
        position: Int,
        item: IMCouponModel
    ): Class<out ItemViewBinder<IMCouponModel, *>> =
        if (item.isSelf) CouponSenderViewBinder::class.java else CouponReceiverViewBinder::class.java
}
