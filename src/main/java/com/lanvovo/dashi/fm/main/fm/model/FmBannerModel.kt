/*
 * Holds the banner list of the recommend page's banner row.
 */
package com.lanvovo.dashi.fm.main.fm.model

import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel

/**
 * 推荐页广告位 (the recommend page's banners).
 */
class FmBannerModel {
    /**
     * Stays null until set. A null or empty list makes BannerViewBinder skip the bind.
     */
    private var banners: List<BannerModel.Banner>? = null

    fun setTopBanner(list: List<BannerModel.Banner>?) {
        banners = list
    }

    fun getTopBanner(): List<BannerModel.Banner>? = banners
}
