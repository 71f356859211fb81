/*
 * Click listener that records the mascot analytics event and then opens a fixed url through the
 * binder's router.
 */
package com.lanvovo.dashi.home.dashi.mine.item

import android.app.Activity
import android.view.View
import com.lanvovo.dashi.service.login.User
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper

/**
 * 点击跳转吉祥物界面
 */
class MascotClickListener(
        private val url: String,
        private val binder: DaShiUserViewBinder,
        private val user: User,
        private val activity: Activity
) : View.OnClickListener {
    /**
     * The clicked view is ignored, and only url and binder are read here.
     */
    override fun onClick(v: View?) {
        StatisticsHelper.trackEvent("dashi_my_mascot", "我的tab_吉祥物")
        binder.router.routerUrl(this.url)
    }
}
