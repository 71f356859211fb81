// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport): the served SDK uploads to Tencent's
// servers, which no run here may call, so starting it reports nowhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean debug, BuglyStrategy strategy) {
    }
}
