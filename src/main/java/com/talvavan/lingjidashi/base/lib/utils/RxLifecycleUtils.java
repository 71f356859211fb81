package com.talvavan.lingjidashi.base.lib.utils;

/**
 * The lifecycle binding ({@link LifecycleTransformers}) under the name several modules import.
 */
public class RxLifecycleUtils extends LifecycleTransformers {
}
