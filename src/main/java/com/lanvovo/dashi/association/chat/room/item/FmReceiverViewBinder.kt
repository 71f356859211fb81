/*
 * Binds a shared FM message: the FM receiver layout is inflated and, on every bind, a tap anywhere
 * on the row goes to ItemListener.onItemClick with the programme. In ChatRoomMsgScene that call
 * loads the sender's group info, and ChatRoomFmMsgViewTypeSelector decides when this binder,
 * rather than FmSenderViewBinder, draws an item.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.association.R

import com.lanvovo.dashi.livestream.model.IMFmModel
import com.talvavan.base.ext.onClick

/**
 * An FM programme another member shared into the group; a tap opens it.
 */
open class FmReceiverViewBinder(
    activity: Activity?,
    listener: BaseViewBinder.ItemListener
) : BaseViewBinder<IMFmModel, FmReceiverViewBinder.ViewHolder>(activity, listener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.association_room_im_item_fm_receiver, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IMFmModel) {
        super.onBindViewHolder(holder, item)
        // Replaced on each bind, so a recycled row never reports an earlier programme.
        holder.itemView.onClick { listener?.onItemClick(item) }
    }

    open class ViewHolder(itemView: View) : BaseViewBinder.ViewHolder(itemView) {
        val title: TextView? = itemView.findViewById(R.id.tv_title)
        val content: TextView? = itemView.findViewById(R.id.tv_content)
    }
}
