/*
 * Shows appended log text in a full-screen, translucent overlay window that ignores touches and
 * focus. A single lazily created instance keeps all text appended so far, newest line first.
 * append opens the overlay on demand, show inflates the layout and adds it to the window manager,
 * and hide removes it while keeping the text. The window manager, parameters and view are set and
 * cleared together; a null in any of them means the window is not showing.
 */
package com.evtelin.sdk.core.log;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.liba_datapick.R;
import com.evtelin.sdk.core.context.ContextProvider;

public class LogWindow {
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private View imageDialog;
    private TextView logView;

    /**
     * Every line passed to append, newest first and separated by newlines. It survives hide, so
     * the next show restores the history.
     */
    private String cacheDirty = "";

    public static LogWindow getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final LogWindow INSTANCE = new LogWindow();
    }

    private LogWindow() {
    }

    public void append(String log) {
        // When the overlay is not showing, the line is cached and the call shows it with the full
        // history.
        if (imageDialog == null || params == null || windowManager == null) {
            cacheDirty = log + "\n" + cacheDirty;
            show();
        } else {
            // Prepending puts the newest line at the top of the view.
            cacheDirty = log + "\n" + cacheDirty;
            logView.setText(cacheDirty);
            windowManager.updateViewLayout(imageDialog, params);
        }
    }

    public void hide() {
        if (windowManager != null && imageDialog != null) {
            windowManager.removeView(imageDialog);
            // Clearing these lets the next show build a fresh view and parameters.
            windowManager = null;
            params = null;
            imageDialog = null;
        }
    }

    public void show() {
        // Already showing; adding the same view again would make the window manager throw.
        if (windowManager != null && params != null && imageDialog != null) {
            return;
        }
        Context context = ContextProvider.getInstance().getContext();
        imageDialog = LayoutInflater.from(context).inflate(R.layout.log_window_view, null);
        logView = imageDialog.findViewById(R.id.tv_log);
        logView.setText(cacheDirty);
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // From API 26, apps must use the application-overlay type for such windows; older versions
        // use the system-alert type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not touchable and not focusable, so touches and key input pass through to whatever is
        // underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.gravity = Gravity.TOP;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.addView(imageDialog, params);
    }
}
