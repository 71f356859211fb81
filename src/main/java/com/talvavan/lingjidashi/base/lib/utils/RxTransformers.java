package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Work on the io thread, results on the main thread.
 */
public class RxTransformers {

    public static <T> SchedulerTransformer<T> create() {
        return new RxObserver<>();
    }

    public static <T> SchedulerTransformer<T> applySchedulers() {
        return new RxObserver<>();
    }
}
