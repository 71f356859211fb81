/*
 * Static fallback for showDefault that takes a display, context and text, and does nothing.
 */
package com.talvavan.lingjidashi.base.lib.utils.toast;

import android.content.Context;

public final class ToastDisplayDefaults {

  public static void showDefault(ToastDisplay toastDisplay, Context context, String text) {
    // Intentionally does nothing.
  }
}
