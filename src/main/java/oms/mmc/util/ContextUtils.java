package oms.mmc.util;

import android.content.Context;

/**
 * Whether a context can still show results: null, or an activity that is finishing or destroyed.
 */
public class ContextUtils {

    public static boolean isInvalid(Context context) {
        return context == null || AppHelper.isActivityGone(context);
    }
}
