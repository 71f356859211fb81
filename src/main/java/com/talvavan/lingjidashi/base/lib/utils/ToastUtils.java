/*
 * Adds extra method names over ToastUtils2's showToast for string messages and resource ids; every
 * method ends in showToast with the same context and argument.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;

/**
 * 同 {@link ToastUtils2}
 */
public class ToastUtils extends ToastUtils2 {

    public static void show(Context context, String str) {
        showToast(context, str);
    }

    public static void showMessage(Context context, String str) {
        showToast(context, str);
    }

    /**
     * An int argument resolves to this overload and is treated as a string resource id, not as
     * text.
     */
    public static void show(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showText(Context context, String str) {
        show(context, str);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }
}
