/*
 * Apart from getActivity, its methods have the same signatures as BackAppEvent's, so an
 * implementer can pass each call on to one.
 */
package oms.mmc.app.base;

import android.app.Activity;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;
import oms.mmc.util.ExecutorHelper;

/**
 * Fragment 与 FragmentActivity 基类的统计接口。
 */
public interface CustomEvent {

    Activity getActivity();

    void trackEvent(Object who, HashMap<String, String> params);

    ExecutorHelper getPageTracker();

    MMCApplication getApp();

    void trackPage(Object who, String name);

    void onEvent(Object whom);
}
