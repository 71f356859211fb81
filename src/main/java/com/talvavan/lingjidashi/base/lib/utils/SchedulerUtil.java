package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Under the name the user's home page calls it; it is {@link RxSchedulers}.
 */
public class SchedulerUtil {

    private SchedulerUtil() {
    }

    public static <T> SchedulerTransformer<T> ioToMain() {
        return RxSchedulers.ioToMain();
    }

    /** The io scheduler (for subscribeOn). */
    public static io.reactivex.Scheduler create() {
        return RxSchedulers.io();
    }
}
