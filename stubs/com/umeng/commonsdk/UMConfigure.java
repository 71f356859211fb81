// Stand-in for Umeng's common SDK (com.umeng.umsdk:common): the served SDK sends analytics to
// Umeng's servers, which no run here may call, so starting it reports nowhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

}
