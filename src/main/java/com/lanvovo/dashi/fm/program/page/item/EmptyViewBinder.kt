/*
 * Binds the placeholder row a page shows when it has nothing to list. The layout's root shows the
 * text given to the constructor, and a tap on the row calls the listener's refreshData so the page
 * can request its data again.
 */
package com.lanvovo.dashi.fm.program.page.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.program.page.model.PageModelPlaceholder
import me.drakeet.multitype.ItemViewBinder

/**
 * 空列表条目: the page's empty text; a tap asks the listener to load again.
 */
class EmptyViewBinder(private val listener: EmptyListener?, private val text: String) :
    ItemViewBinder<PageModelPlaceholder, EmptyViewBinder.ViewHolder>() {

    interface EmptyListener {
        fun refreshData()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.fm_main_empty_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PageModelPlaceholder) {
        (holder.itemView as? TextView)?.text = text
        // The listener may be null, and then a tap does nothing. The click handler is set again on
        // each bind, which replaces the one a recycled row had before.
        holder.itemView.setOnClickListener { listener?.refreshData() }
    }

    class ViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView)
}
