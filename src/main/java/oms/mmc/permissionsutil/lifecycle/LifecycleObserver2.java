/*
 * One no-argument method per forwarded Fragment lifecycle event, from onCreate through onDestroy.
 */
package oms.mmc.permissionsutil.lifecycle;

/**
 * 委托 Fragment 生命周期的观察者（见 LifecycleRegistry）。
 */
public interface LifecycleObserver2 extends IObserver {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDetach();

    void onDestroy();
}
