/*
 * Runs a single shared Timer that reports a 1023 timeout result through SdkCore after a delay,
 * unless cancelTimeout runs first. Both methods synchronize on the class, so the Timer is created,
 * used and cleared by one caller at a time.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.SdkCore;

import java.util.Timer;
import java.util.TimerTask;

public class TimeoutScheduler {
    private static Timer timer;

    // Reports a 1023 timeout result once the delay has passed
    public static synchronized void scheduleTimeout(final String requestId, long timeoutMs, int operator, long startTime, long authStart, long authEnd) {
        if (timer == null) {
            timer = new Timer();
        }
        // The task runs on the Timer's background thread. The elapsed time it reports is measured
        // from startTime on the uptimeMillis clock.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SdkCore.Holder.getInstance().dispatchResult(
                        1023, requestId, ResultUtils.buildJsonResult(1023, "超时", "超时"),
                        operator, "1023", "定时器超时",
                        SystemClock.uptimeMillis() - startTime, authStart, authEnd, false);
            }
        }, timeoutMs);
    }

    public static synchronized void cancelTimeout() {
        if (timer != null) {
            // This cancels every pending timeout, not only one request's. Clearing the field makes
            // the next schedule call create a new Timer, because a cancelled Timer cannot take new
            // tasks.
            timer.cancel();
            timer = null;
        }
    }
}
