package com.talvavan.lingjidashi.base.lib.utils;

import androidx.lifecycle.LifecycleOwner;

/**
 * The lifecycle binding ({@link LifecycleTransformers}) under the name some modules import;
 * {@code bind} is {@code bindLifecycle}.
 */
public class LifecycleUtils extends LifecycleTransformers {

    public static <T> LifecycleBinding<T> bind(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }
}
