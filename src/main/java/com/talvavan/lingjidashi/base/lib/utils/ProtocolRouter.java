package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * The service agreement the call packages are sold under, under the name the master's home page
 * calls; it is {@link ProtocolHelper#openProtocol}.
 */
public class ProtocolRouter {

    public static void openCallSetmealProtocol(Activity activity, LifecycleOwner owner) {
        ProtocolHelper.openProtocol(activity, owner);
    }
}
