/*
 * Binds one preset greeting row. The string item is both the text shown and the value handed to
 * onPick when the row is tapped, so the caller receives exactly the text the user saw.
 */
package com.lanvovo.dashi.home.composition.item.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import mmc.image.ImageLoader2
import com.lanvovo.dashi.home.databinding.HomeCompositionMessageListItemBinding

/**
 * One greeting of the greeting list; a tap hands its text to the callback.
 */
class CompositionMessageListViewBinder(private val onPick: (String) -> Unit) :
    ItemViewBinder<String, CompositionMessageListViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HomeCompositionMessageListItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.binding.content.text = item
        // The listener is replaced on each bind, so a recycled row reports its current string, not
        // the one it showed first.
        holder.binding.root.setOnClickListener { onPick(item) }
    }

    class ViewHolder(val binding: HomeCompositionMessageListItemBinding) : RViewHolder(binding.root)
}
