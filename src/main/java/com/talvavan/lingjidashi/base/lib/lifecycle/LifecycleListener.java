package com.talvavan.lingjidashi.base.lib.lifecycle;

/**
 * The lifecycle events a LifecycleRegistry forwards to its listeners.
 */
public interface LifecycleListener {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDetach();

    void onDestroy();
}
