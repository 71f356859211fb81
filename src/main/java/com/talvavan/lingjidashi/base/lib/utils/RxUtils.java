package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Rx helpers: requests on the io thread, results on the main thread.
 */
public class RxUtils {

    private RxUtils() {
    }

    public static <T> SchedulerTransformer<T> applySchedulers() {
        return ProviderFactory.applySchedulers();
    }
}
