/*
 * Keeps an application-wide record of live activities, oldest first, and closes them by instance,
 * by class, by position or all at once. The single instance is built on the first getInstance
 * call. Its constructor seeds the stack from the base ActivityTracker and then registers lifecycle
 * callbacks, so creation pushes an entry and destruction removes it. The finish methods remove the
 * entry themselves before calling finish(), so the later destroy callback's removal is then a
 * no-op.
 */
package com.talvavan.lingjidashi.base.lib.activity2;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

public class ActivityStack {

    /**
     * Created lazily by the first push, so it stays null until some activity has been recorded;
     * the readers that check for null then return null or do nothing.
     */
    private Stack<Activity> activities;

    private ActivityStack() {
        // Fed from the activity lifecycle, as the class comment asks; nothing else pushes.
        android.app.Application app = com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder.getInstance().getApplication();
        // Activities opened before this first use are taken from the base tracker that starts with the app.
        for (Activity open : com.talvavan.lingjidashi.base.lib.activity.ActivityTracker.getInstance().getActivities()) {
            // Seeding runs before the callbacks are registered, so activities already open at
            // first use sit at the bottom, in the tracker's iteration order.
            pushActivity(open);
        }
        if (app != null) {
            app.registerActivityLifecycleCallbacks(new com.talvavan.lingjidashi.base.lib.activity.ActivityLifecycleCallbacksAdapter() {
                @Override
                public void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) {
                    pushActivity(activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // The guard stops a destroy that arrives before any push from reaching the
                    // null stack.
                    if (activities != null) {
                        removeActivity(activity);
                    }
                }
            });
        }
    }

    public static ActivityStack getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void pushActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    public Activity getFirstActivity() {
        try {
            // Both the null and the empty case end in the catch: a null stack fails on
            // dereference, and an empty one throws NoSuchElementException. Either way the caller
            // gets null, and getLastActivity behaves the same.
            return activities.firstElement();

        } catch (Exception e) {
            return null;
        }
    }

    public Activity getLastActivity() {
        try {
            return activities.lastElement();

        } catch (Exception e) {
            return null;
        }
    }

    public Stack<Activity> getActivities() {
        return activities;
    }

    public Activity findActivity(Class<?> cls) {
        if (activities == null) {
            return null;
        }
        for (Activity aty : activities) {
            // Matches the exact class, so a subclass instance does not count; with several
            // instances, the oldest one is returned.
            if (aty.getClass().equals(cls)) {
                return aty;
            }
        }
        return null;
    }

    public void finishAllActivities() {
        int size = activities.size();

        // finish() only asks the activity to close and the destroy callbacks come afterwards, so
        // the indices stay valid during the loop and clear() empties the stack at once.
        for (int i = 0; i < size; i++) {
            if (activities.get(i) != null) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }

    /**
     * 结束栈中第一个属于该类的 Activity
     */
    public void finishLastActivity(Class<?> c) {
        // Walks from the oldest entry, so the match that gets finished is the lowest one in the
        // stack.
        for (Activity activity : activities) {
            if (activity.getClass().equals(c)) {
                finishActivity(activity);
                // The break is required because finishActivity removes from the stack being
                // iterated, and continuing this for-each would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束栈顶的 Activity
     */
    public void finishAllActivitiesAboveLast(){
        try {
            // On an empty or null stack the exception is printed and nothing else happens.
            finishActivity(activities.lastElement());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void finishActivitiesAbove(Class<?> cls) {
        // Without a match the downward loop would never break and would finish every activity, so
        // the method returns early instead.
        if (ActivityStack.getInstance().findActivity(cls) == null) {
            return;
        }

        int size = activities.size();
        // Walks from the top, and removing the entry at index i leaves lower indices unchanged.
        // Example: stack A, B, C, D with cls B finishes D, then C, stops at B and leaves A, B.
        for (int i = size - 1; i >= 0; i--) {
            Activity activity = activities.get(i);

            if (activity.getClass().equals(cls)) {
                break;

            } else {
                finishActivity(activity);
            }
        }
    }

    /**
     * The context argument is not read, and any exception from finishAllActivities is swallowed.
     */
    public void finishAll(Context context) {
        try {
            finishAllActivities();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first initialized, which is the
     * first getInstance call, and the JVM's class-initialization locking runs that only once.
     */
    private static class SingletonHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }

    /** The newest activity on the stack, null when none. */
    public Activity getTopActivity() {
        return getLastActivity();
    }

    /** Finishes every instance of the class on the stack. */
    public void finishActivity(Class<?> cls) {
        if (activities == null) {
            return;
        }
        // Iterates over a copy so that finishActivity can remove entries from the live stack
        // without breaking the loop.
        for (Activity activity : new java.util.ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
