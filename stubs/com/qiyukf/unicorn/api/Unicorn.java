// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): init keeps the app key and
// image loader, setUserInfo the visitor; there is no service chat here, so openServiceActivity only keeps the
// last request (title and source) and opens nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    private static String appKey;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;
    private static String lastTitle;
    private static ConsultSource lastSource;

    public static boolean init(Context context, String key, YSFOptions options, UnicornImageLoader loader) {
        appKey = key;
        imageLoader = loader;
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastTitle = title;
        lastSource = source;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static UnicornImageLoader getImageLoader() {
        return imageLoader;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static String getLastTitle() {
        return lastTitle;
    }

    public static ConsultSource getLastSource() {
        return lastSource;
    }
}
