/*
 * Sets up an activity's status bar and tests whether an activity is still alive. Each status-bar
 * entry point (initStatusBar, initActivity, applyStatusBar) leads to the same transparent bar with
 * dark icons. Each alive-check name leads to isFinished. The window helpers size the activity's
 * window as a full-screen or dialog-style page.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 注明：Activity 的状态栏设置与存活判断
 */
public class ActivityUtils {

    /**
     * 透明状态栏、深色状态栏文字
     */
    public static void initStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The window must not be translucent-status and must draw system bar backgrounds;
        // otherwise setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The light-status-bar bit is OR-ed into the current flags so that other system UI flags
        // already set on the decor view are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static boolean isFinished(Activity activity) {
        // A null activity counts as finished, and the null test comes first so the later calls
        // never run on null.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isFinishedOrDestroyed(Activity activity) {
        return isFinished(activity);
    }

    public static boolean isFinishing(Activity activity) {
        return isFinished(activity);
    }

    /** 页面初始化：透明状态栏、深色状态栏文字 */
    public static void initActivity(Activity activity) {
        initStatusBar(activity);
    }

    public static void applyStatusBar(Activity activity) {
        initStatusBar(activity);
    }

    /** 窗口铺满屏幕（弹层式页面自带遮罩区域） */
    public static void applyWindowFlags(Activity activity) {
        // The width and height are set to match parent, so the window covers the whole screen,
        // including the page's own dim area.
        activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /** The dialog window style of an activity (layout and size as {@code BaseDialogActivity}). */
    public static void applyWindowStyle(Activity activity) {
        // Layout is applied before size.
        questionId.setDialogLayout(activity);
        questionId.setDialogSize(activity);
    }
}
