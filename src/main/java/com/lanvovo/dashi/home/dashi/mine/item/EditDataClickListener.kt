/*
 * Shared click handler for the edit data entry in the mine tab: it logs an analytics event, then
 * opens the user information edit page.
 */
package com.lanvovo.dashi.home.dashi.mine.item

import android.view.View
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * 编辑资料
 */
internal val EditDataClickListener = object : (View) -> Unit {
    override fun invoke(it: View) {
        StatisticsHelper.trackEvent("dashi_my_edit_data", "我的tab-编辑资料")
        NavigationHelper.navigate("/login/user/information/edit")
    }
}
