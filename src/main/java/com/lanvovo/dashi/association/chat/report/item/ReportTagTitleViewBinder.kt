/*
 * Binds a ReportOption to a title-only list row. onCreateViewHolder inflates the tag-title layout,
 * the ViewHolder finds its TextView once, and the two-argument onBindViewHolder writes the
 * option's title into it.
 */
package com.lanvovo.dashi.association.chat.report.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.chat.report.item.option.ReportOption
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class ReportTagTitleViewBinder : ItemViewBinder<ReportOption, ReportTagTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false for attachToRoot leaves attaching the row to the list; parent only
        // supplies layout params.
        val root = inflater.inflate(R.layout.association_report_tag_title_item, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ReportOption, payloads: List<Any?>) {
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ReportOption) {
        holder.vTitle.text = item.title
    }

    class ViewHolder(itemView: View) : RViewHolder(itemView) {
        /**
         * The lookup runs once per holder, so each rebind only sets the text.
         */
        val vTitle: TextView = getView(R.id.title) as TextView
    }
}
