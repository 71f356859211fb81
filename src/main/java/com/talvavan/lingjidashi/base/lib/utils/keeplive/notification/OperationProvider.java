/*
 * Declares builders that return RemoteViews for a notification's small, expanded, heads-up and
 * custom layouts, each filled with the given text.
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive.notification;

import android.widget.RemoteViews;

/**
 * 创建自定义通知栏视图(RemoteViews)
 */
public interface OperationProvider {
    /**
     * Each builder receives only the text to show; any layout or icon choice is left to the
     * implementing class.
     */
    RemoteViews createSmallView(String content);

    RemoteViews createBigView(String content);

    RemoteViews createHeadsUpView(String content);

    RemoteViews createCustomView(String contentText);
}
