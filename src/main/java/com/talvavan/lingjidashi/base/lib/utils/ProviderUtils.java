package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Under the name the master's centre calls it; it is {@link ProviderFactory}.
 */
public class ProviderUtils {

    private ProviderUtils() {
    }

    public static <T> SchedulerTransformer<T> create() {
        return ProviderFactory.create();
    }
}
