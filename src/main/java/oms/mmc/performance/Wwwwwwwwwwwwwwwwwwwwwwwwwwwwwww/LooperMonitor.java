/*
 * Times each message the Looper dispatches by treating its println calls as alternating start and
 * end marks. At the start it records wall and thread time and starts the reporter's timer. At the
 * end, if the wall-clock span exceeds SLOW_MS, it asks the reporter for the stack lines captured
 * in that interval. It wraps them in a BlockInfo and passes that to ExecutorHelper, then stops the
 * timer. Correct pairing depends on the calls strictly alternating, tracked by inLoop.
 */
package oms.mmc.performance.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.os.SystemClock;
import android.util.Printer;

import java.util.ArrayList;

/**
 * 用于监测{@link android.os.Looper#loop()}方法中每个消息的处理时间。
 */
class LooperMonitor implements Printer {
    private static final String TAG = "MonitorCore";

    /**
     * 超过多少毫秒认为是慢消息
     */
    private static final int SLOW_MS = 200;

    private long startWallTime = 0;
    private long startThreadTime = 0;

    private boolean inLoop = false;

    private MonitorReporter reporter = new MonitorReporter();

    public LooperMonitor() {
        reporter.init();
    }

    private boolean isSlow(long wallTime) {
        // Strictly greater: a start of 1000 and an end of 1201 give 201, which is slow, while
        // exactly 200 is not.
        return (wallTime - startWallTime) > SLOW_MS;
    }

    public void start() {
        reporter.start();
    }

    /**
     * Looper在分派消息前后各调用一次此方法。第一次调用记录开始时间，第二次调用计算消息处理的耗时，
     * 超过阈值时收集堆栈并上报。
     */
    @Override
    public void println(String line) {
        if (!inLoop) {
            // record start times
            startWallTime = System.currentTimeMillis();
            startThreadTime = SystemClock.currentThreadTimeMillis();

            inLoop = true;

            // -------- start timer --------
            reporter.startTimer();
        } else {
            long endWallTime = System.currentTimeMillis();
            long endThreadTime = SystemClock.currentThreadTimeMillis();

            // Cleared before the report work so the next println is taken as the start of the next
            // message.
            inLoop = false;

            if (isSlow(endWallTime)) {
                ArrayList<String> stack = reporter.collectStack(startWallTime, endWallTime);
                // An empty stack means nothing is reported, even for a slow message.
                if (stack.size() > 0) {
                    BlockInfo info = BlockInfo.create()
                                              .setTimes(startWallTime, endWallTime, startThreadTime, endThreadTime)
                                              .setStackLines(stack)
                                              .build();

                    ExecutorHelper.getInstance().execute(info);
                }
            }

            // -------- stop timer --------
            reporter.stopTimer();
        }
    }
}
