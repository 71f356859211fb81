/*
 * Installed as the main Looper's message printer, it treats successive calls alternately as
 * message start and message end, whatever the text. A start begins stack sampling; an end stops it
 * and reports an AnrRecord when the message ran too long.
 */
package oms.mmc.performance.anr;

import android.os.SystemClock;
import android.util.Printer;

/**
 * 主线程消息日志监听：每条消息开始时采样堆栈，结束时若耗时超过阈值就交给 AnrHandler 上报。
 */
public class LooperMonitor implements Printer {
    private static final long BLOCK_THRESHOLD_MS = 3000;
    private final StackSampler sampler = new StackSampler();
    private long startTime;
    private long startUptime;
    private boolean dispatching;

    @Override
    public void println(String x) {
        // The text x is never inspected, so pairing depends on calls arriving strictly as start,
        // then end.
        if (!dispatching) {
            dispatching = true;
            startTime = System.currentTimeMillis();
            startUptime = SystemClock.uptimeMillis();
            sampler.startSampling();
        } else {
            dispatching = false;
            // Uptime is not moved by wall-clock changes, so adjusting the device clock does not
            // distort the duration.
            long duration = SystemClock.uptimeMillis() - startUptime;
            sampler.stopSampling();
            // The check is strictly greater, so a message lasting exactly 3000 ms is not reported.
            if (duration > BLOCK_THRESHOLD_MS) {
                AnrRecord record = new AnrRecord();
                record.startTime = startTime;
                record.blockEndTime = System.currentTimeMillis();
                record.duration = duration;
                record.stacks = sampler.getStacks(record.startTime, record.blockEndTime);
                AnrHandler.getInstance().report(record);
            }
        }
    }

    public void release() {
        sampler.release();
    }
}
