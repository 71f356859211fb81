/*
 * Shows each post-call banner item. On bind it sends an exposure event and loads the cover image.
 * A tap records a click, stores the item's dpEvent in the app config, then routes through a home
 * service looked up by path.
 */
package com.lanvovo.dashi.call.viewbinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.lanvovo.dashi.call.CallTracker2
import com.lanvovo.dashi.call.R
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.AppConfig
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel
import mmc.image.ImageLoader2

class CallEndBannerViewBinder(val activity: Activity): ItemViewBinder<BannerModel.Banner, RViewHolder>() {

    /**
     * Looked up on first click only; the cast throws if the lookup returns anything other than a
     * HomeService.
     */
    private val mHomeService by lazy {
        NavigationHelper.getService("/homes/main") as HomeService
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.call_call_end_banner_item , parent , false))
    }

    /**
     * Runs on every bind, so the exposure event is sent again each time the item is rebound.
     */
    override fun onBindViewHolder(holder: RViewHolder, item: BannerModel.Banner) {
        // 曝光
        StatisticsHelper.trackResourceExposure("chat_room_call_end_banner_exposure", "咨询室_通话结束_banner_曝光", item.id)
        val banner: ImageView = holder.getView(R.id.liv_banner) as LImageView
        ImageLoader2.getInstance().display(activity, item.cover, banner, 0)
        // 跳转
        banner.setOnClickListener {
            // The adapter position is read when clicked, not captured at bind.
            CallTracker2.trackChatRoomCallEndBanner(holder.adapterPosition, item.id)
            AppConfig.get().dpEvent = item.dpEvent
            // Any missing step gives null, which is passed to routerUrl as is.
            val type = item.actionContent?.asJsonObject?.get("global_type")?.asString
            mHomeService.routerUrl(type)
        }
    }
}
