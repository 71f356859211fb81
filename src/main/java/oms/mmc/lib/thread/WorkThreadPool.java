/*
 * Runs background tasks on one shared executor reached through a singleton, and can drop a task
 * that is still queued before it starts.
 */
package oms.mmc.lib.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台工作线程池。
 */
public class WorkThreadPool {
    /**
     * The queue is unbounded, so once both core threads are busy, new tasks wait in it instead of
     * starting more threads.
     */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    private static final WorkThreadPool INSTANCE = new WorkThreadPool();

    public static WorkThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** 取消尚未开始的任务 */
    public static void remove(Runnable task) {
        EXECUTOR.remove(task);
    }
}
