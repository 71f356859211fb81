package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Intent;

/**
 * Sends an app broadcast under an action name, optionally with the extras of an intent.
 */
public final class BroadcastSender {
    private BroadcastSender() {
    }

    public static void send(String action) {
        BroadcastUtils.sendBroadcast3(action);
    }

    public static void send(String action, Intent intent) {
        BroadcastUtils.sendBroadcast4(action, intent);
    }
}
