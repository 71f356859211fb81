/*
 * Each public method reports one top-list click by passing a fixed event name, a Chinese label, a
 * period and the teacher's id to the shared track helper. That helper builds the parameter map and
 * hands it to the inherited onEvent. The rank methods always pass a null period; the evaluation,
 * popularity and speediness methods forward the caller's period.
 */
package com.lanvovo.dashi.answer;

import android.content.Context;

import java.util.HashMap;

/**
 * Events of the top lists: a teacher card or its chat button clicked, per list (rank, evaluation,
 * popularity, speediness) with the period shown and the teacher's id.
 */
public class ApiHelper extends ConsultAnalytics {

    private static void track(Context context, String event, String label, String period, String teacherId) {
        HashMap<String, String> params = newParams(2);
        // A null period is left out of the map rather than stored as null, so rank events carry
        // only t_uid; teacherId is put even when it is null.
        if (period != null) {
            params.put("period", period);
        }
        params.put("t_uid", teacherId);
        onEvent(context, event, label, params);
    }

    public static void onRankItemClick(Context context, String teacherId) {
        track(context, "toplist_rank_item_click", "榜单_排行_老师卡片", null, teacherId);
    }

    public static void onRankChatClick(Context context, String teacherId) {
        track(context, "toplist_rank_chat_click", "榜单_排行_咨询", null, teacherId);
    }

    /**
     * The period is forwarded unchanged: period "week" and teacher "42" produce the params
     * period=week and t_uid=42.
     */
    public static void onEvaluationItemClick(Context context, String period, String teacherId) {
        track(context, "toplist_evaluation_item_click", "榜单_好评_老师卡片", period, teacherId);
    }

    public static void onEvaluationChatClick(Context context, String period, String teacherId) {
        track(context, "toplist_evaluation_chat_click", "榜单_好评_咨询", period, teacherId);
    }

    public static void onPopularityItemClick(Context context, String period, String teacherId) {
        track(context, "toplist_popularity_item_click", "榜单_人气_老师卡片", period, teacherId);
    }

    public static void onPopularityChatClick(Context context, String period, String teacherId) {
        track(context, "toplist_popularity_chat_click", "榜单_人气_咨询", period, teacherId);
    }

    public static void onSpeedinessItemClick(Context context, String period, String teacherId) {
        track(context, "toplist_speediness_item_click", "榜单_极速_老师卡片", period, teacherId);
    }

    public static void onSpeedinessChatClick(Context context, String period, String teacherId) {
        track(context, "toplist_speediness_chat_click", "榜单_极速_咨询", period, teacherId);
    }
}
