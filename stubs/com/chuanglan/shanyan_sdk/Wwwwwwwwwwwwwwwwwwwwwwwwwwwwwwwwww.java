// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the SDK's entry object under its obfuscated name (as the app calls it): Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() gives the instance,
// Wwwwwwwwwwwwwwwwwwww(debug) sets the debug flag, Wwwwwwwwwwwwwwwwwwwwwwwwwwww(context, appId, listener) initialises. Without the
// carriers' SDKs initialisation fails: the listener hears 1023 on the main thread.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.core.LoginTaskManager;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {

    private static final Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww INSTANCE = new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();

    private boolean debug;
    private String appId;

    public static Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        return INSTANCE;
    }

    public void Wwwwwwwwwwwwwwwwwwww(boolean debug) {
        this.debug = debug;
    }

    public void Wwwwwwwwwwwwwwwwwwwwwwwwwwww(Context context, String appId, com.chuanglan.shanyan_sdk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 listener) {
        this.appId = appId;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(LoginTaskManager.CODE_NO_CARRIER,
                    LoginTaskManager.NO_CARRIER_RESULT));
        }
    }
}
