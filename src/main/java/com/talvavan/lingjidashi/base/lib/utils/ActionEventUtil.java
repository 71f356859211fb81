package com.talvavan.lingjidashi.base.lib.utils;

/**
 * App-wide actions (such as "action_login_success"), sent as broadcasts.
 */
public class ActionEventUtil {

    public static void sendAction(String action) {
        BroadcastUtils.sendBroadcast3(action);
    }
}
