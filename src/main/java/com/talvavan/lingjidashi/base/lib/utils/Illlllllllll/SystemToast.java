/*
 * Shows plain Android toasts built from the application context, with a one-shot centering flag,
 * and also a centered DToast. Show calls skip a null context, turn resource ids into strings, and
 * run the toast work through runOnMain so it happens on the main thread.
 */
package com.talvavan.lingjidashi.base.lib.utils.Illlllllllll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.dovar.dtoast.DToast;
import com.talvavan.lingjidashi.base.R;

/**
 * 系统toast
 */
public class SystemToast implements ToastApi {
    /**
     * Holds the most recently created system toast.
     */
    private Toast toast;
    /**
     * Set through setCentered and cleared after the next system toast is shown, so it affects only
     * one toast.
     */
    private boolean centered;

    private void showSafe(Context context, String message, int duration) {
        if (context == null) {
            return;
        }

        // The system toast is built from the application context rather than the caller's context.
        Context app = context.getApplicationContext();
        runOnMain(() -> {
            toast = Toast.makeText(app, message, duration);
            if (centered) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
            centered = false;
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            // A new handler on the main looper is made for each call from another thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        }
    }

    @Override
    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    @Override
    public void showCentered(Context context, String str) {
        if (context == null) {
            return;
        }
        // Unlike the system path, this uses the caller's context and always centers, whatever the
        // centered flag holds.
        runOnMain(() -> DToast.make(context)
                .setView(LayoutInflater.from(context).inflate(R.layout.base_toast_view, null))
                .setText(R.id.content, str)
                .setGravity(Gravity.CENTER, 0, 0).show());
    }

    @Override
    public void showShort(Context context, String message) {
        showSafe(context, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showShortRes(Context context, int resId) {
        if (context == null) {
            return;
        }
        showShort(context, context.getResources().getString(resId));
    }

    @Override
    public void showLongRes(Context context, int resId) {
        if (context == null) {
            return;
        }
        showLong(context, context.getResources().getString(resId));
    }

    @Override
    public void showLong(Context context, String message) {
        showSafe(context, message, Toast.LENGTH_LONG);
    }
}
