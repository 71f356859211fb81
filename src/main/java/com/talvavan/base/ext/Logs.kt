/*
 * Writes messages to the error log under one tag; LogUtil.log and MessageExt.log only forward to
 * logError.
 */
package com.talvavan.base.ext

import android.util.Log

// 错误日志（tag "LingJi"）。

fun logError(message: String) {
    Log.e("LingJi", message)
}

object LogUtil {
    @JvmStatic
    fun log(message: String) = logError(message)
}

object MessageExt {
    @JvmStatic
    fun log(message: String) = logError(message)
}
