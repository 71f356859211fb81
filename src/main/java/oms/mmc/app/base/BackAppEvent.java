/*
 * Forwards to AnalyticsHelper using the Activity stored by onCreate. The id for events is the name
 * AnalyticsHelper.getSimpleClassName gives for the passed object. Despite its name, trackPage
 * sends a labelled event, not a page view; page views go through onPageStart and onPageEnd, which
 * take only a name.
 */
package oms.mmc.app.base;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.app.MMCApplication;
import oms.mmc.util.ExecutorHelper;

/**
 * Fragment 与 FragmentActivity 基类的统计助手：事件和页面统计转给 AnalyticsHelper。须先 onCreate。
 */
public class BackAppEvent {
    private Activity activity;
    /**
     * Despite the field name, this holds an ExecutorHelper that getPageTracker returns; nothing
     * here uses it.
     */
    private final ExecutorHelper pageTracker = new ExecutorHelper();

    /**
     * Until this runs the stored Activity is null, and every forwarding call passes that null.
     */
    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    public void trackEvent(Object who, HashMap<String, String> params) {
        AnalyticsHelper.onEventWithMap(activity, AnalyticsHelper.getSimpleClassName(who), params);
    }

    /**
     * Sends an event named from who with name as its label.
     */
    public void trackPage(Object who, String name) {
        AnalyticsHelper.onEventWithLabel(activity, AnalyticsHelper.getSimpleClassName(who), name);
    }

    public void onEvent(Object whom) {
        AnalyticsHelper.onEvent(activity, AnalyticsHelper.getSimpleClassName(whom));
    }

    public ExecutorHelper getPageTracker() {
        return pageTracker;
    }

    public MMCApplication getApp() {
        // Null before onCreate or when the Application is not an MMCApplication.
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
        // Reports the stored Activity's resume; onPause reports its pause.
        AnalyticsHelper.onResume(activity);
    }

    public void onPause() {
        AnalyticsHelper.onPause(activity);
    }
}
