/*
 * Singleton lookup of online config values that falls back to the given default when the context
 * is null or the value is null or empty.
 */
package oms.mmc.online

import android.content.Context
import oms.mmc.util.OnlineConfigHelper

/** 线上参数：取不到时用默认值 */
class OnlineConfig private constructor() {
    fun getKey(context: Context?, key: String, def: String): String {
        if (context == null) return def
        val value = OnlineConfigHelper.getConfigParam(context, key)
        return if (value.isNullOrEmpty()) def else value
    }

    companion object {
        private val INSTANCE = OnlineConfig()

        @JvmStatic
        fun getInstance(): OnlineConfig = INSTANCE
    }
}
