/*
 * Routes lifecycle events to MinImHelper, calling onLifecycleDestroy on ON_DESTROY, gated by the
 * logger's approval when one is given.
 */
package com.lanvovo.dashi.live.room.ui.helper.impl;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MinImHelper_LifecycleAdapter implements GeneratedAdapter {
  final MinImHelper target;

  MinImHelper_LifecycleAdapter(MinImHelper target) {
    this.target = target;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The helper has no any-event handler, so the onAny pass does nothing.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onLifecycleDestroy", 1)) {
        target.onLifecycleDestroy();
        return;
      }
    }
  }
}
