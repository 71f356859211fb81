package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Intent;

/**
 * The app's broadcasts under the name the master's centre uses; it is {@link BroadcastUtils}.
 */
public class LocalBroadcastUtil {

    private LocalBroadcastUtil() {
    }

    public static void send(String action, Intent extras) {
        BroadcastUtils.send(action, extras);
    }
}
