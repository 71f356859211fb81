package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Under the name the master's pages call it; it is {@link RxClickUtils}.
 */
public class RxErrorUtils extends RxClickUtils {
}
