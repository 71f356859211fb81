/*
 * Samples the main thread's stack on a background HandlerThread every 300 ms and keeps up to 100
 * timestamped snapshots, so that the stacks for a time window can be fetched later. start must run
 * first; the handler is only set once the thread's looper is prepared, and until then
 * startSampling and stopSampling do nothing. While running is true, a self-reposting runnable
 * keeps sampling. The map is written on the sampler thread and read by callers, so every access
 * synchronizes on it.
 */
package oms.mmc.performance.anr;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class StackSampler {
    private static final String TAG = "StackSampler";
    // 30 seconds
    private static final int MAX_SAMPLES = 100;
    // sample every 300ms
    private static final int SAMPLE_INTERVAL_MS = 300;
    /**
     * Insertion order makes the first key the oldest sample, and eviction relies on that.
     */
    private LinkedHashMap<Long, String> stacks = new LinkedHashMap<>();
    private AtomicBoolean running = new AtomicBoolean(false);
    private Handler handler;
    private HandlerThread handlerThread;
    private static final String NEW_LINE = "\n";
    // 时间格式
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINESE);
    private String lastStack;

    /**
     * Only consecutive repeats are suppressed: the stack sequence A, A, B, A stores A, B, A.
     */
    private boolean isSameStack(StringBuilder sb) {
        if (TextUtils.equals(lastStack, sb.toString())) {
            return true;
        }
        lastStack = sb.toString();
        return false;
    }


    private void sample() {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
        for (StackTraceElement traceElement : stackTrace) {
            sb.append(traceElement.toString()).append(NEW_LINE);
        }
        synchronized (stacks) {
            // When the map is full, the oldest entry is dropped even if the new sample repeats the
            // last one and is not added.
            if (stacks.size() == MAX_SAMPLES) {
                stacks.remove(stacks.keySet().iterator().next());
            }
            if (!isSameStack(sb)) {
                stacks.put(System.currentTimeMillis(), sb.toString());
            }
        }
    }

    private Runnable sampleRunnable = new Runnable() {
        @Override
        public void run() {
            sample();
            // The runnable reposts itself only while running is set, so clearing the flag ends the
            // chain after the current run.
            if (running.get()) {
                handler.postDelayed(sampleRunnable, SAMPLE_INTERVAL_MS);
            }
        }
    };

    public void stopSampling() {
        if (handler == null) {
            return;
        }
        if (!running.get()) {
            return;
        }
        running.set(false);
        // Clearing lastStack means the first sample of the next session is stored even if it
        // matches the last stack of this session.
        lastStack = null;
        handler.removeCallbacks(sampleRunnable);
    }

    public void startSampling() {
        if (handler == null) {
            return;
        }
        if (running.get()) {
            return;
        }
        running.set(true);
        // Removing any pending runnable first keeps a single sampling chain.
        handler.removeCallbacks(sampleRunnable);
        handler.postDelayed(sampleRunnable, SAMPLE_INTERVAL_MS);
    }

    public void release() {
        stopSampling();
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    public void start() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("BlockMonitor") {
                @Override
                protected void onLooperPrepared() {
                    // This runs on the new thread, so right after start() the handler may still be
                    // null.
                    handler = new Handler(handlerThread.getLooper());
                }
            };
            handlerThread.start();
        }
    }

    public ArrayList<String> getStacks(long startTime, long endTime) {
        ArrayList<String> result = new ArrayList<>();
        synchronized (stacks) {
            for (Long entryTime : stacks.keySet()) {
                // Both bounds are exclusive: for the range 1000 to 2000, a sample at 1500 is
                // included but samples at 1000 or 2000 are not.
                if (startTime < entryTime && entryTime < endTime) {
                    result.add(stacks.get(entryTime));
                }
            }
        }
        return result;
    }
}
