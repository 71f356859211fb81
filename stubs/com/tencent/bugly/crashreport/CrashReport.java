// Stand-in for Tencent Bugly's CrashReport (see Bugly.java): a caught exception is logged here
// instead of being uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.BuglyStrategy;

public class CrashReport {
    public static void postCatchedException(Throwable e) {
        Log.w("CrashReport", "caught exception", e);
    }

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }
}
