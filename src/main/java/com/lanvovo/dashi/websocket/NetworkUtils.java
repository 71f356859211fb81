/*
 * Checks whether the device has a usable active network by asking the system ConnectivityManager,
 * optionally requiring that network to be Wi-Fi; isNetworkAvailable builds on
 * getActiveNetworkInfo.
 */
package com.lanvovo.dashi.websocket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network Utils
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context, boolean isWifiOnly) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        // A null here covers both no active network and no ConnectivityManager, and either counts
        // as unavailable.
        if (activeNetworkInfo == null)
            return false;
        if (!isWifiOnly)
            return activeNetworkInfo.isAvailable();
        // In Wi-Fi-only mode, an active mobile network still returns false.
        if (activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI)
            return false;

        return activeNetworkInfo.isAvailable();
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return null;
        return cm.getActiveNetworkInfo();
    }
}
