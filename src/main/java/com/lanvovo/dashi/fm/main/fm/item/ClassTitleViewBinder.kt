/*
 * Binds a ClassTitleModel section header. The title and the needOpenCount text fill two text
 * views. The right-hand "more" view shows only when isNeedOpenIcon is set, and its tap goes to the
 * shared onMoreClick callback.
 */
package com.lanvovo.dashi.fm.main.fm.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.main.fm.model.ClassTitleModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import me.drakeet.multitype.ItemViewBinder

/**
 * 分组标题: title, hint and the "more" text; a tap on "more" calls onMoreClick.
 */
class ClassTitleViewBinder(private val onMoreClick: () -> Unit) : ItemViewBinder<ClassTitleModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.fm_main_class_title_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: ClassTitleModel) {
        holder.findView<TextView>(R.id.title)?.text = item.title
        holder.findView<TextView>(R.id.hint)?.text = item.needOpenCount
        val right = holder.findView<TextView>(R.id.right)
        right?.visibility = if (item.isNeedOpenIcon) View.VISIBLE else View.GONE
        // The listener is attached even when the view is GONE, and a GONE view takes no taps, so
        // only visible "more" views call onMoreClick.
        right?.setOnClickListener { onMoreClick() }
    }
}
