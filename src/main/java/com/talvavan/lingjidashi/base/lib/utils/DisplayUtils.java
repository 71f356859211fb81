package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;

/**
 * Sizes of dialogs on the screen.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** A centred dialog is at most 90% of the screen width (as the other centred dialogs are). */
    public static int getMaxDialogWidth(Context context) {
        return (int) (DensityUtils.getScreenWidth(context) * 0.9);
    }
}
