/*
 * Binds a recommended goods item in the answer detail list: the holder finds the image, title and
 * sold-count views once when created, and each bind fills them from the TopicGoodsModel and routes
 * a tap on the whole row to onGoodsClick, which gets no argument.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.topic.R
import com.lanvovo.dashi.topic.topicdetail.model.TopicGoodsModel
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import mmc.image.ImageLoader2

/**
 * A recommended goods item under an answer: image, title, sold count; a tap reports through
 * [onGoodsClick].
 */
class TopicGoodsViewBinder(
    private val onGoodsClick: () -> Unit
) : ItemViewBinder<TopicGoodsModel, TopicGoodsViewBinder.ViewHolder>() {

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.topic_goods_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: TopicGoodsModel) {
        holder.title.text = item.title
        holder.sold.text = item.soldNum.toString()
        ImageLoader2.getInstance().display(holder.context, item.image, holder.image, 0)
        // A new listener is set on every bind, replacing the one from the item this recycled
        // holder showed before.
        holder.itemView.setOnClickListener { onGoodsClick() }
    }

    class ViewHolder(itemView: View) : RViewHolder(itemView.context, itemView) {
        val image: ImageView = itemView.findViewById(R.id.topic_goods_image)
        val title: TextView = itemView.findViewById(R.id.topic_goods_title)
        val sold: TextView = itemView.findViewById(R.id.topic_goods_sold)
    }
}
