/*
 * Binds a received coupon message: the receiver layout is inflated, title and desc fill the two
 * text views, and a row tap goes to ItemListener.onItemClick, which in ChatRoomMsgScene loads the
 * sender's group info. The class and its ViewHolder are open, so CouponSenderViewBinder reuses
 * this binding with only its layout changed.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.association.R

import com.lanvovo.dashi.livestream.model.IMCouponModel
import com.talvavan.base.ext.onClick

/**
 * A coupon of the group's course sent by another member: title and description; a tap claims it.
 */
open class CouponReceiverViewBinder(
    activity: Activity?,
    listener: BaseViewBinder.ItemListener
) : BaseViewBinder<IMCouponModel, CouponReceiverViewBinder.ViewHolder>(activity, listener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.association_room_im_item_coupon_receiver, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IMCouponModel) {
        // Runs the base binder's binding before the coupon fields are set.
        super.onBindViewHolder(holder, item)
        holder.title?.text = item.title
        holder.content?.text = item.desc
        holder.itemView.onClick { listener?.onItemClick(item) }
    }

    open class ViewHolder(itemView: View) : BaseViewBinder.ViewHolder(itemView) {
        val title: TextView? = itemView.findViewById(R.id.tv_title)
        val content: TextView? = itemView.findViewById(R.id.tv_content)
    }
}
