/*
 * Dispatches lifecycle events to SoftKeyBoardLifecycleObserver by direct calls: ON_CREATE calls
 * onLifecycleCreate, ON_DESTROY calls onLifecycleDestroy, and every other event is ignored.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SoftKeyBoardLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    final SoftKeyBoardLifecycleObserver observer;

    SoftKeyBoardLifecycleObserver_LifecycleAdapter(SoftKeyBoardLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // ON_ANY dispatches return at once, since the observer has no handler for that event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // When a logger is present, the method runs only if approveCall accepts its name;
            // without a logger it always runs.
            if (!hasLogger || logger.approveCall("onLifecycleCreate", 1)) {
                observer.onLifecycleCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onLifecycleDestroy", 1)) {
                observer.onLifecycleDestroy();
            }
            return;
        }
    }
}
