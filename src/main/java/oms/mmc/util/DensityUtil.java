/*
 * Two names for the same dp-to-pixel conversion, both delegating to AppHelper.dpToPx.
 */
package oms.mmc.util;

import android.content.Context;

/**
 * dp to pixels.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return AppHelper.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return AppHelper.dpToPx(context, dp);
    }
}
