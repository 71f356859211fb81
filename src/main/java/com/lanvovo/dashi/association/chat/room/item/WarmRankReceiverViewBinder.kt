/*
 * Displays a warm-rank chat message. onCreateViewHolder inflates the receiver layout, and
 * onBindViewHolder runs the base binding first, then fills the title and content views from the
 * model.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.livestream.model.IMWarmRankModel
import com.talvavan.base.ext.onClick

open class WarmRankReceiverViewBinder(
    activity: Activity?,
    listener: BaseViewBinder.ItemListener,
) : BaseViewBinder<IMWarmRankModel, BaseViewBinder.ViewHolder>(activity, listener) {

    /**
     * This is kept as a property because a plain constructor parameter cannot be reached from the
     * click lambda in onBindViewHolder.
     */
    val itemListener: BaseViewBinder.ItemListener = listener

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewBinder.ViewHolder {
        return BaseViewBinder.ViewHolder(
            inflater.inflate(
                R.layout.association_chat_warm_rank_receiver_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewBinder.ViewHolder,
        t: IMWarmRankModel
    ) {
        super.onBindViewHolder(holder, t)

        holder.itemView.findViewById<TextView>(R.id.tv_title).text = t.title
        holder.itemView.findViewById<TextView>(R.id.tv_content).text = t.desc

        holder.itemView.onClick {
            // A tap anywhere on the item passes the model's url to the image-click callback, with
            // null as the second argument.
            itemListener.onImageClick(t.url, null)
        }
    }
}
