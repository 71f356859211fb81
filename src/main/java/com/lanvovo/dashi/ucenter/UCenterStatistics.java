/*
 * Static click events of the master centre, each forwarding its arguments unchanged to an
 * inherited PageEventTracker method. trackPostDynamic forwards to the same tracker as
 * UCenterStat.onPostDynamicClick.
 */
package com.lanvovo.dashi.ucenter;

import android.content.Context;

/**
 * The master centre's events under the names its helper calls; they are {@link PageEventTracker}'s.
 */
public class UCenterStatistics extends PageEventTracker {

    public static void trackSeeMoreEvaluate(Context context, String tUid) {
        trackTeacherCenterCommendMore(context, tUid);
    }

    public static void trackGoLiveRoom(Context context, String tUid) {
        trackTeacherCenterBottomLiveRoom(context, tUid);
    }

    public static void trackTeacherService(Context context, String tUid) {
        trackTeacherCenterBottomService(context, tUid);
    }

    public static void trackPostDynamic() {
        trackTeacherPublishDynamicClick();
    }

    public static void followClick(Context context, String tUid) {
        trackTeacherCenterFollowClick(context, tUid);
    }
}
