/*
 * Runs submitted tasks on a shared pool of two threads. The pool and the single instance are
 * created lazily together under double-checked locking. Null commands and exceptions thrown by the
 * pool are swallowed, so callers never see a failure.
 */
package com.evtelin.sdk.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorHelper {
    private ExecutorHelper() {
    }

    private static volatile ExecutorHelper instance;

    /**
     * Assigned inside the lock before the volatile instance is published, so any caller that sees
     * a non-null instance also sees the pool.
     */
    private static Executor executor;

    public static ExecutorHelper getInstance() {
        if (instance == null) {
            synchronized (ExecutorHelper.class) {
                if (instance == null) {
                    executor = Executors.newFixedThreadPool(2);
                    instance = new ExecutorHelper();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable command) {
        if (command != null) {
            try {
                // Exceptions from the pool, such as a rejected task, are printed and discarded
                // rather than passed back to the caller.
                executor.execute(command);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
