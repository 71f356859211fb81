/*
 * Loading dialog that observes the given owner's lifecycle and dismisses itself on ON_DESTROY if
 * it is still showing. A null owner gets no such close.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The loading dialog ({@link com.talvavan.lingjidashi.base.lib.view.LoadingDialog}) that closes itself
 * when its owner is destroyed.
 */
public class LoadingDialog extends com.talvavan.lingjidashi.base.lib.view.LoadingDialog {

    public LoadingDialog(Context context, LifecycleOwner owner) {
        super(context);
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // Other lifecycle events are ignored, and a dialog that is not showing is left
                // alone.
                if (event == Lifecycle.Event.ON_DESTROY && isShowing()) {
                    dismiss();
                }
            });
        }
    }
}
