/*
 * Routes lifecycle events to WaitLoadingController by direct calls: only ON_DESTROY is handled,
 * reaching onLifecycleDestroy, and ON_ANY and every other event do nothing.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WaitLoadingController_LifecycleAdapter implements GeneratedAdapter {
    final WaitLoadingController controller;

    WaitLoadingController_LifecycleAdapter(WaitLoadingController controller) {
        this.controller = controller;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is passed, the call is made only if approveCall accepts the method
            // name.
            if (!hasLogger || logger.approveCall("onLifecycleDestroy", 1)) {
                controller.onLifecycleDestroy();
            }
            return;
        }
    }
}
