package com.lanvovo.dashi.live;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

/**
 * Events of the room's service dialog (free question, service cards), in the style of
 * {@link LiveRoomTracker}.
 */
public class LiveAnalytics extends StatisticsHelper {

    /** A free question was chosen in the service dialog. */
    public static void onFreeAskClick(Context context, String lId, String question) {
        HashMap<String, String> map = createParams(2);
        map.put("l_id", lId);
        map.put("question", question);
        trackEvent(context, "live_room_free_ask_click", "live_room_free_ask_click", map);
    }

    /** A service card of the live was tapped. */
    public static void onLiveServerCardClick(Context context, String liveId, String serverId, String lId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", liveId);
        map.put("server_id", serverId);
        map.put("l_id", lId);
        trackEvent(context, "live_room_live_server_card_click", "live_room_live_server_card_click", map);
    }

    /** A service card of a question's content was tapped. */
    public static void onServerCardClick(Context context, String contentId, String serverId, String lId) {
        HashMap<String, String> map = createParams(3);
        map.put("content_id", contentId);
        map.put("server_id", serverId);
        map.put("l_id", lId);
        trackEvent(context, "live_room_server_card_click", "live_room_server_card_click", map);
    }
}
