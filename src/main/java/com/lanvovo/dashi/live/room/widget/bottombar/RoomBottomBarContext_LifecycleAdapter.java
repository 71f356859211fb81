/*
 * Lifecycle adapter that turns the owner's lifecycle events into calls on a RoomBottomBarContext.
 * Only ON_DESTROY reaches it, and it calls destroy() on the receiver.
 */
package com.lanvovo.dashi.live.room.widget.bottombar;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RoomBottomBarContext_LifecycleAdapter implements GeneratedAdapter {
    final RoomBottomBarContext mReceiver;

    RoomBottomBarContext_LifecycleAdapter(RoomBottomBarContext receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for the catch-all ON_ANY pass are skipped. A logger, when one is given, must
        // approve the call, so destroy is not run twice for the same event.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || logger.approveCall("onLifecycleDestroy", 1)) {
                    this.mReceiver.destroy();
                }
            }
        }
    }
}
