package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * One credential row under the name the master's centre registers it; it is {@link CredentialBinder}.
 */
public class CredentialViewBinder extends CredentialBinder {

    public CredentialViewBinder(LifecycleOwner lifecycleOwner, Activity activity) {
        super(lifecycleOwner, activity);
    }
}
