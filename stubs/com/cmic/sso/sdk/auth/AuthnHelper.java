// Stand-in for China Mobile's number-authentication SDK (com.cmic.sso, a carrier SDK that no registry serves):
// debug flag and network type. There is no carrier network on this host: the network type names no operator.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

public class AuthnHelper {

    private static boolean debugMode;

    private AuthnHelper() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static AuthnHelper getInstance(Context context) {
        return new AuthnHelper();
    }

    public JSONObject getNetworkType(Context context) {
        return new JSONObject();
    }
}
