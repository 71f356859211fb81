/*
 * Consumers to pass to subscribe. empty drops values. printError logs the Throwable at warn level
 * under this class's tag instead of leaving it unhandled. The other two methods are aliases of
 * these.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Consumers for subscriptions whose result nobody reads.
 */
public class RxConsumers {
    private static final String TAG = "RxConsumers";

    public static <T> Consumer<T> empty() {
        return t -> {
        };
    }

    public static <T> Consumer<T> emptyConsumer() {
        return empty();
    }

    public static Consumer<Throwable> printError() {
        return t -> Log.w(TAG, "error", t);
    }

    public static Consumer<Throwable> errorConsumer() {
        return printError();
    }
}
