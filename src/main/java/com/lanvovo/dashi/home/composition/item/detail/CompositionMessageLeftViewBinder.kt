package com.lanvovo.dashi.home.composition.item.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import mmc.image.ImageLoader2
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.home.composition.model.CompositionMessageModel

/**
 * A message of a synastry result written by someone else (left side): avatar, name, text. The
 * right side (the user's own) is the same binder on another layout with the same ids.
 */
open class CompositionMessageLeftViewBinder : ItemViewBinder<CompositionMessageModel, CompositionMessageLeftViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.home_composition_message_left_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompositionMessageModel) {
        holder.name.text = item.nickname
        holder.content.text = item.content
        ImageLoader2.getInstance().displayAvatar(holder.itemView.context, item.avatar, holder.avatar, R.drawable.base_def_img_rect)
    }

    open class ViewHolder(itemView: View) : RViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        val name: TextView = itemView.findViewById(R.id.name)
        val content: TextView = itemView.findViewById(R.id.content)
    }
}
