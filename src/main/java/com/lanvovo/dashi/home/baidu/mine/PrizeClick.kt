/*
 * A singleton (View) -> Unit that ignores its view and opens the user prize route.
 */
package com.lanvovo.dashi.home.baidu.mine

import android.view.View
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * 打开用户奖品页面
 */
internal object PrizeClick : Function1<View, Unit> {
    public override fun invoke(view: View) {
        NavigationHelper.navigate("/pay/user_prize")
    }
}
