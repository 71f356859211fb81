/*
 * Passes lifecycle events straight to a PraiseLayoutLifecycleObserver: ON_RESUME runs
 * onLifecycleResume, ON_STOP runs onLifecycleStop, and every other event does nothing.
 */
package com.lanvovo.dashi.live.room.widget.praiselayout;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PraiseLayoutLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {

    final PraiseLayoutLifecycleObserver observer;

    PraiseLayoutLifecycleObserver_LifecycleAdapter(PraiseLayoutLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored, since the observer has no handler for every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, the method runs only if approveCall returns true for its name;
            // without one it always runs.
            if (!hasLogger || logger.approveCall("onLifecycleResume", 1)) {
                observer.onLifecycleResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onLifecycleStop", 1)) {
                observer.onLifecycleStop();
            }
            return;
        }
    }
}
