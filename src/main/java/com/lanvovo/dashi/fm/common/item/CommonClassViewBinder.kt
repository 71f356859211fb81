/*
 * Renders one course row of a multitype list and routes a tap to the course page. The click first
 * calls the onItemClick callback, a no-op by default, and then asks the home service, looked up by
 * route on every click, to open the item's infoUrl.
 */
package com.lanvovo.dashi.fm.common.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.service.fm.model.CommonClassModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import me.drakeet.multitype.ItemViewBinder
import mmc.image.ImageLoader2

/**
 * 课程条目: cover, title and start time of a course; a tap opens the course page (its info url, through
 * the home service) after telling onItemClick.
 */
open class CommonClassViewBinder(private val onItemClick: (CommonClassModel) -> Unit = {}) :
    ItemViewBinder<CommonClassModel, CommonClassViewBinder.ViewHolder>() {

    // The service is looked up through the router on each call; a null result makes a tap run only
    // onItemClick.
    fun getHomeService(): HomeService? = NavigationHelper.navigate("/homes/main") as HomeService?

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.fm_main_class_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommonClassModel) {
        // Each findView result is null-checked, so a layout missing one of these views still binds
        // the others.
        holder.findView<TextView>(R.id.title)?.text = item.title
        holder.findView<TextView>(R.id.start_time)?.text = item.startAt
        holder.findView<ImageView>(R.id.cover)?.let {
            ImageLoader2.getInstance().load(holder.itemView.context, item.cover, it, R.drawable.fm_course_prepare)
        }
        holder.itemView.setOnClickListener {
            onItemClick(item)
            getHomeService()?.routerUrl(item.infoUrl)
        }
    }

    open class ViewHolder(itemView: View) : RViewHolder(itemView)
}
