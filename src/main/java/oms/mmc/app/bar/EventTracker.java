/*
 * Implements CustomEvent by forwarding each event to AnalyticsHelper, keyed by the simple class
 * name of the source object, with the stored Activity as context. setActivity must be called
 * before the event, lifecycle and application methods, since they read that activity. onResume,
 * onPause, pageStart and pageEnd pass straight through for session and page timing.
 */
package oms.mmc.app.bar;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.app.MMCApplication;
import app.bar.BarController;

public class EventTracker implements CustomEvent {

	private Activity activity;
	@Override
	public Activity getActivity() {
		return activity;
	}

	@Override
	public void trackEvent(Object source, HashMap<String, String> map) {
		AnalyticsHelper.onEventWithMap(activity, AnalyticsHelper.getSimpleClassName(source), map);
	}

	@Override
	public BarController getBarController() {
		// This needs getApp to return an MMCApplication, because the result is used without a null
		// check.
		return getApp().getBarController();
	}

	@Override
	public MMCApplication getApp() {
		// Returns null when the application context is not an MMCApplication.
		Context mApp = activity.getApplicationContext();
		if ((mApp instanceof MMCApplication)) {
			return (MMCApplication) mApp;
		}

		return null;
	}

	public void onResume() {
		AnalyticsHelper.onResume(activity);
	}

	public void onPause() {
		AnalyticsHelper.onPause(activity);
	}

	public void pageStart(String contentName) {
		AnalyticsHelper.pageStart(contentName);
	}

	public void pageEnd(String contentName) {
		AnalyticsHelper.pageEnd(contentName);
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void trackEvent(Object source, String label) {
		AnalyticsHelper.onEventWithLabel(activity, AnalyticsHelper.getSimpleClassName(source), label);
	}
	
	@Override
	public void onEvent(Object source) {
		AnalyticsHelper.onEvent(activity, AnalyticsHelper.getSimpleClassName(source));
	}
}
