/*
 * Routes lifecycle events to AppMonitorObserver without reflection: ON_CREATE calls
 * onLifecycleCreate, ON_DESTROY calls onLifecycleDestroy, and any other event does nothing.
 */
package com.talvavan.lingjidashi.base.lib.utils.monitor;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * <p>
 * AppMonitorObserver 的生命周期事件分发适配器
 * </p>
 *
 */
public class AppMonitorObserver_LifecycleAdapter implements GeneratedAdapter {

  final AppMonitorObserver mReceiver;

  AppMonitorObserver_LifecycleAdapter(AppMonitorObserver receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    // Dispatches flagged as onAny are dropped, as the receiver has no handler for them.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // With a logger present, the method runs only if the logger approves its name for this call.
      if (!hasLogger || logger.approveCall("onLifecycleCreate", 1)) {
        mReceiver.onLifecycleCreate();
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
