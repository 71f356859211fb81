/*
 * Every tracking call forwards to AnalyticsHelper with the attached Activity. Event calls use the
 * name AnalyticsHelper.getSimpleClassName gives for the passed object. onPageStart and onPageEnd
 * pass only the page name and do not use the Activity.
 */
package oms.mmc.app.bar;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.app.MMCApplication;
import oms.mmc.util.ExecutorHelper;

/**
 * Activity 基类的统计代理：事件和页面统计转给 AnalyticsHelper。须先 attach。
 */
public class CustomEventImpl {
    private Activity activity;
    /**
     * Created with this object and handed out by getExecutorHelper; nothing here uses it.
     */
    private final ExecutorHelper executorHelper = new ExecutorHelper();

    /**
     * Before attach, the Activity field is null, and that null is what each forwarding call passes
     * to AnalyticsHelper.
     */
    public void attach(Activity activity) {
        this.activity = activity;
    }

    /**
     * The event id comes from obj. The map is passed through as the event's parameters.
     */
    public void onEventWithParams(Object obj, HashMap<String, String> map) {
        AnalyticsHelper.onEventWithMap(activity, AnalyticsHelper.getSimpleClassName(obj), map);
    }

    public void onEventWithName(Object obj, String name) {
        AnalyticsHelper.onEventWithLabel(activity, AnalyticsHelper.getSimpleClassName(obj), name);
    }

    public void onEvent(Object event) {
        AnalyticsHelper.onEvent(activity, AnalyticsHelper.getSimpleClassName(event));
    }

    public ExecutorHelper getExecutorHelper() {
        return executorHelper;
    }

    public MMCApplication getMMCApplication() {
        // Null when not attached, or when the Application is not an MMCApplication, so callers
        // must check.
        Application app = activity == null ? null : activity.getApplication();
        return app instanceof MMCApplication ? (MMCApplication) app : null;
    }

    public void onPageStart(String name) {
        AnalyticsHelper.pageStart(name);
    }

    public void onPageEnd(String name) {
        AnalyticsHelper.pageEnd(name);
    }

    public void onResume() {
        // Forwards the attached Activity's resume to AnalyticsHelper; onPause does the same for
        // pause.
        AnalyticsHelper.onResume(activity);
    }

    public void onPause() {
        AnalyticsHelper.onPause(activity);
    }
}
