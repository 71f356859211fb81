/*
 * Ties a keyboard-change listener to a lifecycle. Built through create, the observer registers
 * itself with the owner's lifecycle, adds the listener to the layout's soft-keyboard observable on
 * ON_CREATE and removes it on ON_DESTROY. The listener is therefore attached only between those
 * two events.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.talvavan.lingjidashi.base.lib.view.SoftKeyBoardObserveLayout;

public class SoftKeyBoardLifecycleObserver implements LifecycleObserver {

    private SoftKeyBoardObserveLayout layout;
    private SoftKeyBoardObserveLayout.OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardLifecycleObserver(LifecycleOwner owner, SoftKeyBoardObserveLayout layout, SoftKeyBoardObserveLayout.OnSoftKeyBoardChangeListener listener) {
        this.layout = layout;
        this.listener = listener;
        // The fields are set before addObserver because a lifecycle already past CREATED delivers
        // ON_CREATE to a new observer during this call.
        owner.getLifecycle().addObserver(this);
    }

    public static SoftKeyBoardLifecycleObserver create(LifecycleOwner owner, SoftKeyBoardObserveLayout layout, SoftKeyBoardObserveLayout.OnSoftKeyBoardChangeListener listener) {
        return new SoftKeyBoardLifecycleObserver(owner, layout, listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLifecycleCreate() {
        layout.getSoftKeyBoardObservable().addListener(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onLifecycleDestroy() {
        layout.getSoftKeyBoardObservable().removeListener(listener);
    }

}
