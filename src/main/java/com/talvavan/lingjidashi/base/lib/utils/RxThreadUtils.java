package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Scheduler transformers under this name ({@link RxSchedulers}).
 */
public final class RxThreadUtils {

    private RxThreadUtils() {
    }

    /** Work on the io scheduler, results on the main thread. */
    public static <T> SchedulerTransformer<T> ioToMain() {
        return RxSchedulers.ioToMain();
    }

    public static <T> SchedulerTransformer<T> getScheduler() {
        return RxSchedulers.ioToMain();
    }
}
