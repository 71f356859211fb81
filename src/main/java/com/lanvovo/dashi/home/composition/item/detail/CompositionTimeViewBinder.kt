/*
 * Binds a time label row. The string item is shown in the time view as it is, with no formatting
 * here, so the caller passes text already in its display form.
 */
package com.lanvovo.dashi.home.composition.item.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import mmc.image.ImageLoader2
import com.lanvovo.dashi.home.databinding.HomeCompositionTimeItemBinding

/**
 * The time label above a group of messages.
 */
class CompositionTimeViewBinder : ItemViewBinder<String, CompositionTimeViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        return ViewHolder(HomeCompositionTimeItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.binding.time.text = item
    }

    class ViewHolder(val binding: HomeCompositionTimeItemBinding) : RViewHolder(binding.root)
}
