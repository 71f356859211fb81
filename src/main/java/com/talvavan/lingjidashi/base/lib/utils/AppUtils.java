/*
 * Holds the application context from start-up, converts JSON with one shared Gson, and reads the
 * app's version name. getContext returns null until init has run, so init belongs at the start of
 * Application.onCreate.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.talvavan.lingjidashi.base.lib.contextprovider.ApplicationContextProvider;

import java.lang.reflect.Type;

/**
 * App-wide helpers: the application context (set once at start), JSON with one shared Gson, the
 * version name.
 */
public class AppUtils {

    /**
     * One Gson instance serves every toJson and fromJson call.
     */
    private static final Gson GSON = new Gson();
    private static Context appContext;

    /** Called once from the Application's onCreate. */
    public static void init(Context context) {
        // The application context is kept rather than the given one, so this static field never
        // holds an Activity. The same context is also handed to ApplicationContextProvider.
        appContext = context.getApplicationContext();
        ApplicationContextProvider.attach(appContext);
    }

    public static Context getContext() {
        return appContext;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find this package, an empty string is returned instead
            // of throwing.
            return "";
        }
    }

    public static boolean isActivityFinishing(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
