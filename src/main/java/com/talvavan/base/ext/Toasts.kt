/*
 * Every public function and object here forwards to one of the two private toastText overloads.
 * The resource overload resolves the string first and then takes the same path as plain text.
 */
package com.talvavan.base.ext

import android.widget.Toast
import androidx.annotation.StringRes
import oms.mmc.app.bar.BarPlugin

// 提示：用应用的 Context（MMCApplication 启动时记在 BarPlugin）显示短 Toast；空文字不显示。

private fun toastText(text: CharSequence?) {
    // Without a registered application nothing is shown and no error is raised.
    val app = BarPlugin.getApplication() ?: return
    if (!text.isNullOrEmpty()) {
        Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
    }
}

private fun toastText(@StringRes res: Int) {
    val app = BarPlugin.getApplication() ?: return
    // The resolved text still passes the empty check below, so an empty resource shows nothing.
    toastText(app.getString(res))
}

fun CharSequence?.toast() = toastText(this)

fun Int.toastRes() = toastText(this)

fun toast(@StringRes res: Int) = toastText(res)

fun showToast(text: CharSequence?) = toastText(text)

fun shortToast(text: CharSequence?) = toastText(text)

fun showToast(@StringRes res: Int) = toastText(res)

fun showToastRes(@StringRes res: Int) = toastText(res)

object ToastUtils {
    @JvmStatic
    fun show(text: CharSequence?) = toastText(text)

    @JvmStatic
    fun show(@StringRes res: Int) = toastText(res)
}

object ToastExt {
    @JvmStatic
    fun showToast(@StringRes res: Int) = toastText(res)

    @JvmStatic
    fun showToast(text: CharSequence?) = toastText(text)
}

@JvmName("toastText2")
fun toast(text: CharSequence?) = toastText(text)
