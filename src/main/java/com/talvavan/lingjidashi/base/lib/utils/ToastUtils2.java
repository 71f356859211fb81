/*
 * Static facade that sends every toast request to one shared ToastApi, created as an
 * ExecutorHelper when the class loads. String messages are shown as short or long toasts, with
 * null replaced by an empty string first. Resource ids are passed straight through. Many public
 * methods are plain aliases whose only job is to call showToast.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.utils.toast.ExecutorHelper;
import com.talvavan.lingjidashi.base.lib.utils.Illlllllllll.ToastApi;

public class ToastUtils2
{
    /**
     * Shared by every call in this class, and set once in the static block below.
     */
    private static ToastApi toastHelper;
    static {
        toastHelper = new ExecutorHelper();
    }
    /**
     * A null message becomes "" before it reaches the helper, so the helper never receives null
     * from this method.
     */
    public static void showToast(Context context, String str) {
        String outStr = str;
        if (str == null) {
            outStr = "";
        }
        toastHelper.showShort(context,outStr);
    }

    /** A success message (the plain toast). */
    /** A text toast (the form the FM screens call). */
    public static void showToastMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showSuccessToast(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showToast(Context context, int resId) {
        toastHelper.showShortRes(context,resId);
    }

    /**
     * Calls cancelToast first, which only switches the helper to centered mode, and then shows a
     * long toast.
     */
    public static void showNewToast(Context context, String str)
    {
        cancelToast();
        showLongToast(context, str);
    }

    public static void showNewToast(Context context, int resId)
    {
        cancelToast();
        showLongToast(context, resId);
    }

    public static void showLongToast(Context context, String str) {
        String outStr = str;
        if (str == null) {
            outStr = "";
        }
        toastHelper.showLong(context,outStr);
    }

    public static void showLongToast(Context context, int resId) {
        toastHelper.showLongRes(context,resId);
    }

    /**
     * The message goes to the helper unchanged, so here, unlike the other string methods, a null
     * is not replaced with "".
     */
    public static void showCustomToast(Context context, String msg) {
        toastHelper.showCentered(context,msg);
    }

    /**
     * It only calls setCentered(true) on the shared helper and does not itself dismiss any toast.
     */
    private static void cancelToast() {
        toastHelper.setCentered(true);
    }

    public static void show(Context context, String str) {
        showToast(context, str);
    }

    public static void showMessage(Context context, String str) {
        showToast(context, str);
    }

    public static void showToastText(Context context, String str) {
        showToast(context, str);
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showMessageRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void show(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showResToast(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showErrorToast(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showTip(Context context, int resId) {
        showToast(context, resId);
    }
}
