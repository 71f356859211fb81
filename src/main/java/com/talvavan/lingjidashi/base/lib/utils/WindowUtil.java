/*
 * Keeps the window on, shows it over the lock screen and wakes the screen, for pages such as
 * calls; a null activity is ignored.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 通话等页面的窗口设置：亮屏、保持常亮、锁屏时也显示
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    public static void setup(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }
}
