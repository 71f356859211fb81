/*
 * Reports click events of the personal module through the static methods inherited from
 * StatisticsHelper. Each method sends a fixed event ID and an escaped display label. Most methods
 * call onEvent with a Context. The banner method calls onEventWithParams without a Context. The
 * banner and follow methods first fill a one-entry map from createParams. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.lanvovo.dashi.me;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

/**
 * 我的模块统计上报工具类。
 */
public class MeTrackEvents extends StatisticsHelper {

    /**
     * 我的 banner 统计
     *
     * @param resourceId 资源 ID
     */
    public static void trackBannerClick(String resourceId) {
        // The argument 1 matches the single key put into the map on the next line.
        HashMap<String, String> params = createParams(1);
        // A null resourceId is stored as is, because HashMap accepts null values.
        params.put("resource_id", resourceId);
        // This is the only method without a Context, so it uses onEventWithParams with just the
        // ID, the label and the map.
        onEventWithParams("my_banner", "\u6211\u7684_banner", params);
    }

    /**
     * 我的-动态-点击
     */
    public static void trackDynamicClick(Context context) {
        // The plain click methods from here on all take this shape: caller's context, a fixed
        // event ID, then a fixed label with no parameters.
        onEvent(context, "V100_personal_personal_dynamic_click",
                "\u6211\u7684\u6a21\u5757-\u6211\u7684-\u52a8\u6001-\u70b9\u51fb");
    }

    /**
     * 个人中心-工具-心情工具
     */
    public static void trackWarmHeartClick(Context context) {
        // The event ID keeps its own version-style prefix, like the others. Changing it sends this
        // click under a different ID.
        onEvent(context, "V180_personal_tool_warm_heart",
                "\u6211\u7684-\u4e2a\u4eba\u4e2d\u5fc3-\u5de5\u5177-\u5fc3\u60c5\u5de5\u5177");
    }

    /**
     * 我的-我的主页-点击
     */
    public static void trackHomepageClick(Context context) {
        onEvent(context, "V100_personal_personal_homepage_click",
                "\u6211\u7684\u6a21\u5757-\u6211\u7684-\u6211\u7684\u4e3b\u9875-\u70b9\u51fb");
    }

    /**
     * 我的-设置-点击
     */
    public static void trackSetClick(Context context) {
        onEvent(context, "V100_personal_personal_set_click", "\u6211\u7684\u6a21\u5757-\u6211\u7684-\u8bbe\u7f6e-\u70b9\u51fb");
    }

    /**
     * 我的订单-普通问题-点击
     */
    public static void trackMyOrderQuestionClick(Context context) {
        onEvent(context, "V100_personal_personal_myorder_question_click",
                "\u6211\u7684\u6a21\u5757-\u6211\u7684-\u6211\u7684\u8ba2\u5355-\u666e\u901a\u95ee\u9898-\u70b9\u51fb");
    }

    /**
     * 我的订单-查看更多-点击
     */
    public static void trackMyOrderMoreClick(Context context) {
        onEvent(context, "V100_personal_personal_myorder_more_click",
                "\u6211\u7684\u6a21\u5757-\u6211\u7684-\u6211\u7684\u8ba2\u5355-\u67e5\u770b\u66f4\u591a-\u70b9\u51fb");
    }

    /**
     * 运势详情点击数
     */
    public static void trackFortuneDetailClick(Context context) {
        // This ID uses "profile" instead of "personal", as does the course event below, so
        // searches by the "personal" pattern miss both.
        onEvent(context, "V163_profile_fortune_click", "\u8fd0\u52bf\u8be6\u60c5-\u70b9\u51fb\u6570");
    }

    /**
     * 我的订单-闪测-点击
     */
    public static void trackMyOrderFastClick(Context context) {
        onEvent(context, "V100_personal_personal_myorder_fast_click",
                "\u6211\u7684\u6a21\u5757-\u6211\u7684-\u6211\u7684\u8ba2\u5355-\u95ea\u6d4b-\u70b9\u51fb");
    }

    /**
     * 我的订单-咨询室-点击
     */
    public static void trackMyOrderConsultClick(Context context) {
        onEvent(context, "V100_personal_personal_myorder_consult_click",
                "\u6211\u7684\u6a21\u5757-\u6211\u7684-\u6211\u7684\u8ba2\u5355-\u54a8\u8be2\u5ba4-\u70b9\u51fb");
    }

    /**
     * 我的订单-偷听-点击
     */
    public static void trackMyOrderToutingClick(Context context) {
        onEvent(context, "V100_personal_personal_myorder_touting_click",
                "\u6211\u7684\u6a21\u5757-\u6211\u7684-\u6211\u7684\u8ba2\u5355-\u5077\u542c-\u70b9\u51fb");
    }

    /**
     * 我的-直播-点击
     */
    public static void trackLiveClick(Context context) {
        onEvent(context, "V100_personal_personal_live_click", "\u6211\u7684\u6a21\u5757-\u6211\u7684-\u76f4\u64ad-\u70b9\u51fb");
    }

    /**
     * 个人中心-积分乐购-点击
     */
    public static void trackScoreMallClick(Context context) {
        // Reports the click only. Opening the score mall is left to the caller.
        onEvent(context, "V169_personal_score_mall_click",
                "\u6211\u7684-\u4e2a\u4eba\u4e2d\u5fc3-\u79ef\u5206\u4e50\u8d2d-\u70b9\u51fb");
    }

    /**
     * 工具-情感测评
     */
    public static void trackEmotionMeasureClick(Context context) {
        // Only the click is recorded here. The switch saved in EmotionAssessPrefs is neither read
        // nor changed.
        onEvent(context, "V182_personal_tool_emotional_measurement", "\u6211\u7684-\u5de5\u5177-\u60c5\u611f\u6d4b\u8bc4");
    }

    /**
     * 个人中心-我的课程-点击数
     */
    public static void trackMyCourseClick(Context context) {
        onEvent(context, "V188_profile_mycourse_click", "\u4e2a\u4eba\u4e2d\u5fc3-\u6211\u7684\u8bfe\u7a0b-\u70b9\u51fb");
    }

    /**
     * 收藏观点-点击
     */
    public static void trackFavoriteClick(Context context) {
        onEvent(context, "V100_personal_personal_favorite_click",
                "\u6211\u7684\u6a21\u5757-\u6211\u7684-\u6536\u85cf\u89c2\u70b9-\u70b9\u51fb");
    }

    /**
     * UV
     */
    public static void trackUvClick(Context context) {
        // Despite the method name, the event ID has no click suffix. It is sent as given.
        onEvent(context, "V100_personal_personal_uv", "\u6211\u7684\u6a21\u5757-\u6211\u7684-uv");
    }

    /**
     * 连线历史
     */
    public static void trackCallRecordClick(Context context) {
        // Takes no target user, unlike the follow-call events below that carry a t_uid.
        onEvent(context, "V151_personal_call_record", "\u4e2a\u4eba\u4e2d\u5fc3-\u8fde\u7ebf\u5386\u53f2");
    }

    /**
     * 我的关注-连线-点击
     */
    public static void trackFollowCallClick(Context context, String toUid) {
        HashMap<String, String> params = createParams(1);
        // The target user ID goes under "t_uid". A null toUid is stored as is.
        params.put("t_uid", toUid);
        // Uses the onEvent overload that also takes the parameter map.
        onEvent(context, "V151_personal_myfollow_call_click", "\u6211\u7684\u5173\u6ce8-\u8fde\u7ebf-\u70b9\u51fb", params);
    }

    /**
     * 我的关注列表-连线-点击
     */
    public static void trackFollowListCallClick(Context context, String toUid) {
        HashMap<String, String> params = createParams(1);
        params.put("t_uid", toUid);
        // The payload matches trackFollowCallClick. Only the ID and label differ, so the follow
        // page and the follow list are reported apart.
        onEvent(context, "V152_personal_myfollow_list_call_click",
                "\u6211\u7684\u5173\u6ce8\u5217\u8868-\u8fde\u7ebf-\u70b9\u51fb", params);
    }

    /**
     * 我的关注列表进入直播间
     */
    public static void trackFollowListLiveRoomClick(Context context, String toUid) {
        HashMap<String, String> params = createParams(1);
        params.put("t_uid", toUid);
        // The same t_uid payload, sent when the user enters a live room from the follow list
        // rather than calling.
        onEvent(context, "V152_personal_myfollow_list_liveroom_click",
                "\u6211\u7684\u5173\u6ce8\u5217\u8868-\u8fdb\u5165\u76f4\u64ad\u95f4-\u70b9\u51fb", params);

    }
}
