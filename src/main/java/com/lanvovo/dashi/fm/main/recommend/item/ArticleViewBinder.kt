/*
 * Binds a TopicsModel as an article row. The title goes into content, the description into
 * hint_text, and the first entry of coverList becomes the cover image over a placeholder. A tap
 * first reports the item's id to onClick, then looks up the home service through the /homes/main
 * route and asks it to open the item's url.
 */
package com.lanvovo.dashi.fm.main.recommend.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.main.recommend.model.TopicsModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import me.drakeet.multitype.ItemViewBinder
import mmc.image.ImageLoader2

/**
 * 文章条目: title, description and first cover of an article; a tap opens it (its url, through the home
 * service) and tells onClick its id.
 */
class ArticleViewBinder(private val onClick: (String) -> Unit) : ItemViewBinder<TopicsModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.fm_recomm_topics_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: TopicsModel) {
        holder.findView<TextView>(R.id.content)?.text = item.title
        holder.findView<TextView>(R.id.hint_text)?.text = item.description
        // Null when coverList is null or empty, and passed to the loader as it is.
        val cover = item.coverList?.firstOrNull()
        holder.findView<ImageView>(R.id.cover)?.let {
            ImageLoader2.getInstance().load(holder.itemView.context, cover, it, R.drawable.fm_course_prepare)
        }
        holder.itemView.setOnClickListener {
            // A null id is reported as an empty string. The report comes before routing, so it
            // still happens when the route gives no home service and the ?. call is skipped.
            onClick(item.id ?: "")
            (NavigationHelper.navigate("/homes/main") as HomeService?)?.routerUrl(item.url)
        }
    }
}
