package com.talvavan.lingjidashi.base.lib.utils;

import androidx.lifecycle.LifecycleOwner;

/**
 * {@link LifecycleTransformers#bindLifecycle} under the name some callers use (with .as and .compose).
 */
public class LifecycleUtil {

    public static <T> LifecycleTransformers.LifecycleBinding<T> bindLifecycle(LifecycleOwner owner) {
        return LifecycleTransformers.bindLifecycle(owner);
    }
}
