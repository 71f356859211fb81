/*
 * Routes lifecycle events to a BaseRoomComponent's hooks: ON_CREATE, ON_RESUME, ON_PAUSE and
 * ON_DESTROY each call the matching method, and every other event, the ON_ANY pass included, does
 * nothing.
 */
package com.lanvovo.dashi.live.room.ui.component.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseRoomComponent_LifecycleAdapter implements GeneratedAdapter {
  final BaseRoomComponent mReceiver;

  BaseRoomComponent_LifecycleAdapter(BaseRoomComponent receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // No hook listens for every event, so the ON_ANY pass returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // With a logger, a hook already called for this event in the same dispatch is skipped, so it
      // runs once even when more than one adapter covers it.
      if (!hasLogger || logger.approveCall("onLifecycleCreate", 1)) {
        mReceiver.onLifecycleCreate();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onLifecycleResume", 1)) {
        mReceiver.onLifecycleResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onLifecyclePause", 1)) {
        mReceiver.onLifecyclePause();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onLifecycleDestroy", 1)) {
        mReceiver.onLifecycleDestroy();
      }
      return;
    }
  }
}
