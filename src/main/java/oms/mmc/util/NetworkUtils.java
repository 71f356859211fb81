/*
 * Answers network questions through ConnectivityManager and TelephonyManager. A missing system
 * service is treated as no network, or as an empty operator name, rather than as an error.
 */
package oms.mmc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.Toast;

/**
 * 网络状态。
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        // Checks silently: no toast is shown when offline.
        return isNetworkAvailable(context, false);
    }

    /**
     * @param showToast 无网络时是否提示
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context, boolean showToast) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only a connected active network counts. A network that exists but is still connecting
        // reports false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected();
        if (!available && showToast) {
            // The toast appears only when the device is offline and the caller asked for it.
            Toast.makeText(context, oms.mmc.R.string.oms_mmc_web_net_no, Toast.LENGTH_SHORT).show();
        }
        return available;
    }

    /** 运营商名称 */
    public static String getPhoneOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /** 网络类型：WIFI、MOBILE 或 NONE */
    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // The same connected test as isNetworkAvailable, so both methods agree on what NONE means.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
