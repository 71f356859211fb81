// Stand-in for Umeng analytics (MobclickAgent, see UMConfigure): events are logged locally and
// sent nowhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private static void log(String what) {
        Log.d("MobclickAgent", what);
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String id) {
        log(id);
    }

    public static void onEvent(Context context, String id, String label) {
        log(id + " " + label);
    }

    public static void onEvent(Context context, String id, Map<String, String> params) {
        log(id + " " + params);
    }

    public static void onPageStart(String page) {
        log("page start " + page);
    }

    public static void onPageEnd(String page) {
        log("page end " + page);
    }

    /**
     * The real SDK starts and ends session timing in onResume and onPause; here both do nothing,
     * so no session is kept.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onProfileSignIn(String uid) {
        log("sign in " + uid);
    }

    public static void onProfileSignIn(String provider, String uid) {
        log("sign in " + provider + " " + uid);
    }

    public static void onProfileSignOff() {
        log("sign off");
    }

    public static void reportError(Context context, Throwable error) {
        Log.w("MobclickAgent", "error", error);
    }

    public static void reportError(Context context, String error) {
        Log.w("MobclickAgent", error);
    }
}
