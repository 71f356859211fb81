/*
 * Finishes an activity unless it is null or already finishing, so calling this more than once is
 * harmless.
 */
package oms.mmc.liba_young.manage

import android.app.Activity

/** 结束青少年模式的页面 */
object YoungActivityHelper {
    @JvmStatic
    fun finishActivity(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }
}
