/*
 * Draws one banner cell from an FmBannerModel. Only the first banner of its list is shown, with
 * its cover loaded into the content image over a placeholder. A tap passes that banner's id to the
 * onClick callback that the owner supplied.
 */
package com.lanvovo.dashi.fm.main.fm.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.main.fm.model.FmBannerModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import me.drakeet.multitype.ItemViewBinder
import mmc.image.ImageLoader2

/**
 * 推荐页广告位: the first banner's picture; a tap tells onClick the banner id.
 */
class BannerViewBinder(private val activity: Activity, private val onClick: (String) -> Unit) :
    ItemViewBinder<FmBannerModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.fm_main_banner_item_sub_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: FmBannerModel) {
        // When the banner list is null or empty, the bind returns early, so a recycled view keeps
        // its earlier image and click listener.
        val banner = item.getTopBanner()?.firstOrNull() ?: return
        holder.findView<ImageView>(R.id.content)?.let {
            ImageLoader2.getInstance().load(activity, banner.cover, it, R.drawable.fm_course_prepare)
        }
        holder.itemView.setOnClickListener {
            // A banner with a null id is reported as an empty string.
            onClick(banner.id ?: "")
        }
    }
}
