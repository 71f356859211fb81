/*
 * A single floating overlay window shows a running log, newest line first. Callers use log from
 * any thread. Off the main thread the call is posted to the main Looper, so the views are only
 * touched there. The first log call builds and attaches the window. hide detaches it but keeps the
 * text, so the next log call rebuilds the window with the full history.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import oms.mmc.R;

public class FloatLogWindow {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View rootView;

    /**
     * Holds every line logged so far; it is never cleared, and hide leaves it as it is.
     */
    private String logText = "";
    private TextView logView;

    /**
     * Bound to the main Looper, so posted work runs on the main thread's queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each line is put in front of the text, so "a\n" followed by "b" becomes "b\na\n".
     */
    private void appendLog(Context context, String text) {
        // When the window is not yet attached, the given text is buffered and the window is
        // created showing it.
        if (!(rootView == null || layoutParams == null || windowManager == null)) {
            logText = text + "\n" + logText;
            logView.setText(logText);
            windowManager.updateViewLayout(rootView, layoutParams);
        } else {
            logText = text + "\n" + logText;
            createView(context);
        }
    }


    public void log(final Context context, final String text) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Uses the application context, since the posted work may run after the
                    // caller's context is gone.
                    appendLog(context.getApplicationContext(), text);
                }
            });
        } else {
            appendLog(context, text);
        }

    }

    /**
     * Clearing all three references makes the next appendLog take the create branch again.
     */
    public void hide() {
        if (windowManager != null && rootView != null) {
            windowManager.removeView(rootView);
            windowManager = null;
            layoutParams = null;
            rootView = null;
        }
    }

    /**
     * Does nothing while all three references are set, so repeated calls add the window only once.
     */
    public void createView(Context context) {
        if (windowManager == null || layoutParams == null || rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.log_window_view, null);
            logView = rootView.findViewById(R.id.tv_log);
            logView.setText(logText);
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            // Android O and later require the application overlay type; either type needs the
            // draw-over-other-apps permission, or addView fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // Not touchable and not focusable, so touches and key input pass through to whatever
            // lies beneath the full-screen log.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            layoutParams.gravity = Gravity.TOP;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowManager.addView(rootView, layoutParams);
        }
    }

    private FloatLogWindow() {

    }

    public static FloatLogWindow getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * INSTANCE is created once, when getInstance first loads this holder class.
     */
    private static class SingletonHolder {
        private static final FloatLogWindow INSTANCE = new FloatLogWindow();
    }
}
