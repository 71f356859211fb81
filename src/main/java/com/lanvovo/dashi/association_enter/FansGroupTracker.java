/*
 * Records fans-group analytics events for the user page, the live-room fans-group dialog and the
 * teacher home page. Each method builds a parameter map with the inherited createParams, fills in
 * its keys, then passes an event id, a readable description and the map to the inherited
 * trackEvent. The teacher-home methods use the trackEvent overload that also takes a Context. The
 * methods share no state and can be called in any order. The string constants are the values that
 * callers pass as the source parameter.
 */
package com.lanvovo.dashi.association_enter;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

/**
 * 粉丝群埋点
 */
public class FansGroupTracker extends StatisticsHelper {

    /**
     * These are not final, so each event carries whatever value a constant holds at the moment a
     * caller reads it.
     */
    public static String TYPE_USER = "user";
    public static String TYPE_LIVEROOM = "liveroom";
    public static String TYPE_TEACHER = "teacher";

    /**
     * 用户主页-粉丝群点击-加入粉丝群
     *
     * @param grouId 群ID
     */
    public static void trackUserGroupJoin(String grouId) {
        // The number given to createParams matches the most keys the method puts into the map: one
        // here, two or three in the methods further down.
        HashMap<String, String> params = createParams(1);
        params.put("group_id", grouId);
        // The group id is put into the map as given. Unlike the room id in the dialog methods
        // below, it is not checked for empty.
        trackEvent("V180_user_page_group_in", "用户主页-粉丝群点击-加入粉丝群", params);
    }

    /**
     * 直播间-粉丝群对话框-观看任务
     *
     * @param roomId 直播间ID
     */
    public static void trackTaskWatch(String roomId) {
        HashMap<String, String> params = createParams(1);
        // The four live-room task methods differ only in their event id and description, and each
        // sends the single l_id key.
        params.put("l_id", roomId);
        trackEvent("V180_liveroom_fg_task_watch_click", "直播间-粉丝群对话框-观看任务", params);
    }

    /**
     * 直播间-粉丝群对话框-分享任务
     *
     * @param roomId 直播间ID
     */
    public static void trackTaskShare(String roomId) {
        HashMap<String, String> params = createParams(1);
        params.put("l_id", roomId);
        trackEvent("V180_liveroom_fg_task_share_click", "直播间-粉丝群对话框-分享任务", params);
    }

    /**
     * 直播间-粉丝群对话框-送礼任务
     *
     * @param roomId 直播间ID
     */
    public static void trackTaskReward(String roomId) {
        HashMap<String, String> params = createParams(1);
        params.put("l_id", roomId);
        trackEvent("V180_liveroom_fg_task_reward_click", "直播间-粉丝群对话框-送礼任务", params);
    }

    /**
     * 直播间-粉丝群对话框-打卡任务
     *
     * @param roomId 直播间ID
     */
    public static void trackTaskPunch(String roomId) {
        HashMap<String, String> params = createParams(1);
        params.put("l_id", roomId);
        trackEvent("V180_liveroom_fg_task_punch_click", "直播间-粉丝群对话框-打卡任务", params);
    }

    /**
     * 粉丝群对话框-粉丝群规则
     *
     * @param roomId 直播间ID
     * @param teacherId 老师id
     * @param source TYPE_USER、TYPE_LIVEROOM、TYPE_TEACHER
     */
    public static void trackRuleClick(String roomId, String teacherId, String source) {
        HashMap<String, String> params = createParams(3);
        // TextUtils.isEmpty is true for null as well as for an empty string, so an event without a
        // room has no l_id key at all. teacherId and source are always put, even when null.
        if (!TextUtils.isEmpty(roomId)) params.put("l_id", roomId);
        params.put("t_uid", teacherId);
        params.put("source", source);
        trackEvent("V180_liveroom_fg_rule_click", "粉丝群对话框-粉丝群规则", params);
    }

    /**
     * 粉丝群对话框-送礼入群
     *
     * @param roomId 直播间ID
     * @param teacherId 老师id
     * @param source TYPE_USER、TYPE_LIVEROOM、TYPE_TEACHER
     */
    public static void trackRewardJoinClick(String roomId, String teacherId, String source) {
        HashMap<String, String> params = createParams(3);
        // Uses the same key rules as trackRuleClick; only the event id and description differ.
        if (!TextUtils.isEmpty(roomId)) params.put("l_id", roomId);
        params.put("t_uid", teacherId);
        params.put("source", source);
        trackEvent("V180_liveroom_fg_reward_click", "粉丝群对话框-送礼入群", params);
    }

    /**
     * 粉丝群对话框-去往粉丝列表点击
     *
     * @param roomId 直播间ID
     * @param teacherId 老师id
     * @param source TYPE_USER、TYPE_LIVEROOM、TYPE_TEACHER
     */
    public static void trackFansListClick(String roomId, String teacherId, String source) {
        HashMap<String, String> params = createParams(3);
        if (!TextUtils.isEmpty(roomId)) params.put("l_id", roomId);
        params.put("t_uid", teacherId);
        params.put("source", source);
        trackEvent("V180_liveroom_fg_fanslist_click", "粉丝群对话框-去往粉丝列表点击", params);
    }

    /**
     * 老师主页_粉丝圈_群成员
     */
    public static void trackTeacherFansMember(Context context, String teacherId) {
        HashMap<String, String> params = createParams(1);
        params.put("t_uid", teacherId);
        // Hands the Context through to trackEvent, unlike the live-room methods, which use the
        // overload without one.
        trackEvent(context, "teacher_center_fans_member", "老师主页_粉丝圈_群成员", params);
    }

    /**
     * 老师主页_粉丝圈_送礼_弹窗
     */
    public static void trackFansGiftWindow(Context context, String action, String teacherId) {
        HashMap<String, String> params = createParams(2);
        params.put("action", action);
        params.put("t_uid", teacherId);
        // action and t_uid are sent exactly as the caller supplies them; neither is checked for
        // empty.
        trackEvent(context, "teacher_center_fans_gift_windows", "老师主页_粉丝圈_送礼_弹窗", params);
    }

    /**
     * 老师主页_粉丝圈_送礼
     */
    public static void trackFansGift(Context context, String teacherId) {
        HashMap<String, String> params = createParams(1);
        params.put("t_uid", teacherId);
        trackEvent(context, "teacher_center_fans_gift", "老师主页_粉丝圈_送礼", params);
    }

    /** The master's home page as the source of a fans-group click (the names its versions use). */
    public static String PAGE_SOURCE = TYPE_TEACHER;
    /**
     * Both aliases copy the value of TYPE_TEACHER when the class initializes, because TYPE_TEACHER
     * is declared earlier in the text. Reassigning TYPE_TEACHER later leaves these two unchanged.
     */
    public static String SOURCE_TEACHER_HOME = TYPE_TEACHER;
}
