package com.lanvovo.dashi.live;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

/**
 * Events of the live list and the room's shop cart and PK panel, in the style of
 * {@link LiveRoomTracker}.
 */
public class LiveStatistics extends StatisticsHelper {

    /** A recommended live that is announced (not started yet) was opened from the list. */
    public static void trackRecommendAnnounceLiveClick(Context context, String liveId, String teacherUid, String lId) {
        trackEvent(context, "live_recommend_announce_click", "live_recommend_announce_click",
                liveParams(liveId, teacherUid, lId));
    }

    /** A recommended live that is on air was opened from the list. */
    public static void trackRecommendStartedLiveClick(Context context, String liveId, String teacherUid, String lId) {
        trackEvent(context, "live_recommend_started_click", "live_recommend_started_click",
                liveParams(liveId, teacherUid, lId));
    }

    /** The PK contribution list was opened, for the master's own side or the opponent's. */
    public static void reportContributeList(boolean isSelf) {
        HashMap<String, String> map = createParams(1);
        map.put("is_self", String.valueOf(isSelf));
        reportEvent("live_pk_contribute_list_click", "live_pk_contribute_list_click", map);
    }

    /** A listener tapped the shop cart of the bottom bar. */
    public static void trackShopCartClick() {
        reportSimpleEvent("live_room_shop_cart_click", "live_room_shop_cart_click");
    }

    /** The master tapped the shop cart of the bottom bar. */
    public static void trackShopCart() {
        reportSimpleEvent("live_room_teacher_shop_cart_click", "live_room_teacher_shop_cart_click");
    }

    private static HashMap<String, String> liveParams(String liveId, String teacherUid, String lId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", liveId);
        map.put("t_uid", teacherUid);
        map.put("l_id", lId);
        return map;
    }
}
