/*
 * Platform fragment that forwards its own lifecycle callbacks to an attached LifecycleDispatcher,
 * so objects outside the activity can observe it. Each callback runs the superclass step first and
 * forwards only when a dispatcher is set, so setDispatcher must be called before the events of
 * interest. After onDestroy the dispatcher is dropped, so later callbacks do nothing.
 */
package oms.mmc.lib.lifecycle;

import android.app.Fragment;
import android.os.Bundle;

/**
 * 用于生命周期监听的Fragment，通过他我们可以加载到Activity中并帮助Activity监听生命周期的执行
 */
public class LifeListenFragment extends Fragment {
    private LifecycleDispatcher dispatcher;

    /**
     * Android recreates fragments through this no-argument constructor; a recreated instance
     * starts with no dispatcher.
     */
    public LifeListenFragment() {
    }

    public void setDispatcher(LifecycleDispatcher dispatcher) {
        this.dispatcher = dispatcher;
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
}
