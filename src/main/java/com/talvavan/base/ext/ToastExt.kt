@file:JvmName("ToastExt")

package com.talvavan.base.ext

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2

/**
 * Shows a short toast with the string resource.
 */
fun showToast(resId: Int) {
    ToastUtils2.showToast(AppContextHolder.getInstance().context, resId)
}

/**
 * Shows a short toast with the message.
 */
fun showToast(msg: String?) {
    ToastUtils2.showToast(AppContextHolder.getInstance().context, msg)
}
