/*
 * A main-thread Handler whose dispatchMessage checks the activity before each message or posted
 * runnable.
 */
package com.talvavan.lingjidashi.base.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 绑定页面的主线程 Handler：页面已关闭或销毁时，投递的任务不再执行；不持有页面本身
 */
public class ActivityHandler extends Handler {

    private final WeakReference<Activity> activity;

    public ActivityHandler(Activity activity) {
        // The main looper is fixed, so the handler can be built on any thread.
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void dispatchMessage(Message msg) {
        Activity act = activity.get();
        // Messages that reach a finishing or destroyed activity are discarded, not retried.
        if (act == null || act.isFinishing() || act.isDestroyed()) {
            return;
        }
        super.dispatchMessage(msg);
    }
}
