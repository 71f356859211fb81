/*
 * Binds a list row for a feed title: it inflates the title layout, shows the model's title text,
 * and runs the constructor's callback when the see-more text is clicked, through a
 * LoginGuardClickListener whose doClick calls it.
 */
package com.lanvovo.dashi.answer.main.dashi.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.main.model.ServerFeedTitleModel
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class ConsultServiceTitleItem(val block: () -> Unit) : ItemViewBinder<ServerFeedTitleModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder =
        RViewHolder(inflater.inflate(R.layout.answer_dashi_consult_service_title_item, parent, false))

    /**
     * This runs on every bind, and setOnClickListener replaces the previous listener rather than
     * adding one. The callback takes no item, so every row bound by this binder triggers the same
     * action.
     */
    override fun onBindViewHolder(holder: RViewHolder, item: ServerFeedTitleModel) {
        val titleView = holder.getView<TextView>(R.id.tv_title)
        val seeMoreView = holder.getView<TextView>(R.id.tv_see_more)
        titleView.text = item.title
        seeMoreView.setOnClickListener(object : LoginGuardClickListener() {
            override fun doClick(view: View?) = block()
        })
    }
}
