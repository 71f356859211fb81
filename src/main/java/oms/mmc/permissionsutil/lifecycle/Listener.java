/*
 * Implements every lifecycle method with an empty body so subclasses override only what they need.
 * onCreate is the one exception: it forwards to onAttach.
 */
package oms.mmc.permissionsutil.lifecycle;

/**
 * 只覆写需要的生命周期回调；Fragment 附着（onCreate 时的 dispatchCreate）报为 onAttach。
 */
public class Listener implements LifecycleObserver2 {

    public void onAttach() {
    }

    @Override
    public void onCreate() {
        // Subclasses that override onCreate without calling super lose the onAttach call.
        onAttach();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onDestroy() {
    }
}
