/*
 * The toast operations a display offers: set a centring flag, show text or a string resource at
 * two urgencies, and show a default-styled text.
 */
package com.talvavan.lingjidashi.base.lib.utils.toast;

import android.content.Context;

public interface ToastDisplay {
  void setCenter(boolean isCenter);

  void showDefault(Context context, String text);

  void showResourceNow(Context context, int id);

  void showResource(Context context, int id);

  void showTextNow(Context context, String text);

  void showText(Context context, String text);
}
