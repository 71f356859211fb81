package oms.mmc.app.bar;

import android.app.Activity;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;
import oms.mmc.payactivity.BarController;

/**
 * Gives a screen access to its activity, the application, the bar controller and event tracking
 * keyed by the source's simple class name.
 */
public interface CustomEvent {
	
	Activity getActivity();
	
	void trackEvent(Object source, HashMap<String, String> map);

	BarController getBarController();

	MMCApplication getApp();

	void trackEvent(Object source, String label);

	void onEvent(Object source);
	
}
