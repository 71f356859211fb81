/*
 * Common toast contract implemented by CustomToast and SystemToast. It offers string and
 * resource-id variants for short and long display, plus a centering switch.
 */
package com.talvavan.lingjidashi.base.lib.utils.Illlllllllll;

import android.content.Context;

/**
 * Toast 统一接口
 */
public interface ToastApi {
    void setCentered(boolean centered);

    void showCentered(Context context, String message);

    void showShort(Context context, String message);

    void showShortRes(Context context, int resId);

    void showLongRes(Context context, int resId);

    void showLong(Context context, String message);
}
