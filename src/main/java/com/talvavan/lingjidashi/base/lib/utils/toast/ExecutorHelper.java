/*
 * Forwards each ToastApi call unchanged, with the same arguments, to one SystemToast held for the
 * life of this instance. It adds no state, threading or queueing of its own.
 */
package com.talvavan.lingjidashi.base.lib.utils.toast;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.utils.Illlllllllll.SystemToast;
import com.talvavan.lingjidashi.base.lib.utils.Illlllllllll.ToastApi;

/**
 * The toast helper ToastUtils2 shows through: hands every call to the system toast, which posts
 * to the main thread itself.
 */
public class ExecutorHelper implements ToastApi {
    /**
     * Created with the helper and never replaced, so what setCentered sets stays with this
     * delegate and a new ExecutorHelper starts with a fresh SystemToast.
     */
    private final ToastApi delegate = new SystemToast();

    @Override
    public void setCentered(boolean centered) {
        delegate.setCentered(centered);
    }

    @Override
    public void showCentered(Context context, String message) {
        delegate.showCentered(context, message);
    }

    @Override
    public void showShort(Context context, String message) {
        delegate.showShort(context, message);
    }

    @Override
    public void showShortRes(Context context, int resId) {
        delegate.showShortRes(context, resId);
    }

    @Override
    public void showLongRes(Context context, int resId) {
        delegate.showLongRes(context, resId);
    }

    @Override
    public void showLong(Context context, String message) {
        delegate.showLong(context, message);
    }
}
