/*
 * Static tracking helpers for the fans group dialog, built on the base library's StatisticsHelper.
 * Intro and join events carry a map of from, group_name and type. Member and join-button clicks
 * send only the group name along with a context. recordGroup sends the group id on its own under a
 * separate event.
 */
package com.lanvovo.dashi.association_enter;

import android.content.Context;

import java.util.HashMap;

/**
 * 粉丝群对话框的统计：规则、成员、加入按钮、加入结果。
 */
public class StatisticsHelper extends com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper {

    /**
     * The group type whose joins also record the group id.
     */
    public static final String SPECIAL_GROUP_TYPE = "special";

    public static void trackIntro(String fromPage, String groupName, String type) {
        trackEvent("fans_group_intro_click", "粉丝群对话框-规则", groupParams(fromPage, groupName, type));
    }

    public static void trackFansList(Context context, String groupName) {
        trackEvent(context, "粉丝群对话框-成员", groupName);
    }

    public static void trackClick(Context context, String groupName) {
        trackEvent(context, "粉丝群对话框-加入按钮", groupName);
    }

    public static void trackJoin(String fromPage, String groupName, String type) {
        trackEvent("fans_group_join", "粉丝群对话框-加入粉丝群", groupParams(fromPage, groupName, type));
    }

    public static void recordGroup(String groupId) {
        // The argument to createParams matches the one entry put next.
        HashMap<String, String> params = createParams(1);
        params.put("group_id", groupId);
        trackEvent("fans_group_special_join", "粉丝群-加入特别粉丝群", params);
    }

    /**
     * Shared by trackIntro and trackJoin, so both events send the same three keys.
     */
    private static HashMap<String, String> groupParams(String fromPage, String groupName, String type) {
        HashMap<String, String> params = createParams(3);
        params.put("from", fromPage);
        params.put("group_name", groupName);
        params.put("type", type);
        return params;
    }
}
