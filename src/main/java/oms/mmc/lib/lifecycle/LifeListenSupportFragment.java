/*
 * Same forwarding as the platform variant, built on the androidx Fragment: each lifecycle callback
 * calls super and then passes the event to the LifecycleDispatcher if one is set.
 */
package oms.mmc.lib.lifecycle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 用于生命周期监听的Fragment，通过他我们可以加载到Activity中并帮助Activity监听生命周期的执行
 */
public class LifeListenSupportFragment extends Fragment {
    private LifecycleDispatcher dispatcher;

    /**
     * Needed for Android to recreate the fragment; the dispatcher field is not restored, so it
     * stays null until setDispatcher runs again.
     */
    public LifeListenSupportFragment() {
    }

    public LifecycleDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (dispatcher != null) {
            dispatcher.dispatchActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dispatcher != null) {
            dispatcher.dispatchDestroy();
            // Dropping the reference after destroy turns any later callbacks into no-ops and lets
            // go of the dispatcher's listeners.
            dispatcher = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dispatcher != null) {
            dispatcher.dispatchPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dispatcher != null) {
            dispatcher.dispatchResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dispatcher != null) {
            dispatcher.dispatchStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dispatcher != null) {
            dispatcher.dispatchStop();
        }
    }

    public void setDispatcher(LifecycleDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
