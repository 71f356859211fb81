/*
 * Shows plain text toasts with the platform Toast: LENGTH_LONG for the "Now" methods and
 * LENGTH_SHORT for the others. Each runs on the main thread with the application context.
 * setCenter sets a one-shot flag that centres only the next platform toast, after which it resets.
 * showDefault instead builds a centred DToast from the base_toast_view layout and ignores the
 * flag.
 */
package com.talvavan.lingjidashi.base.lib.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.dovar.dtoast.DToast;
import com.talvavan.lingjidashi.base.R;

public class NativeToastDisplay implements ToastDisplay {

  /**
   * Read and cleared only when a platform toast is actually shown on the main thread. With two
   * toasts queued after setCenter(true), only the first is centred.
   */
  private boolean center;
  private Toast toast;

  public NativeToastDisplay() {

  }

  @Override public void setCenter(boolean center) {
    this.center = center;
  }

  @Override public void showDefault(Context context, final String text) {
    if (context == null) {
      return;
    }
    // Does not touch the center flag, so a pending setCenter(true) still applies to the next
    // showText or showTextNow.
    runOnMainThread(new Runnable() {
      @Override public void run() {
        DToast
                .make(context)
                .setView(LayoutInflater.from(context).inflate(R.layout.base_toast_view, null))
                .setText(R.id.content, text)
                .setGravity(Gravity.CENTER, 0, 0)
                .show();
      }
    });
  }

  @Override public void showResourceNow(Context context, int id) {
    if (context == null) {
      return;
    }
    // The null check must come first because getResources() is called on the context here.
    showTextNow(context, context.getResources().getString(id));
  }

  @Override public void showResource(Context context, int id) {
    if (context == null) {
      return;
    }
    showText(context, context.getResources().getString(id));
  }

  @Override public void showTextNow(Context activity, String text) {
    showToastAsync(activity, text, Toast.LENGTH_LONG);
  }

  @Override public void showText(Context context, String text) {
    showToastAsync(context, text, Toast.LENGTH_SHORT);
  }

  private void showToastAsync(final Context context, final String text, final int duration) {
    if (context == null) {
      return;
    }
    // Captured before posting so the queued runnable holds the application context and not a
    // possibly short-lived activity.
    final Context appContext = context.getApplicationContext();
    runOnMainThread(new Runnable() {
      @Override public void run() {
        showToastNow(appContext, text, duration);
      }
    });
  }

  private void showToastNow(Context context, String text, int duration) {
    // always use a new Toast
    toast = Toast.makeText(context, text, duration);
    // Applied only when set. Otherwise the platform's default toast position is kept.
    if (center) {
      toast.setGravity(Gravity.CENTER, 0, 0);
    }
    toast.show();
    // reset flag
    center = false;
  }

  private void runOnMainThread(Runnable runnable) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      runnable.run();
    } else {
      // A new Handler is made for each background call; posting to any main-looper Handler reaches
      // the same queue.
      Handler mainHandler = new Handler(Looper.getMainLooper());
      mainHandler.post(runnable);
    }
  }
}
