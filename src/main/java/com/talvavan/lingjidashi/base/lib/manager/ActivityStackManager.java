/*
 * A singleton over ActivityTracker's activity list, treated as a stack with the newest last. It
 * finds activities by class and finishes those of a class or those above one. Finishing everything
 * is inherited from AppActivityManager.
 */
package com.talvavan.lingjidashi.base.lib.manager;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;

import java.util.LinkedList;

/**
 * 页面栈：应用里活着的页面（ActivityTracker 按创建顺序记录，最后一个在栈顶）
 */
public class ActivityStackManager extends AppActivityManager {

    /**
     * A separate instance from AppActivityManager.getInstance().
     */
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return ActivityTracker.getInstance().getTopActivity();
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public Activity findActivity(Class<?> cls) {
        return ActivityTracker.getInstance().getActivity(cls);
    }

    /** 结束该类型的页面 */
    public void finishActivity(Class<?> cls) {
        // Matches the exact class only; subclasses are skipped because equals is used.
        for (Activity activity : ActivityTracker.getInstance().getActivities()) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /** 结束该类型页面之上的所有页面，回到它 */
    public void finishActivitiesAbove(Class<?> cls) {
        LinkedList<Activity> activities = ActivityTracker.getInstance().getActivities();
        Activity target = findActivity(cls);
        if (target == null) {
            return;
        }
        // Walks from the newest down and stops at the target, which stays open. With entries A, B,
        // C and target A, it finishes C, then B.
        for (int i = activities.size() - 1; i >= 0 && activities.get(i) != target; i--) {
            activities.get(i).finish();
        }
    }

    public void backToActivity(Class<?> cls) {
        finishActivitiesAbove(cls);
    }

    public void finishAllActivity() {
        finishAllActivities();
    }
}
