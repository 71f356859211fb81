package com.talvavan.lingjidashi.base.lib.utils;

/**
 * 同 {@link ToastUtils}
 */
public class ToastUtil extends ToastUtils {
}
