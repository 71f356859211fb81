/*
 * Decides whether to show a notification permission dialog, either on the given activity or on the
 * second-to-last tracked activity. Both paths first need keep-alive not running and the prefs to
 * report the prompt as due. The previous-activity path also needs the notify flag and a
 * FragmentActivity. Each path returns true only when a dialog was shown.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;
import com.talvavan.lingjidashi.base.lib.base.AppPrefs;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.keepalive.KeepAliveManager;

import java.util.LinkedList;

/**
 * 通知权限弹窗管理帮助类
 */
public class NotificationPromptHelper {

    /**
     * 展示通知权限设置弹窗
     *
     * @param activity 当前Activity
     */
    public static boolean showNotificationPrompt(FragmentActivity activity) {
        if (shouldShowNotificationPrompt()) {
            // With the test URL pref set, a different dialog is shown and markNotifyOperateToday
            // is not called.
            if (AppConfig.getPrefs().isAppTestUrl()) {
                TeacherNotificationPermissionDialog.show(activity);
                return true;
            } else {
                AppPrefs.markNotifyOperateToday();
                NotificationPermissionDialog.show(activity, activity);
                return true;
            }
        }

        return false;
    }

    /**
     * 展示倒数第二个Activity的通知弹窗
     */
    public static boolean showPromptForPreviousActivity() {
        LinkedList<Activity> activities = ActivityTracker.getInstance().getActivities();
        // With fewer than two tracked activities, nothing is shown and false is returned.
        if (activities.size() >= 2) {
            Activity preActivity = activities.get(activities.size() - 2);
            if (preActivity instanceof FragmentActivity && AppPrefs.isNotifyShow() && shouldShowNotificationPrompt()) {
                AppPrefs.setRechargeMinuteVisible(false);
                AppPrefs.markNotifyOperateToday();
                // The instanceof FragmentActivity check above is what allows this cast to
                // LifecycleOwner.
                NotificationPermissionDialog.show(preActivity, (LifecycleOwner) preActivity);
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否应该弹窗
     *
     * @return true为需要弹窗
     */
    private static boolean shouldShowNotificationPrompt() {
        return !KeepAliveManager.getInstance().isKeepAliveRunning()
                && AppPrefs.isNotifyOperateDue();
    }

}
