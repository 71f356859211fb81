package com.talvavan.lingjidashi.base.lib.utils;

/**
 * 同 {@link RxClickUtils}
 */
public class RxClickUtil extends RxClickUtils {
}
