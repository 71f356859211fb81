// Stand-in for the Umeng share SDK (com.umeng.socialize, share-core: not served).
package com.umeng.socialize;

/** The app's keys per platform; no platform is contacted with them. */
public class PlatformConfig {
    private static String weixinAppId;
    private static String qqAppId;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
    }
}
