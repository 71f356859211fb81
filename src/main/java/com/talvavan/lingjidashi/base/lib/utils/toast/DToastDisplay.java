/*
 * Shows toasts through the DToast library using the base_toast_view layout, always centred. Every
 * show method drops a null context, resolves the text, and then runs on the main thread, inline
 * when already there and otherwise posted through a lazily created main-looper Handler. The "Now"
 * variants end in the toast's Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() call and the others end in
 * show(). setCenter has no effect, and showDefault hands off to ToastDisplayDefaults, which does
 * nothing.
 */
package com.talvavan.lingjidashi.base.lib.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.dovar.dtoast.DToast;
import com.dovar.dtoast.inner.IToast;
import com.talvavan.lingjidashi.base.R;

public class DToastDisplay implements ToastDisplay {

  /**
   * Null until the first call made off the main thread, then reused for later posts.
   */
  private Handler mainHandler;

  public DToastDisplay() {

  }

  @Override public void setCenter(boolean center) {

  }

  @Override public void showDefault(Context context, String text) {
    ToastDisplayDefaults.showDefault(this, context, text);
  }

  @Override public void showResourceNow(Context context, int id) {
    if (context == null) {
      return;
    }
    postShowNow(context, context.getString(id));
  }

  @Override public void showResource(Context context, int id) {
    if (context == null) {
      return;
    }
    // Resolves the string on the calling thread before switching threads.
    showCentered(context, context.getString(id));
  }

  @Override public void showTextNow(Context context, String text) {
    if (context == null) {
      return;
    }
    postShowNow(context, text);
  }

  @Override public void showText(Context context, String text) {
    if (context == null) {
      return;
    }
    showCentered(context, text);
  }

  private void postShowNow(final Context context, final String text) {
    runOnMainThread(new Runnable() {
      @Override public void run() {
        //noinspection ConstantConditions
        showNow(context, text);
      }
    });
  }

  private void showCentered(final Context context, final String text) {
    runOnMainThread(new Runnable() {
      @Override public void run() {
        //noinspection ConstantConditions
        displayToast(context, text);
      }
    });
  }

  private IToast createToast(Context context, String text) {
    // A new toast and view are built each time. The text goes into the layout's R.id.content view,
    // and centre gravity is fixed whatever setCenter was given.
    return DToast
            .make(context)
            .setView(LayoutInflater.from(context).inflate(R.layout.base_toast_view, null))
            .setText(R.id.content, text)
            .setGravity(Gravity.CENTER, 0, 0);
  }

  private void showNow(Context context, String text) {
    createToast(context, text).Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();
  }

  private void displayToast(Context context, String text) {
    createToast(context, text).show();
  }

  private void runOnMainThread(Runnable runnable) {
    // Compares against the main looper's thread, so calls from the UI thread show at once and are
    // not delayed a frame.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      runnable.run();
    } else {
      // Created lazily and kept, so repeated background calls share one Handler.
      if (mainHandler == null) {
        mainHandler = new Handler(Looper.getMainLooper());
      }
      mainHandler.post(runnable);
    }
  }
}
