/*
 * Counts youth-mode usage in minutes on the main thread. Each tick adds one to a total stored in
 * MMKV, so the count persists across service restarts. When the total reaches the single-session
 * limit, the service stores the time, resets the total to 0 and shows the exit dialog on the top
 * activity.
 */
package oms.mmc.liba_young.manage

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import oms.mmc.util.MmkvPreferences

/**
 * 青少年模式计时：每分钟累计使用时长，超过单次可用时长时记下超时时刻，并在当前页面弹出超时弹窗。
 */
class TimeService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // A missing or non-Int stored value counts as 0. Example: stored 39 with a 40-minute
            // limit gives 40, which triggers the timeout.
            val total = (MmkvPreferences.get(this@TimeService, "youth_total_time", 0) as? Int ?: 0) + 1
            MmkvPreferences.put(this@TimeService, "youth_total_time", total)
            if (total >= YoungModelManager.mYoungPatternSingleMinutes) {
                MmkvPreferences.put(this@TimeService, "youth_over_time", System.currentTimeMillis())
                MmkvPreferences.put(this@TimeService, "youth_total_time", 0)
                ActivityStackManager.getActivityStack()?.lastOrNull()?.let { YoungModelManager.showExitYoungModelDialog(it) }
            }
            handler.postDelayed(this, MINUTE)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Removes any pending tick first, so repeated starts keep a single chain of ticks instead
        // of several.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, MINUTE)
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    companion object {
        private const val MINUTE = 60_000L
    }
}
