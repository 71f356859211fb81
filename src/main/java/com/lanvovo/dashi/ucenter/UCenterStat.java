/*
 * Static click and expand events of the master home page. Five of the methods only forward their
 * arguments unchanged to inherited PageEventTracker trackers. The two profile methods instead
 * build their own property map holding "t_uid" and send it through StatisticsHelper.trackEvent
 * with an event id and a display label.
 */
package com.lanvovo.dashi.ucenter;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

/**
 * The master home page's events under the names its helper calls; they are {@link PageEventTracker}'s.
 */
public class UCenterStat extends PageEventTracker {

    public static void onLiveClick(Context context, String tUid) {
        trackTeacherCenterLiveRoomClick(context, tUid);
    }

    public static void onContactClick(Context context, String tUid) {
        trackTeacherCenterBottomContact(context, tUid);
    }

    public static void onFansGroupClick(Context context, String tUid) {
        trackTeacherCenterFans(context, tUid);
    }

    public static void onPayConfirmClick(Context context, String serviceId) {
        trackPayConfirmClick(context, serviceId);
    }

    /**
     * This takes no context or id, because the tracker it forwards to is called without arguments.
     */
    public static void onPostDynamicClick() {
        trackTeacherPublishDynamicClick();
    }

    /** The master's detailed profile opened or folded again. */
    public static void onInfoExpand(Context context, String tUid) {
        // The master id under "t_uid" is the only property sent with this event.
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "teacher_center_information_expand", "老师主页_详细资料_展开", properties);
    }

    /**
     * This is the counterpart of onInfoExpand: it sends the same "t_uid" property but its own
     * event id and label.
     */
    public static void onInfoCollapse(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "teacher_center_information_collapse", "老师主页_详细资料_收起", properties);
    }
}
