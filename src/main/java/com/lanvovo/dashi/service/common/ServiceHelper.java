/*
 * Registers a one-shot lifecycle observer that hands the owner's Context to CallServiceHelper the
 * first time the owner reaches STARTED.
 */
package com.lanvovo.dashi.service.common;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.utils.CallServiceHelper;

/**
 * Ties the app's call service (CallServiceHelper: home's LocalService) to a screen: once the
 * screen is started, the service is started.
 */
public final class ServiceHelper {

    private ServiceHelper() {
    }

    public static void bind(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner source) {
                // The observer removes itself first, so a screen that stops and starts again does
                // not restart the service. An owner that is already started gets onStart right
                // away when the observer is added.
                source.getLifecycle().removeObserver(this);
                CallServiceHelper.startCallService(contextOf(source));
            }
        });
    }

    private static Context contextOf(LifecycleOwner owner) {
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getContext();
        }
        // An owner that is neither a Fragment nor an Activity gives null, and so does a detached
        // Fragment's getContext. That null is passed on to startCallService.
        return owner instanceof Activity ? (Context) owner : null;
    }
}
