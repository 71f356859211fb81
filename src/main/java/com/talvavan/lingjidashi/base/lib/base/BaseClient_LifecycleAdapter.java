/*
 * Dispatches lifecycle events to a BaseClient without reflection: ON_STOP calls onLifecycleStop,
 * ON_DESTROY calls onLifecycleDestroy, and every other event does nothing.
 */
package com.talvavan.lingjidashi.base.lib.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseClient_LifecycleAdapter implements GeneratedAdapter {

    final BaseClient mReceiver;

    BaseClient_LifecycleAdapter(BaseClient receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The client has no ON_ANY method, so that pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // With a logger present, approveCall decides whether the method runs for this event;
            // without one it always runs.
            if (!hasLogger || logger.approveCall("onLifecycleStop", 1)) {
                mReceiver.onLifecycleStop();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onLifecycleDestroy", 1)) {
                mReceiver.onLifecycleDestroy();
            }
        }
    }
}
