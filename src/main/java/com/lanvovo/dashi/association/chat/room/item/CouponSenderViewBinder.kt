package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.association.R

/**
 * A coupon the user sent: the receiver's binding with the sender layout.
 */
class CouponSenderViewBinder(
    activity: Activity?,
    listener: BaseViewBinder.ItemListener
) : CouponReceiverViewBinder(activity, listener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.association_room_im_item_coupon_sender, parent, false))
    }
}
