/*
 * Shared click handler for the coupon entry in the mine tab: it logs an analytics event, then
 * opens the user prize page.
 */
package com.lanvovo.dashi.home.dashi.mine.item

import android.view.View
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * 优惠券
 */
internal val CouponClickListener = object : (View) -> Unit {
    override fun invoke(it: View) {
        StatisticsHelper.trackEvent("dashi_my_coupon", "我的tab-优惠券")
        NavigationHelper.navigate("/pay/user_prize")
    }
}
