package com.talvavan.lingjidashi.base.lib.utils;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableTransformer;

/**
 * 同 {@link LifecycleTransformers}
 */
public class RxTimingUtils extends LifecycleTransformers {

    public static <T> SchedulerTransformer<T> applySchedulers() {
        return new RxObserver<>();
    }

    /** Lets one event through per second, until the owner is destroyed. */
    public static <T> ObservableTransformer<T, T> bind(LifecycleOwner owner) {
        return upstream -> upstream.throttleFirst(1, TimeUnit.SECONDS)
                .compose(LifecycleTransformers.<T>bindToLifecycle(owner));
    }
}
