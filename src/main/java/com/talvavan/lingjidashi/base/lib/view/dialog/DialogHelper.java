/*
 * Decides whether to show the notification-permission prompt and shows it: the prompt is due only
 * when notifications are off according to NotifyCache and the daily check in DashiBaseSettings
 * passes. Teachers get TeacherNotificationPermissionDialog; everyone else gets
 * NotificationPermissionDialog2 after today is recorded. show, showLoading and showDialog all
 * route to showIfNeeded, while showOnPreviousActivity targets the next-to-last activity in
 * ActivityStack. Each show method returns true exactly when it opened a dialog.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.user.UserManager;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyCache;

import java.util.LinkedList;

public class DialogHelper {

    /**
     * 通知弹窗
     */
    public static boolean showIfNeeded(FragmentActivity activity){
        if(isNotifyNeeded()) {
            if(UserManager.getInstance().isTeacher()){
                TeacherNotificationPermissionDialog.show(activity);
            }else {
                DashiBaseSettings.recordNotifyOperateToday();
                NotificationPermissionDialog2.showIn(activity, activity);
            }
            return true;
        }else{
            return false;
        }
    }

    /** The notification prompt, when it is due (the form the topic and live screens call). */
    public static boolean show(FragmentActivity activity) {
        return showIfNeeded(activity);
    }

    /** The helper keeps no dialog state between screens, so there is nothing to clear. */
    public static void reset() {
    }

    public static boolean showOnPreviousActivity(){
        LinkedList<Activity> list = ActivityStack.getInstance().getActivities();
        LifecycleOwner lifecycleOwner = null;
        // With fewer than two activities, or when the next-to-last one is not a FragmentActivity,
        // nothing is shown and false is returned; with a list of [A, B] the dialog goes on A.
        if(list.size() >= 2){
            Activity previousActivity = list.get(list.size() - 2);
            if(previousActivity instanceof FragmentActivity){
                // The cast holds because the androidx FragmentActivity implements LifecycleOwner.
                lifecycleOwner = (LifecycleOwner) previousActivity;
                // Needs both the operate check and the daily check; when both pass,
                // recharge-minute is switched off and today is recorded before the dialog is
                // shown.
                if(DashiBaseSettings.isNotifyOperateDue() && isNotifyNeeded()) {
                    DashiBaseSettings.setRechargeMinuteEnabled(false);
                    DashiBaseSettings.recordNotifyOperateToday();
                    NotificationPermissionDialog2.showIn(previousActivity, lifecycleOwner);
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isNotifyNeeded(){
        return !NotifyCache.getInstance().isNotifyEnabled() && DashiBaseSettings.isNotifyDayDue();
    }

    /** After a follow: the notification prompt, when it is due (the form the master's page calls). */
    public static boolean showLoading(FragmentActivity activity) {
        return showIfNeeded(activity);
    }

    public static boolean showDialog(FragmentActivity activity) {
        return showIfNeeded(activity);
    }

    public static void clear() {
        reset();
    }
}
