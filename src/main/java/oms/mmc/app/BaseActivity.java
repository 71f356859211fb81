/*
 * A plain Activity base that sends analytics events, the executor helper and the application
 * lookup to one CustomEventImpl delegate. onCreate binds the delegate and reports creation to
 * AnalyticsHelper. Every resume or pause also records a page start or end under getLocalClassName,
 * with no switch to turn that off in this class.
 */
package oms.mmc.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.app.bar.CustomEvent;
import oms.mmc.app.bar.CustomEventImpl;
import oms.mmc.util.ExecutorHelper;

/**
 * MMC基本Activity类
 * 不带任何控件。
 */
public class BaseActivity extends Activity implements CustomEvent {

    /**
     * Used by every forwarding method; attach(this) in onCreate binds it to this activity.
     */
    CustomEventImpl delegate = new CustomEventImpl();

    @Override
    public void onEventWithParams(Object obj, HashMap<String, String> map) {
        delegate.onEventWithParams(obj, map);
    }

    @Override
    public ExecutorHelper getExecutorHelper() {
        return delegate.getExecutorHelper();
    }

    @Override
    public MMCApplication getMMCApplication() {
        return delegate.getMMCApplication();
    }

    @Override
    public void onEventWithName(Object obj, String name) {
        delegate.onEventWithName(obj, name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.attach(this);

        AnalyticsHelper.onActivityCreate(this);
    }

    @Override
    public void onEvent(Object event) {
        delegate.onEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Page end precedes the delegate's onPause; onResume uses the opposite order.
        delegate.onPageEnd(getLocalClassName());
        delegate.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        delegate.onPageStart(getLocalClassName());
        delegate.onResume();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
