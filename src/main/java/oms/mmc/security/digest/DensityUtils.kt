/*
 * Converts dp to whole pixels, rounding half up. A null context uses density 1.
 */
package oms.mmc.security.digest

import android.content.Context

/** dp 换算为像素 */
object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return (dp * density + 0.5f).toInt()
    }
}
