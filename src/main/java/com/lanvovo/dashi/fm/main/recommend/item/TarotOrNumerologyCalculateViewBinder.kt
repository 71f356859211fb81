/*
 * Shows a banner entry as a card in a list. onCreateViewHolder inflates the card layout into a
 * ViewHolder that keeps the binding. onBindViewHolder fills in the cover, title and count text. It
 * then sets a click that logs an analytics event and passes the banner's action to a home service
 * fetched through the router.
 */
package com.lanvovo.dashi.fm.main.recommend.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.databinding.FmTarotOrNumerologyCalculateItemBinding
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.ImageLoader
import com.talvavan.base.ext.setOnClick
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel

/**
 * 描述：测算卡片列表项
 *
 */
class TarotOrNumerologyCalculateViewBinder :
    ItemViewBinder<BannerModel.Banner, TarotOrNumerologyCalculateViewBinder.ViewHolder>() {
    /**
     * The router lookup runs lazily, only on the first click, and at most once per binder; the
     * cast throws if the route yields another type.
     */
    private val mHomeService by lazy { RouterNavigator.navigateTo("/homes/main") as HomeService }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing parent with false gives the view its layout params without attaching it.
        return ViewHolder(FmTarotOrNumerologyCalculateItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BannerModel.Banner) {

        item.cover.ImageLoader(holder.binding.coverImage)

        holder.binding.titleText.text = item.name
        // The count shown comes from the banner's sort field, formatted through fm_praise_count.
        holder.binding.praiseText.text=holder.getString(R.string.fm_praise_count,item.sort)
        holder.itemView.setOnClick({
            StatisticsHelper.trackEvent("discover_tab_test_card", "发现tab_测算_测算卡片点击")
            // actionContent is turned into text before the home service handles it with the
            // action.
            mHomeService.msgHandle(item.action, item.actionContent.toString())
        })
    }

    class ViewHolder(val binding: FmTarotOrNumerologyCalculateItemBinding) :
        RViewHolder(binding.root)
}
