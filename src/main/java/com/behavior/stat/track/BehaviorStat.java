package com.behavior.stat.track;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

/**
 * The user's behaviour on service pages, reported as analytics events.
 */
public class BehaviorStat {

    /** The buyer switched to another service package of a master. */
    public static void onServerCardSwitch(Context context, String teacherUid, String serverCardId) {
        StatisticsHelper.onEvent("server_card_switch", teacherUid + "_" + serverCardId);
    }
}
