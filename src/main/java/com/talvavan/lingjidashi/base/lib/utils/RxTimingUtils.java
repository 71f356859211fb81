package com.talvavan.lingjidashi.base.lib.utils;

import androidx.lifecycle.LifecycleOwner;

/**
 * 同 {@link LifecycleTransformers}
 */
public class RxTimingUtils extends LifecycleTransformers {

    public static <T> SchedulerTransformer<T> applySchedulers() {
        return new RxObserver<>();
    }

    /** Lets one click through per second, until the owner is destroyed. */
    public static <T> io.reactivex.ObservableTransformer<T, T> timing(LifecycleOwner owner) {
        return upstream -> upstream.throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .compose(LifecycleTransformers.<T>bindLifecycle(owner));
    }
}
