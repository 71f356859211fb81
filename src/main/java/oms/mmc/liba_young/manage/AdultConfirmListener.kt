/*
 * Wraps an optional AdultConfirmCallback. Cancelling forwards the call and then closes the
 * activity, while confirming forwards it and then saves youth_is_adult as true.
 */
package oms.mmc.liba_young.manage

import android.app.Activity
import oms.mmc.security.callback.AdultConfirmCallback
import oms.mmc.util.MmkvPreferences

/**
 * 检测是否符合 成人条件
 *
 */
class AdultConfirmListener(
    private val callback: AdultConfirmCallback?,
    private val activity: Activity
) : AdultConfirmCallback {

    override fun onCancel() {
        callback?.onCancel()
        YoungActivityHelper.finishActivity(activity)
    }

    override fun onConfirm() {
        callback?.onConfirm()
        // The flag is written only after the wrapped onConfirm has returned.
        MmkvPreferences.put(activity, "youth_is_adult", true) // 是成人
    }
}
