/*
 * Shared click handler for the collection entry in the mine tab: it logs an analytics event, then
 * opens the favorite page.
 */
package com.lanvovo.dashi.home.dashi.mine.item

import android.view.View
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * 我的收藏
 */
internal val CollectionClickListener = object : (View) -> Unit {
    override fun invoke(it: View) {
        StatisticsHelper.trackEvent("dashi_my_collection", "我的tab-我的收藏")
        NavigationHelper.navigate("/mine/favorite")
    }
}
