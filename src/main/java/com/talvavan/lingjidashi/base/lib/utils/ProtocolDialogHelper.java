package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * The service agreement the call packages are sold under, under the name the master's home page
 * calls; it is {@link ProtocolHelper#openProtocol}.
 */
public class ProtocolDialogHelper {

    public static void showSetmealProtocol(Activity activity, LifecycleOwner owner) {
        ProtocolHelper.openProtocol(activity, owner);
    }
}
