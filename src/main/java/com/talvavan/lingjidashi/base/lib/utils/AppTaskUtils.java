/*
 * Detects whether this app's package is in the foreground and, if it is not, brings one of its
 * tasks back to the front. bringAppToFront first calls isAppInBackground and stops when it returns
 * false. Both methods choose a different ActivityManager query by SDK level: older releases read
 * the running tasks, and newer ones read the running processes or the app's own tasks.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * 应用任务工具类
 */
public class AppTaskUtils {
    /**
     * Return whether this application run in background
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // KITKAT_WATCH is API 20, so API 21 and above scan the process list, while API 19 reads
        // the top task.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only processes at foreground importance count. Any such process listing this
                // package makes the app foreground; with no match the method falls through to
                // return true.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String pkgName : appProcess.pkgList) {
                        if (pkgName.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            // Only the single most recent task is checked, by comparing its top activity's package
            // with this app's.
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.getPackageName().equals(context.getPackageName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * app 回到前台
     *
     * @param context 上下文
     */
    public static void bringAppToFront(Context context) {
        // Nothing is moved when the app is already visible.
        if (!isAppInBackground(context)) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // There are three paths: API 23 and up, API 21 to 22, and below 21. For example, API 22
        // takes the AppTask branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
                for (ActivityManager.AppTask task : appTaskList) {
                    ComponentName component = task.getTaskInfo().baseIntent.getComponent();
                    if (component.getPackageName().equals(context.getPackageName())) {
                        task.moveToFront();
                        return;
                    }
                }
            } else {
                // Checks the two most recent tasks and skips any whose base activity class name
                // contains the CallActivity name. The first remaining task of this package is
                // moved to front together with home.
                List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(2);
                for (ActivityManager.RunningTaskInfo task : taskList) {
                    if (task.baseActivity.getClassName().contains("com.lanvovo.dashi.call.main.CallActivity")) {
                        continue;
                    }
                    if (task.baseActivity.getPackageName().equals(context.getPackageName())) {
                        am.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                        return;
                    }
                }
            }
        } else {
            List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
            for (ActivityManager.AppTask task : appTaskList) {
                ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
                // A task is moved to front when it has no top activity or its top activity is in
                // this package. There is no return, so every such task is moved, in list order.
                if (taskInfo.topActivity != null
                        && !taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    continue;
                }
                task.moveToFront();
            }
        }
    }

}
