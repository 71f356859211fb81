/*
 * Binds a TopicsModel post into the same fm_recomm_topics_item layout as the article row, but with
 * no cover image: the title fills content and the description fills hint_text. A tap reports the
 * id to onClick, with null sent as an empty string. It then opens the item's url through the home
 * service found at /homes/main.
 */
package com.lanvovo.dashi.fm.main.recommend.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.main.recommend.model.TopicsModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import me.drakeet.multitype.ItemViewBinder

/**
 * 老师动态条目: a master's post (title and text); a tap opens it and tells onClick its id.
 */
class RecommendDynamicViewBinder(private val onClick: (String) -> Unit) :
    ItemViewBinder<TopicsModel, RecommendDynamicViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.fm_recomm_topics_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TopicsModel) {
        holder.findView<TextView>(R.id.content)?.text = item.title
        holder.findView<TextView>(R.id.hint_text)?.text = item.description
        holder.itemView.setOnClickListener {
            onClick(item.id ?: "")
            (NavigationHelper.navigate("/homes/main") as HomeService?)?.routerUrl(item.url)
        }
    }

    /**
     * Its own holder type so the binder's generic signature can name it; it adds nothing to
     * RViewHolder.
     */
    class ViewHolder(itemView: View) : RViewHolder(itemView)
}
