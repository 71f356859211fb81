/*
 * Converts dp to pixels with the display density, and reads screen, status-bar, navigation-bar and
 * visible-window heights. Every dp overload ends in the float dp2px. The system bar sizes come
 * from the platform's own dimen resources by name.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * 注明：尺寸换算与屏幕尺寸工具类
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values, for
        // example 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Uses the platform's "status_bar_height" dimen; the result is 0 if the resource is not
        // found.
        return getDimenByName(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getDimenByName(context, "navigation_bar_height");
    }

    /**
     * 内容区顶部可用的起点：状态栏高度
     */
    public static int getTopSpaceHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /**
     * 窗口可见区域的高度（软键盘弹出时变小）
     */
    public static int getVisibleHeight(Activity activity) {
        Rect rect = new Rect();
        // The visible display frame leaves out parts covered by system windows, so with the soft
        // keyboard up the height is smaller than the screen height.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    private static int getDimenByName(Context context, String name) {
        // Looks up the resource in the "android" package; getIdentifier returns 0 when the name is
        // missing, and that case gives 0 pixels.
        int resId = context.getResources().getIdentifier(name, "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
