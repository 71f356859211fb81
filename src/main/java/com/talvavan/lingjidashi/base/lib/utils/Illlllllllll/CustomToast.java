/*
 * Shows toasts through DToast using a custom layout that is always centered, and always does so on
 * the main thread. Each show method returns early on a null context and resolves resource ids to
 * strings. It then hands the build-and-show step to runOnMain, which runs it inline on the main
 * thread or posts it there. Short variants end in show() and long variants in showLong().
 */
package com.talvavan.lingjidashi.base.lib.utils.Illlllllllll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.dovar.dtoast.DToast;
import com.dovar.dtoast.inner.IToast;
import com.talvavan.lingjidashi.base.R;

/**
 * 自定义toast
 */
public class CustomToast implements ToastApi {
    /**
     * Created lazily on the first call made off the main thread, then reused for later posts.
     */
    private Handler mainHandler;

    private void postCentered(Context context, String message) {
        runOnMain(() -> displayCentered(context, message));
    }

    private void postShow(Context context, String message) {
        runOnMain(() -> showBuilt(context, message));
    }

    /**
     * Inflates base_toast_view with no parent, writes the message into its content view and
     * centers it. Both display paths build their toast here.
     */
    private IToast buildCentered(Context context, String message) {
        return DToast.make(context)
                .setView(LayoutInflater.from(context).inflate(R.layout.base_toast_view, null))
                .setText(R.id.content, message)
                .setGravity(Gravity.CENTER, 0, 0);
    }

    private void displayCentered(Context context, String message) {
        buildCentered(context, message).showLong();
    }

    private void showBuilt(Context context, String message) {
        buildCentered(context, message).show();
    }

    private void runOnMain(Runnable runnable) {
        // Runs immediately when already on the main thread, so a call from there shows the toast
        // before returning.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    @Override
    public void setCentered(boolean centered) {
    }

    @Override
    public void showCentered(Context context, String str) {
        // Passes itself, the context and the message to ExecutorHelper instead of building a toast
        // here.
        ExecutorHelper.show(this, context, str);
    }

    @Override
    public void showShort(Context context, String message) {
        if (context == null) {
            return;
        }
        postShow(context, message);
    }

    @Override
    public void showShortRes(Context context, int resId) {
        if (context == null) {
            return;
        }
        postShow(context, context.getString(resId));
    }

    @Override
    public void showLongRes(Context context, int resId) {
        if (context == null) {
            return;
        }
        postCentered(context, context.getString(resId));
    }

    @Override
    public void showLong(Context context, String message) {
        if (context == null) {
            return;
        }
        postCentered(context, message);
    }
}
