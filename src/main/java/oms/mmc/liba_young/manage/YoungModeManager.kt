/*
 * Forgot-password action; it only asks the youth-mode manager to contact customer service.
 */
package oms.mmc.liba_young.manage

import android.app.Activity

/** 忘记密码：交给应用联系客服 */
object YoungModeManager {
    @JvmStatic
    fun forgetPassword(activity: Activity) {
        YoungModelManager.contactCustomerService(activity)
    }
}
