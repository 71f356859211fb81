package com.lanvovo.dashi.home.dialog

import android.os.CountDownTimer
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity

/**
 * The talk-out tab's countdown: start() runs it while the tab is shown, cancel() stops it when the
 * tab is hidden. Nothing in the tree shows what the countdown leads to (no layout or text of its
 * own), so it ends without showing anything.
 */
class CountDownDialog(private val activity: BaseLingJiActivity) {

    private var timer: CountDownTimer? = null

    fun start() {
        cancel()
        timer = object : CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                timer = null
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    private companion object {
        const val COUNT_DOWN_MILLIS = 60_000L
    }
}
