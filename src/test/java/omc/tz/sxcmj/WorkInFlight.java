package omc.tz.sxcmj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.thread.DefaultPoolExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What a test started on the app's worker threads, brought to its end within that test. The main looper of a
 * Robolectric sandbox lives on from test to test and is emptied between them: a request's answer, or a route that
 * passed ARouter's interceptors on its pool, posts to it from those threads, so what a test left running was posted
 * after that test ended and ran inside the next test's setup, with the next test's app half made (an e-mail sign-in's
 * arrival on home finished its page there). {@link #settle()}, called as a test ends, runs the main looper until the
 * pools that post to it (RxJava's, ARouter's, OkHttp's, coroutines', AsyncTask's, the backend stand-in's) have stayed
 * idle a while, so that work lands in the test that started it (-Ddashi.settle.log=true names the pools still busy
 * when it gives up after 10 s).
 */
public final class WorkInFlight {

    private WorkInFlight() {
    }

    /** The threads of the pools whose work ends in a post to the main looper. */
    private static final String[] POOLS = {
            "RxCachedThreadScheduler", "RxComputationThreadPool", "RxNewThreadScheduler", "RxSingleScheduler",
            "ARouter task pool", "OkHttp", "DefaultDispatcher-worker", "AsyncTask #", "arch_disk_io_", "backend-standin",
    };

    /** Runs the main looper until no pool has had work for several looks in a row (10 s at most). */
    public static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        List<String> busy = new ArrayList<>();
        while (quiet < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            busy = busyThreads();
            quiet = busy.isEmpty() ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!busy.isEmpty() && Boolean.getBoolean("dashi.settle.log")) {
            System.err.println("work still in flight after the test: " + busy);
        }
    }

    /** Runs the main looper's clock (a draw's or a room's animations) until done holds. */
    public static void play(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    private static List<String> busyThreads() {
        List<String> busy = new ArrayList<>();
        // a route on ARouter's pool for its interceptors, also while queued before a pool thread took it
        DefaultPoolExecutor routes = DefaultPoolExecutor.getInstance();
        if (routes.getActiveCount() > 0 || !routes.getQueue().isEmpty()) busy.add("ARouter task pool");
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            String name = t.getKey().getName();
            if (pooled(name) && !idle(t.getValue())) busy.add(name);
        }
        return busy;
    }

    private static boolean pooled(String name) {
        for (String pool : POOLS) {
            if (name.startsWith(pool)) return true;
        }
        return false;
    }

    /**
     * Waiting for a task in its pool, or a web socket's reader (it reads as long as the socket is open). A thread
     * without frames has only just started (with its first task) or ended: busy until a later look.
     */
    private static boolean idle(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            String at = frame.getClassName() + "." + frame.getMethodName();
            if (at.equals("java.util.concurrent.ThreadPoolExecutor.getTask")
                    || at.startsWith("kotlinx.coroutines.scheduling.CoroutineScheduler$Worker.park")
                    || at.startsWith("kotlinx.coroutines.scheduling.CoroutineScheduler$Worker.tryPark")
                    || at.equals("okhttp3.internal.ws.RealWebSocket.loopReader")
                    || at.equals("okhttp3.internal.concurrent.TaskRunner$RealBackend.coordinatorWait")) {
                return true;
            }
        }
        return false;
    }
}
