/*
 * Forwards each fragment lifecycle callback to a LifecycleDispatcher after the superclass handles
 * it. onAttach maps to create; onStart, onResume, onPause, onStop, onDestroy and onDetach map to
 * their same-named methods. The null checks skip forwarding when the injected dispatcher is null.
 * getDispatcher replaces a null dispatcher lazily.
 */
package com.talvavan.lingjidashi.base.lib.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;

import oms.mmc.app.fragment.BaseFragment;

public class LifecycleFragment extends BaseFragment {
    private LifecycleDispatcher dispatcher;

    public LifecycleFragment() {
        this(new LifecycleDispatcher());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (dispatcher != null) {
            dispatcher.create();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dispatcher != null) {
            dispatcher.destroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (dispatcher != null) {
            dispatcher.detach();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dispatcher != null) {
            dispatcher.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dispatcher != null) {
            dispatcher.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dispatcher != null) {
            dispatcher.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dispatcher != null) {
            dispatcher.stop();
        }
    }

    /**
     * Android recreates fragments through the no-argument constructor, so a dispatcher passed here
     * is not restored after recreation.
     */
    @SuppressLint("ValidFragment")
    public LifecycleFragment(LifecycleDispatcher dispatch) {
        this.dispatcher = dispatch;
    }

    public LifecycleDispatcher getDispatcher() {
        // Creates a dispatcher on first use when none exists, so observers can be added and
        // forwarding resumes after a null injection.
        if (dispatcher == null) {
            dispatcher = new LifecycleDispatcher();
        }
        return dispatcher;
    }
}
