/*
 * Helpers around PackageManager that read metadata for the app's own package and for other
 * packages, find launcher activities, and build intents that launch apps or install an APK file.
 * getPackageInfo and getAppIcon catch NameNotFoundException and return null, and the version
 * getters turn that into "Unknown" or -1. Intents built here carry FLAG_ACTIVITY_NEW_TASK so they
 * can be started from a non-Activity context such as the application context.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.util.List;

public class PackageUtils {

    /**
     * These are the same strings as the framework's package-added and package-removed broadcast
     * actions, and SCHEME_PACKAGE is the data scheme those broadcasts use.
     */
    public static final String ACTION_PACKAGE_ADDED = "android.intent.action.PACKAGE_ADDED";
    public static final String ACTION_PACKAGE_REMOVED = "android.intent.action.PACKAGE_REMOVED";
    public static final String SCHEME_PACKAGE = "package";


    public static boolean startApp(Context context, String packageName) {
        // A package without a launch activity gives a null intent here; any exception from the
        // lookup or the start is caught and reported as false.
        try {
            Intent intent = getLaunchIntent(context, packageName);
            Context appContext = context.getApplicationContext();
            appContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            String message = e.getMessage();
            return false;
        }
    }

    public static void installApk(Context mContext, File apkFile) {
        // Not wrapped in try/catch, unlike startApp, so a failure to start the installer
        // propagates to the caller.
        mContext.startActivity(getInstallIntent(mContext, apkFile));
    }

    public static String getVersionName(Context context) {
        final PackageInfo pkgInfo = getOwnPackageInfo(context);
        return pkgInfo == null ? "Unknown" : pkgInfo.versionName;
    }

    public static int getVersionCode(Context context) {
        final PackageInfo pkgInfo = getOwnPackageInfo(context);
        return pkgInfo == null ? -1 : pkgInfo.versionCode;
    }

    public static ResolveInfo getLauncherResolveInfo(Context context, String packageName) {
        List<ResolveInfo> apps = queryLauncherActivities(context);
        // Linear scan of all launcher activities; the first one whose package matches wins, and
        // null means the package has none.
        for (ResolveInfo appInfo : apps) {
            if (appInfo.activityInfo.packageName.equals(packageName))
                return appInfo;
        }
        return null;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags 0 requests only the basic PackageInfo fields, which include versionName and
            // versionCode; an unknown package leaves the result null.
            packageInfo = pm.getPackageInfo(packageName,
                    0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return packageInfo;
    }

    public static PackageInfo getOwnPackageInfo(Context context) {
        return getPackageInfo(context, context.getPackageName());
    }

    public static Intent getInstallIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses a plain file URI with the APK MIME type so the system routes the intent to the
        // package installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        return intent;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Drawable appIcon;
        try {
            appIcon = packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appIcon = null;
        }
        return appIcon;
    }

    public static Drawable getOwnAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static String getOwnAppName(Context context) {
        PackageInfo info = getOwnPackageInfo(context);
        return context.getPackageManager().getApplicationLabel(info.applicationInfo).toString();
    }

    public static Intent getLaunchIntent(Context context, String packageName) {
        PackageManager pManager = context.getPackageManager();
        Intent launchIntent = pManager.getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // entry; that null is passed on.
        if (launchIntent == null) {
            return null;
        }
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return launchIntent;
    }


    public static List<ResolveInfo> queryLauncherActivities(Context context) {
        PackageManager pm = context.getPackageManager();
        // ACTION_MAIN plus CATEGORY_LAUNCHER matches the activities shown in the home-screen
        // launcher.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return pm.queryIntentActivities(intent, 0);
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getInstalledPackages(0);
    }
}
