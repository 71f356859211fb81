package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * The master's credentials row under the name the master's pages register it; it is {@link CredentialsBinder}.
 */
public class CredentialsViewBinder extends CredentialsBinder {

    public CredentialsViewBinder(LifecycleOwner lifecycleOwner, Activity activity) {
        super(lifecycleOwner, activity);
    }
}
