/*
 * Extends BadgeUtils with the call names modules use: unread badges and top drawables go to
 * BadgeUtils, and container padding goes to StatusBarUtils.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * 控件工具：角标与文字图标即 {@link BadgeUtils} 的（模块引用的另一个名字）
 */
public class ViewUtils extends BadgeUtils {

    /** 未读数角标：0 隐藏，超过 99 显示 99+ */
    public static void showUnreadCount(int count, TextView view) {
        setBadgeCount(count, view);
    }

    public static void setTopDrawable(TextView textView, int resId) {
        setTopResDrawable(textView, resId);
    }

    /** 内容容器顶部留出状态栏高度 */
    public static void adjustContainer(Activity activity, View container) {
        // Replaces the container's top padding with the status bar height.
        StatusBarUtils.setStatusBarPadding(activity, container);
    }
}
