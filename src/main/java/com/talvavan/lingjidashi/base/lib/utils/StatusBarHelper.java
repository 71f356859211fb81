package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * The status-bar helpers of {@link StatusBarUtils} under the names their callers use.
 */
public class StatusBarHelper extends StatusBarUtils {

    /** Content under a transparent status bar. */
    public static void applyImmersive(Activity activity) {
        setTransparent(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setTransparent(activity);
    }

    /** Dark status-bar icons (for light pages). */
    public static void applyStatusBarMode(Activity activity) {
        setLightMode(activity);
    }

    /** A light grey status bar with dark icons. */
    public static void setGrayStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.parseColor("#F5F5F5"));
        setLightMode(activity);
    }

    /** Moves the page's top layout below the status bar. */
    public static void adjustTopLayout(Activity activity, View topLayout) {
        setStatusBarPadding(activity, topLayout);
    }
}
