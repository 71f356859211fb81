/*
 * Draws content tags the user can pick and keeps the picked ids in selectedTags, a list that lives
 * on the binder rather than on any row. Each bind works out the selected mark and the row's
 * selected state from that list. A tap toggles the id and asks the adapter to rebind only that
 * row, so the mark always matches the list.
 */
package com.lanvovo.dashi.fm.main.fm.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.databinding.FmContentTagItemBinding
import com.lanvovo.dashi.fm.main.fm.model.ContentTagModel
import me.drakeet.multitype.ItemViewBinder
import mmc.image.ImageLoader2

/**
 * 内容标签条目: a tag the user can pick; a tap toggles it in selectedTags (the picked tags' ids).
 */
class ContentTagViewBinder : ItemViewBinder<ContentTagModel, ContentTagViewBinder.ViewHolder>() {

    /**
     * Picked ids in the order they were tapped. Read this once the user has finished picking.
     */
    val selectedTags: MutableList<String> = ArrayList()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FmContentTagItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ContentTagModel) {
        val b = holder.binding
        b.tvTag.text = item.name
        ImageLoader2.getInstance().load(holder.itemView.context, item.icon, b.ivTagIcon, R.drawable.fm_course_prepare)
        val picked = selectedTags.contains(item.id)
        b.ivTagIconSelected.visibility = if (picked) View.VISIBLE else View.GONE
        b.llItem.isSelected = picked
        holder.itemView.setOnClickListener {
            // remove returns false when the id was absent, so taps alternate. For example, the
            // first tap on tag "a" adds it and the second removes it.
            if (!selectedTags.remove(item.id)) {
                selectedTags.add(item.id)
            }
            // The position is read at tap time, so it is still right if rows have moved since the
            // bind.
            adapter.notifyItemChanged(getPosition(holder))
        }
    }

    class ViewHolder(val binding: FmContentTagItemBinding) : RecyclerView.ViewHolder(binding.root)
}
