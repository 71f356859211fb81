package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Scheduler transformers under the name some modules import: work on the io thread, results on
 * the main thread.
 */
public class SchedulerUtils {

    public static <T> SchedulerTransformer<T> applySchedulers() {
        return RxSchedulers.ioToMain();
    }

    public static <T> SchedulerTransformer<T> getIoScheduler() {
        return RxSchedulers.ioToMain();
    }
}
