package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Intent;

/**
 * {@link BroadcastUtils} under the name some callers use.
 */
public class BroadcastUtil {

    public static void sendBroadcast(String action) {
        BroadcastUtils.sendBroadcast3(action);
    }

    public static void sendBroadcast(String action, Intent intent) {
        BroadcastUtils.sendBroadcast4(action, intent);
    }
}
