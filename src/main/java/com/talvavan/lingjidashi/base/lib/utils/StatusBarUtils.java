package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 注明：状态栏工具：透明状态栏（内容延伸到状态栏下）、状态栏文字深浅、给控件留出状态栏高度
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }

    /**
     * 状态栏透明，页面内容从屏幕顶端开始
     */
    /** Content drawn under a transparent status bar. */
    public static void setImmersive(Activity activity) {
        setTransparent(activity);
    }

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void translucentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    /**
     * 浅色状态栏：深色文字图标
     */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarLight(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarTextDark(Activity activity) {
        setLightMode(activity);
    }

    /**
     * 深色状态栏：浅色文字图标
     */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarDark(Activity activity) {
        setDarkMode(activity);
    }

    public static void setStatusBarTextLight(Activity activity) {
        setDarkMode(activity);
    }

    /**
     * 占位控件的高度设为状态栏高度
     */
    public static void setStatusBarView(Activity activity, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = getStatusBarHeight(activity);
            view.setLayoutParams(lp);
        }
    }

    /**
     * 控件顶部留出状态栏高度
     */
    public static void setStatusBarPadding(Activity activity, View view) {
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(activity), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setTitlePadding(Context context, View view) {
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
    }

    /** 同 {@link #setTransparent}：页面内容从屏幕顶端开始 */
    public static void initStatusBar(Activity activity) {
        setTransparent(activity);
    }

    /** 占位控件（假状态栏）的高度设为状态栏高度 */
    public static void setFakeStatusBar(Activity activity, View view) {
        setStatusBarView(activity, view);
    }

    /** The home screens' status bar: transparent, the content starts at the top of the screen. */
    public static void init(Activity activity) {
        setTransparent(activity);
    }

    /** The default status bar: light, with dark text and icons. */
    public static void setStatusBarDefault(Activity activity) {
        setLightMode(activity);
    }

    /** The pages' usual status bar: content under a transparent bar, dark icons. */
    public static void setupStatusBar(Activity activity) {
        setTransparent(activity);
        setLightMode(activity);
    }

    // The forms the ucenter pages call: the view gets the status bar's height as top padding (or
    // loses it again).

    public static void adaptStatusBar(Activity activity, View view) {
        setStatusBarPadding(activity, view);
    }

    public static void fitStatusBar(Activity activity, View view) {
        setStatusBarPadding(activity, view);
    }

    public static void fitStatusBarPadding(Activity activity, View view) {
        setStatusBarPadding(activity, view);
    }

    public static void addStatusBarPadding(Activity activity, View view) {
        setStatusBarPadding(activity, view);
    }

    public static void setPaddingTop(Activity activity, View view) {
        setStatusBarPadding(activity, view);
    }

    public static void removeStatusBarPadding(View view) {
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void clearPaddingTop(View view) {
        removeStatusBarPadding(view);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    /** Makes view as tall as the status bar, so the page's top colour shows under it. */
    public static void setTopViewBg(Activity activity, View view) {
        setStatusBarView(activity, view);
    }
}
