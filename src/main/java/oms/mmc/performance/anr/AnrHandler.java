/*
 * Installs a LooperMonitor as the main looper's message printer so that main-thread message
 * dispatch is observed, and turns finished block records into ANR log entries. A single shared
 * instance holds a started flag, the context taken from PerformanceConfig and the monitor. start
 * only takes effect once PerformanceConfig has a context, and stop removes the printer and
 * releases the monitor. report formats a record's stack and passes records that have a non-empty
 * stack and last over 5000 ms to PerformanceLogger.
 */
package oms.mmc.performance.anr;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import oms.mmc.performance.PerformanceConfig;
import oms.mmc.performance.PerformanceLogger;
import oms.mmc.util.DebugLog;

import org.json.JSONObject;

public class AnrHandler {
    private boolean started;
    private Context context;
    private LooperMonitor stackSampler;
    private static final String TAG = "QPMAnrHandler";

    public static AnrHandler getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The nested holder's static field is initialised when getInstance first touches it, and the
     * JVM makes that class initialisation thread-safe.
     */
    private static class Holder {
        private static AnrHandler INSTANCE = new AnrHandler();
    }

    private AnrHandler() {

    }

    public void stop() {
        if (!started) {
            return;
        }
        // The printer is removed before the monitor is released, so the looper makes no further
        // calls into a released monitor.
        Looper.getMainLooper().setMessageLogging(null);
        if (stackSampler != null) {
            stackSampler.release();
            stackSampler = null;
        }
        context = null;
        started = false;
    }

    public void start() {
        if (started) {
            return;
        }
        if (PerformanceConfig.getInstance().getContext() == null) {
            DebugLog.warn(TAG, "start fail, context is null");
            return;
        }
        this.context = PerformanceConfig.getInstance().getContext();
        // stop sets the monitor to null, so every start after a stop builds a fresh one.
        if (stackSampler == null) {
            stackSampler = new LooperMonitor();
        }
        started = true;
        Looper.getMainLooper().setMessageLogging(stackSampler);

    }


    void report(AnrRecord record) {
        record.stack = StackFormatter.format(context, record);
        record.endTime = System.currentTimeMillis();
        // only blocks longer than 5 seconds are logged
        if (!TextUtils.isEmpty(record.stack) && record.duration > 5000) {
            // The log gets the sampled stacks joined into one string, along with the duration, the
            // start time and the block end time.
            JSONObject anrLog = PerformanceLogger.getInstance().buildAnrLog(record.duration, record.startTime, record.blockEndTime, record.stacks.toString());
            PerformanceLogger.getInstance().addLog(anrLog);
            String msg = "---" + PerformanceLogger.getInstance().getLogs();
        }
    }
}
