/*
 * Converts dp to pixels with the system display density; every Int form here rounds through
 * Int.dp.
 */
package com.talvavan.base.ext

import android.content.res.Resources

/** dp to pixels on the device's display. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * No rounding here: 2.5f at density 3 gives 7.5f.
 */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

fun Int.dp(): Int = dp

@JvmName("intDp2px")
fun Int.dp2px(): Int = dp

fun dp2px(dp: Int): Int = dp.dp
