/*
 * Binds a new-year card message: cardName goes into the title, and a tap hands imgUrl to the block
 * given at construction, not to the ItemListener. ChatRoomMsgScene passes its onLinkClick as that
 * block, so a tap routes the picture url through HomeService, and an empty url does nothing.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.association.R

import com.lanvovo.dashi.livestream.model.IMNewYearCardModel
import com.talvavan.base.ext.onClick

/**
 * A new-year zodiac card another member sent; a tap hands its picture to the room.
 */
open class ZodiacCardReceiverViewBinder(
    activity: Activity?,
    listener: BaseViewBinder.ItemListener,
    private val block: (String) -> Unit
) : BaseViewBinder<IMNewYearCardModel, ZodiacCardReceiverViewBinder.ViewHolder>(activity, listener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.association_zodiac_card_receiver_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IMNewYearCardModel) {
        super.onBindViewHolder(holder, item)
        holder.title?.text = item.cardName
        holder.itemView.onClick { block.invoke(item.imgUrl) }
    }

    open class ViewHolder(itemView: View) : BaseViewBinder.ViewHolder(itemView) {
        val title: TextView? = itemView.findViewById(R.id.tv_title)
        val content: TextView? = itemView.findViewById(R.id.tv_content)
    }
}
