// Stand-in for OkGo 3.x (com.lzy.okgo), not served: OkLogger.
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {
    public static void printStackTrace(Throwable t) {
        if (t != null) {
            Log.w("OkGo", t);
        }
    }
}
