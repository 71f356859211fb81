// Stand-in for China Unicom's number-authentication SDK (com.sdk.base, shipped with Shanyan, not served): the
// debug flag only; no carrier network here.
package com.sdk.base.module.manager;

public class SDKManager {

    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
