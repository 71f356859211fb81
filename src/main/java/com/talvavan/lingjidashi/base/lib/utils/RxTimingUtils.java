package com.talvavan.lingjidashi.base.lib.utils;

/**
 * 同 {@link LifecycleTransformers}
 */
public class RxTimingUtils extends LifecycleTransformers {
}
