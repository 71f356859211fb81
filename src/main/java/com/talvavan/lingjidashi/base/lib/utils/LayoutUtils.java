package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.view.View;

/**
 * Layout helpers the master's centre calls.
 */
public class LayoutUtils {

    /** A top bar drawn under a transparent status bar gets its height as top padding. */
    public static void adaptTopView(Activity activity, View view) {
        if (view != null) {
            StatusBarUtils.setStatusBarPadding(activity, view);
        }
    }
}
