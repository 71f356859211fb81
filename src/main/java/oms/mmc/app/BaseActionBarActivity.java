/*
 * An AppCompat activity base that hands analytics events, the executor helper and the application
 * lookup to one CustomEventImpl delegate. onCreate attaches the delegate to this activity and then
 * reports creation to AnalyticsHelper. On resume and pause the delegate is always notified, and
 * unless isOwnLifecycle returns true it also gets a page start or end named by getLocalClassName.
 */
package oms.mmc.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.app.bar.CustomEvent;
import oms.mmc.app.bar.CustomEventImpl;
import oms.mmc.util.ExecutorHelper;

/**
 * MMC基本Activity类
 * 不带任何控件。
 */
public class BaseActionBarActivity extends AppCompatActivity implements CustomEvent {

    /**
     * Shared by every forwarding method; it is bound to this activity only when onCreate calls
     * attach(this).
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

        if (isOwnLifecycle()) {
            delegate.onPause();
        } else {
            // Page end is sent before the delegate's own onPause, the reverse of onResume, where
            // page start comes first.
            delegate.onPageEnd(getLocalClassName());
            delegate.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isOwnLifecycle()) {
            delegate.onResume();
        } else {
            delegate.onPageStart(getLocalClassName());
            delegate.onResume();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 返回true时，onResume/onPause中不再以类名记录页面的开始和结束。
     */
    public boolean isOwnLifecycle() {
        return false;
    }
}
