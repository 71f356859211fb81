package com.talvavan.lingjidashi.base.lib.lifecycle;

/**
 * Receives the lifecycle events a LifecycleDispatcher sends; every callback is a no-op here, so
 * subclasses override only what they need. onCreate reports the attach through attached().
 */
public abstract class LifecycleObserver2 implements LifecycleItem {

    public void attached() {
    }

    public void onCreate() {
        attached();
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDetach() {
    }

    public void onDestroy() {
    }
}
