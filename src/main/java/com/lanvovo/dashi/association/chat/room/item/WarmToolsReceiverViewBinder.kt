/*
 * Binds a shared relax-tool message with the plain base ViewHolder and fills nothing from the
 * model; a row tap goes to ItemListener.onItemClick with the tool item. In ChatRoomMsgScene it is
 * one of four binders registered for IMWarmToolsModel, and ChatRoomMsgWarmToolsSelector picks
 * which one draws a given item.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.association.R

import com.lanvovo.dashi.livestream.model.IMWarmToolsModel
import com.talvavan.base.ext.onClick

/**
 * A relax tool another member shared into the group; a tap opens it.
 */
open class WarmToolsReceiverViewBinder(
    activity: Activity?,
    listener: BaseViewBinder.ItemListener
) : BaseViewBinder<IMWarmToolsModel, BaseViewBinder.ViewHolder>(activity, listener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewBinder.ViewHolder {
        return BaseViewBinder.ViewHolder(inflater.inflate(R.layout.association_chat_warm_tools_receiver_item, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewBinder.ViewHolder, item: IMWarmToolsModel) {
        super.onBindViewHolder(holder, item)
        holder.itemView.onClick { listener?.onItemClick(item) }
    }
}
