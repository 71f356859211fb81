/*
 * Static helpers used by the pay code to check installed apps, the subscriber id prefix, network
 * state and the local IPv4 address. They also open a market page and read the device id, channel,
 * app key and other properties. The only shared state is suffix, which setSuffix sets and which
 * getChannelWithSuffix and getChannel append to the analytics channel. Several helpers turn
 * exceptions into false or null rather than throwing.
 */
package oms.mmc.pay.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.util.DeviceIdHelper;

public class PayUtils {

    /**
     * Empty by default, so the channel is returned unchanged until setSuffix runs.
     */
    public static String suffix = "";

    public static void setSuffix(String suffix) {
        // An underscore is put in front: setSuffix("gp") with channel "abc" yields "abc_gp", and a
        // null argument becomes "_null".
        PayUtils.suffix = "_" + suffix;
    }

    public static boolean isWeChatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

    public static boolean isGooglePlayInstalled(Context context){return isPackageInstalled(context,"com.android.vending");}

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Only a thrown NameNotFoundException marks the package as absent.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAlipayInstalled(Context context) {
        return isPackageInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isChinaMobile(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager.getSubscriberId();
            if (!TextUtils.isEmpty(operator)) {
                // Both prefix groups return true; a null or empty subscriber id returns false.
                if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")) {
                    return true;
                } else if (operator.startsWith("46001") || operator.startsWith("46003")) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) return false;
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // No active network, or one reported as unavailable, counts as offline.
        return (networkInfo != null && networkInfo.isAvailable());
    }

    public static void openWeChatMarket(Context context) {
        openMarket(context, "com.tencent.mm");
    }

    public static void openMarket(Context context, String appName) {
        String marketUrl = "market://details?id=";
        Uri uri = Uri.parse(marketUrl + appName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // A failure to start the activity, for instance when nothing handles the URI, is
            // silently ignored.
            context.startActivity(intent);
        } catch (Exception ignore) {
        }
    }

    public static String getDeviceId(Context context) {
        return DeviceIdHelper.getDeviceId(context);
    }

    /**
     * 获得channel + suffix
     */
    public static String getChannelWithSuffix(Context context) {
        return AnalyticsHelper.getChannel(context) + suffix;
    }

    @Deprecated
    public static String getMetaData(Context context, String key) {
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // A null metaData bundle throws inside the try and ends in null.
            return info.metaData.getString(key);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 读取APP的属性
     */
    @Deprecated
    public static String getAppProperty(Context ct, String key) {
        String value;
        try {
            Properties props = new Properties();
            // The asset file is read first, and the manifest meta-data is used only when the asset
            // has no non-empty value. An IOException, such as a missing asset, returns null
            // without trying the meta-data.
            InputStream in = ct.getAssets().open("app.properties");
            props.load(in);
            in.close();

            value = props.getProperty(key);
            if (!TextUtils.isEmpty(value)) {
                return value.trim();
            }

            value = getMetaData(ct, key);
            if (!TextUtils.isEmpty(value)) {
                return value.trim();
            }
        } catch (IOException e) {
        }

        return null;
    }

    public static String getAppKey(Context context) {
        return getAppProperty(context, "MMC_APPKEY");
    }

    public static String getChannel(Context context) {
        // Gives the same value as getChannelWithSuffix, suffix included.
        return getChannelWithSuffix(context);
    }

    /** 本机 IPv4 地址；取不到时为 127.0.0.1 */
    public static String getClientIp(Context context) {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order. A null
            // interface enumeration makes Collections.list throw, which ends in the fallback.
            for (java.net.NetworkInterface ni : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress addr : java.util.Collections.list(ni.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && addr instanceof java.net.Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // fall through
        }
        return "127.0.0.1";
    }
}
