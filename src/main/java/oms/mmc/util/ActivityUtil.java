package oms.mmc.util;

import android.content.Context;

/**
 * Whether an activity can still show anything.
 */
public class ActivityUtil {

    public static boolean isActivityGone(Context context) {
        return AppHelper.isActivityGone(context);
    }

    public static boolean isInvalid(Context context) {
        return AppHelper.isActivityGone(context);
    }
}
