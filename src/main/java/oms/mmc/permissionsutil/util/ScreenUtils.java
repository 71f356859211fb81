/*
 * Reads the screen width and converts dp to pixels from the context's display metrics.
 */
package oms.mmc.permissionsutil.util;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算。
 */
public class ScreenUtils {

    /** 屏幕宽度（像素）。 */
    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dp2px(Context context, float dp) {
        // Unrounded float result: for example, 10dp at density 2.75 gives 27.5.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
