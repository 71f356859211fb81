package com.talvavan.lingjidashi.base.lib.utils;

import androidx.lifecycle.LifecycleOwner;



/**
 * 同 {@link LifecycleTransformers}
 */
public class RxTimingUtils extends LifecycleTransformers {

    public static <T> SchedulerTransformer<T> applySchedulers() {
        return new RxObserver<>();
    }

}
