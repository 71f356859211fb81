/*
 * Tracks the app's live activities and offers lookups and bulk-finish helpers over them. It
 * registers lifecycle callbacks on the application once, and each create and destroy event goes
 * into a shared ActivityTracker. The single instance is built lazily through a holder class. The
 * constructor must obtain the tracker before it registers the callbacks, because the callbacks and
 * every query read the same field.
 */
package com.talvavan.lingjidashi.base.lib.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

import java.util.LinkedList;

public class ActivityStack {
    /**
     * Set in the constructor through getActivityTracker. The later getters call that method again
     * only as a guard, and getActivities reads the field directly.
     */
    private ActivityTracker activityStack;

    public static ActivityStack getInstance() {
        return getSharedInstance();
    }

    public static ActivityStack getSharedInstance() {
        return ActivityStack.SingletonHolder.INSTANCE;
    }

    private ActivityTracker getActivityTracker() {
        if (activityStack == null) {
            activityStack = ActivityTracker.getInstance();
        }
        return activityStack;
    }

    /**
     * 栈顶的activity
     */
    public Activity getTopActivity() {
        getActivityTracker();
        return activityStack.getTopActivity();
    }

    /**
     * 栈底的activity
     */
    public Activity getBottomActivity() {
        getActivityTracker();
        return activityStack.getBottomActivity();
    }

    /**
     * 当前的Activities列表
     */
    public LinkedList<Activity> getActivities() {
        return new LinkedList<>(activityStack.getActivities());
    }

    /**
     * 获取指定类型Activity的对象
     */
    public Activity getActivity(Class<?> clazz) {
        getActivityTracker();
        return activityStack.getActivity(clazz);
    }


    /**
     * Runs when SingletonHolder is first initialized, that is on the first getSharedInstance or
     * getInstance call. The application from AppContextHolder is needed at that moment to register
     * the callbacks.
     */
    private ActivityStack() {
        getActivityTracker();
        //要先创建好ActivityTracker对象
        AppContextHolder.getInstance().getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityCreated(@Nullable Activity activity, @Nullable Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                activityStack.onActivityCreated(activity);
            }

            @Override
            public void onActivityDestroyed(@Nullable Activity activity) {
                super.onActivityDestroyed(activity);
                activityStack.onActivityDestroyed(activity);
            }
        });
    }

    /**
     * JVM class initialization makes construction lazy and runs it once, even when several threads
     * ask for the instance together.
     */
    private static final class SingletonHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }


    /** The activity on top (the one showing). */
    public Activity getActivity() {
        return getTopActivity();
    }

    public Activity findActivity(Class<?> clazz) {
        return getActivity(clazz);
    }

    /** Finishes every activity above the last one of the given type (none if it is not open). */
    public void finishActivitiesAbove(Class<?> clazz) {
        LinkedList<Activity> activities = getActivities();
        // Keeps the last matching position. For example, the list [A, B, A, C] with clazz A gives
        // index 2, so only C is finished.
        int index = -1;
        for (int i = 0; i < activities.size(); i++) {
            if (clazz.isInstance(activities.get(i))) {
                index = i;
            }
        }
        if (index < 0) {
            return;
        }
        for (int i = activities.size() - 1; i > index; i--) {
            activities.get(i).finish();
        }
    }

    /** Finishes every open activity of the given type. */
    public void finishActivity(Class<?> clazz) {
        for (Activity activity : getActivities()) {
            if (clazz.isInstance(activity)) {
                activity.finish();
            }
        }
    }
}
