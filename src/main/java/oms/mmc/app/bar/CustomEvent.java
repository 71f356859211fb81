/*
 * Gives an Activity event tracking and application access through default methods that delegate
 * between pairs of names.
 */
package oms.mmc.app.bar;

import android.app.Activity;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;
import oms.mmc.util.ExecutorHelper;
import app.bar.BarController;

public interface CustomEvent {
	
	Activity getActivity();
	
	/**
	 * Each pair calls the other, so an implementer must override at least one method of each pair;
	 * otherwise a call recurses until the stack overflows.
	 */
	default void trackEvent(Object source, HashMap<String, String> map) {
		onEventWithParams(source, map);
	}

	default BarController getBarController() {
		return getApp() == null ? null : getApp().getBarController();
	}

	default MMCApplication getApp() {
		return getMMCApplication();
	}

	default void trackEvent(Object source, String label) {
		onEventWithName(source, label);
	}

	void onEvent(Object source);

	// The Activity base classes implement these names; each pair defaults to the other name.
	default void onEventWithParams(Object source, HashMap<String, String> map) {
		trackEvent(source, map);
	}

	default void onEventWithName(Object source, String label) {
		trackEvent(source, label);
	}

	default MMCApplication getMMCApplication() {
		return getApp();
	}

	/**
	 * Yields null unless overridden.
	 */
	default ExecutorHelper getExecutorHelper() {
		return null;
	}
	
}
