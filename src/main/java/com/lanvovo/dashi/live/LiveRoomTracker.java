/*
 * Sends analytics events for the live room, its shopping bag, paid seat sessions, newcomer cards
 * and tarot screens. Most static methods copy their arguments into a String-to-String map and pass
 * it, with an event id and a second name string, to an inherited sender. That map usually comes
 * from the inherited createParams, sized for the keys that follow. Methods given a Context call
 * trackEvent, trackEventWithFlag or trackSimpleEvent with it, some use getAppContext() instead,
 * and the rest call reportEvent or reportSimpleEvent, which take no Context. The class holds no
 * state of its own beyond three action strings, and trackBrowseLive is the only method that reads
 * the shared ActionIntervalTimer singleton.
 */
package com.lanvovo.dashi.live;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

/**
 * Every method is static, so callers need no instance; extending StatisticsHelper lets each body
 * call createParams and the senders without qualifying them.
 */
public class LiveRoomTracker extends StatisticsHelper {

    /**
     * Refuse, agree and timeout outcome labels, kept as public static strings so callers can reuse
     * one literal instead of retyping it.
     */
    public static String REFUSE_ACTION = "refuse";

    public static String AGREE_ACTION = "agree";

    public static String TIMEOUT_ACTION = "timeout";

    ///////////////////直播间点击统计//////////////////
    public static void trackInputClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        // The key names, not the parameter names, decide what is sent: pLiveId goes under live_id,
        // pTUid under t_uid and pLId under l_id, and most click trackers below repeat this
        // three-key pattern.
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        // Unlike trackCloseClick and most siblings, this sends through trackEventWithFlag with
        // false; trackLikeStarClick is the only other method here that does so, so carry the flag
        // over if this event is copied.
        trackEventWithFlag(pContext,
                "V62_live_room_input_click",
                "V62_live_room_input_click", map, false);
    }

    /**
     * Builds the same live_id, t_uid and l_id map as trackInputClick but sends it through plain
     * trackEvent, repeating the event id as the second argument, as the other V62 trackers do.
     */
    public static void trackCloseClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_close_click",
                "V62_live_room_close_click", map);
    }

    public static void trackMinimizeClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_minimize_click",
                "V62_live_room_minimize_click", map);
    }

    /**
     * Hiding and showing the announcement are logged under two different ids rather than as one
     * event with a state key.
     */
    public static void trackAnnounceHideClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_announce_hide_click",
                "V62_live_room_announce_hide_click", map);
    }

    public static void trackAnnounceShowClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_announce_show_click",
                "V62_live_room_announce_show_click", map);
    }

    /**
     * The event id carries a V169 prefix and the second argument is a Chinese label rather than a
     * copy of the id, although the three keys match the V62 trackers.
     */
    public static void trackFollowClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V169_live_room_follow",
                "直播间-关注-事件", map);
    }

    /**
     * Adds a fourth key, source, so the map is sized for four; pSource is stored as given, and
     * HashMap accepts a null value here.
     */
    public static void trackRoomShare(Context pContext, String pLiveId, String pTUid, String pLId, String pSource) {
        HashMap<String, String> map = createParams(4);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        map.put("source", pSource);
        trackEvent(pContext,
                "liveroom_share",
                "直播间_分享", map);
    }

    //麦位图标点击
    public static void trackMicClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        // Records under the close_mic event id; editing that literal would send a different event
        // id from this method.
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_close_mic_click",
                "V62_live_room_close_mic_click", map);
    }

    //申请上麦点击
    public static void trackApplySeatClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_apply_seat_click",
                "V62_live_room_apply_seat_click", map);
    }

    /**
     * Has a distinct commit id next to trackApplySeatClick, so a flow that logs both produces two
     * separate events with the same three keys.
     */
    public static void trackApplySeatCommitClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_apply_seat_commit_click",
                "V62_live_room_apply_seat_commit_click", map);
    }

    public static void trackBaziPicClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_bazi_pic_click",
                "V62_live_room_bazi_pic_click", map);
    }

    public static void trackLeaveSeatClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_leave_seat_click",
                "V62_live_room_leave_seat_click", map);
    }

    /**
     * Opening the mic has its own V62 id, separate from the one trackMicClick sends.
     */
    public static void trackOpenMicClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_open_mic_click",
                "V62_live_room_open_mic_click", map);
    }

    public static void trackLikeStarClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        // Like trackInputClick, this goes through trackEventWithFlag with false rather than
        // trackEvent.
        trackEventWithFlag(pContext,
                "V62_live_room_like_star_click",
                "V62_live_room_like_star_click", map, false);
    }

    /**
     * The three contribution trackers share the three-key map and differ only in event id.
     */
    public static void trackContributionClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_contribution_click",
                "V62_live_room_contribution_click", map);
    }

    public static void trackContributionIntroClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_contribution_intro_click",
                "V62_live_room_contribution_intro_click", map);
    }

    public static void trackContributionGoRewardClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_contribution_go_reward_click",
                "V62_live_room_contribution_go_reward_click", map);
    }

    /**
     * The extra argument oLId is stored under o_uid, giving four entries, which is why the map is
     * sized for four.
     */
    public static void trackContributionListAvatarClick(Context pContext, String pLiveId, String pTUid, String pLId, String oLId) {
        HashMap<String, String> map = createParams(4);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        map.put("o_uid", oLId);
        trackEvent(pContext,
                "V62_live_room_contribution_list_avatar_click",
                "V62_live_room_contribution_list_avatar_click", map);
    }

    public static void trackRewardClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_reward_click",
                "V62_live_room_reward_click", map);
    }

    public static void trackRewardCardClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_reward_card_click",
                "V62_live_room_reward_card_click", map);
    }

    public static void trackPaipanClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_paipan_click",
                "V62_live_room_paipan_click", map);
    }

    public static void trackRecommendRewardClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_recommend_reward_click",
                "V62_live_room_recommend_reward_click", map);
    }

    public static void trackRecommendServerClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_recommend_server_click",
                "V62_live_room_recommend_server_click", map);
    }

    /**
     * pServerId is sent under the key service_id, the same key the bag and card trackers use for a
     * service id.
     */
    public static void trackServerCardClick(Context pContext, String pLiveId, String pTUid, String pLId, String pServerId) {
        HashMap<String, String> map = createParams(4);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        map.put("service_id", pServerId);
        trackEvent(pContext,
                "V62_live_room_server_card_click",
                "V62_live_room_server_card_click", map);
    }

    /**
     * Seat-up and not-seat tool clicks use two separate ids with identical maps.
     */
    public static void trackSeatUpToolsClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_seat_up_tools_click",
                "V62_live_room_seat_up_tools_click", map);
    }

    public static void trackNotSeatToolsClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_not_seat_tools_click",
                "V62_live_room_not_seat_tools_click", map);
    }

    /**
     * The announce trackers use a V62_live_announce_ prefix without the room segment, but keep the
     * same three keys.
     */
    public static void trackAnnounceUcenterClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_announce_ucenter_click",
                "V62_live_announce_ucenter_click", map);
    }

    public static void trackAnnounceEnterClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_announce_enter_click",
                "V62_live_announce_enter_click", map);
    }

    public static void trackAnnounceFollowClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_announce_follow_click",
                "V62_live_announce_follow_click", map);
    }

    /**
     * Takes only the target user id, so the map holds the single key t_uid, and the second
     * argument is a Chinese label.
     */
    public static void trackAnnounceFmClick(Context pContext, String pTUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", pTUid);
        trackEvent(pContext,
                "V166_live_announce_fm_click",
                "预告页-进入他的心声fm-点击", map);
    }

    // 直播间卡片-关注
    public static void trackCardFollowClick(Context pContext, String pLId, String pTUid) {
        // Argument order here is (pLId, pTUid), not the (pLiveId, pTUid, pLId) order of the
        // earlier trackers; swapping them at a call site would silently put each id under the
        // other key.
        HashMap<String, String> map = createParams(2);
        map.put("l_id", pLId);
        map.put("t_uid", pTUid);
        trackEvent(pContext,
                "V140_live_room_card_follow",
                "直播间-卡片-关注", map);
    }

    // 直播间提问卡片点击
    public static void trackQuestionCardClick(Context pContext, String pLId, String pQues) {
        // pQues goes under ques as given, so the event carries whatever question text the caller
        // passes.
        HashMap<String, String> map = createParams(2);
        map.put("l_id", pLId);
        map.put("ques", pQues);
        trackEvent(pContext,
                "V134_live_room_ques_card",
                "直播间-提问卡片-点击", map);
    }

    // 直播间结束页
    public static void trackLiveEndPageEvent(String pAction) {
        // Takes no Context and sends through reportEvent, with the caller's action string as the
        // only entry, under action.
        HashMap<String, String> map = createParams(1);
        map.put("action", pAction);
        reportEvent("liveroom_end",
                "直播间_结束页", map);
    }

    // 点击老师头像
    public static void trackTeacherAvatarClick(Context pContext, String pLId, String pTUid) {
        // The teacher-avatar trackers below share this (pLId, pTUid) order and the l_id and t_uid
        // keys.
        HashMap<String, String> map = createParams(2);
        map.put("l_id", pLId);
        map.put("t_uid", pTUid);
        trackEvent(pContext,
                "V140_live_room_teacher_avatar",
                "直播间-老师头像-点击", map);
    }

    // 老师头像-点击主页
    public static void trackTeacherAvatarCenterClick(Context pContext, String pLId, String pTUid) {
        HashMap<String, String> map = createParams(2);
        map.put("l_id", pLId);
        map.put("t_uid", pTUid);
        trackEvent(pContext,
                "V140_live_room_teacher_avatar_center",
                "直播间-老师头像-主页-点击", map);
    }

    // 老师头像-点击私信
    public static void trackTeacherAvatarChatClick(Context pContext, String pLId, String pTUid) {
        HashMap<String, String> map = createParams(2);
        map.put("l_id", pLId);
        map.put("t_uid", pTUid);
        trackEvent(pContext,
                "V140_live_room_teacher_avatar_chat",
                "直播间-老师头像-私信-点击", map);
    }

    // 老师头像-点击关闭
    public static void trackTeacherAvatarCloseEvent(String pAction) {
        // Like trackLiveEndPageEvent, this needs no Context and sends the action string through
        // reportEvent under the liveroom_close_head id.
        HashMap<String, String> map = createParams(1);
        map.put("action", pAction);
        reportEvent("liveroom_close_head",
                "直播间_老师头像", map);

    }

    // 老师头像-点击关注
    public static void trackTeacherAvatarFollowClick(Context pContext, String pLId, String pTUid) {
        HashMap<String, String> map = createParams(2);
        map.put("l_id", pLId);
        map.put("t_uid", pTUid);
        trackEvent(pContext,
                "V140_live_room_teacher_avatar_follow",
                "直播间-老师头像-关注-点击", map);
    }

    // 直播间顶部关注按钮
    public static void trackTopFollowClick(Context pContext, String pLId, String pTUid) {
        HashMap<String, String> map = createParams(2);
        map.put("l_id", pLId);
        map.put("t_uid", pTUid);
        trackEvent(pContext,
                "V140_live_room_top_follow",
                "直播间-顶部-关注", map);
    }

    // 用户信息流头像点击
    public static void trackUserAvatarClick(Context pContext, String pLId, String pUid) {
        // Sends the viewer's id under uid rather than t_uid; the event id literal must stay
        // exactly as written, since any edit to it sends a different event id.
        HashMap<String, String> map = createParams(2);
        map.put("l_id", pLId);
        map.put("uid", pUid);
        trackEvent(pContext,
                "V140_live_room_user_avart",
                "直播间-信息流用户头像-点击", map);
    }

    // 用户卡片-主页点击
    public static void trackUserCardUcenterClick(Context pContext, String pLId, String pUid) {
        HashMap<String, String> map = createParams(2);
        map.put("l_id", pLId);
        map.put("uid", pUid);
        trackEvent(pContext,
                "V140_live_room_user_card_ucenter",
                "直播间-用户卡片-主页-点击", map);
    }

    // 直播间-立即摘取点击
    public static void trackPickNowClick(Context pContext, String pTUid, String pLId, String pSource) {
        // The order is (pTUid, pLId, pSource), unlike both the V62 and V140 trackers, and source
        // is the third key.
        HashMap<String, String> map = createParams(3);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        map.put("source", pSource);
        trackEvent(pContext,
                "V163_live_room_thactget_click",
                "直播间-立即摘取-点击", map);
    }

    // 直播间留人提醒
    public static void trackRetainReminderShow(Context context) {
        // No parameters are attached, so trackSimpleEvent receives only the context, the event id
        // and the label.
        trackSimpleEvent(context,
                "V162_live_room_resave_show",
                "直播间留人提醒");
    }

    // 直播间uv
    public static void trackRoomUvShow(String pTUid, String pVisitorMode) {
        // Builds a plain HashMap instead of calling createParams, then sends the two keys t_uid
        // and visitor_mode through reportEvent without a Context.
        HashMap<String, String> map = new HashMap<>();
        map.put("t_uid", pTUid);
        map.put("visitor_mode", pVisitorMode);
        reportEvent("liveroom_uv",
                "直播间_uv", map);
    }

    // 直播结束-顶部去私信消息点击
    public static void trackLiveOverFreeConsultClick(Context pContext, String pLId) {
        // Only l_id is sent; the three V145 trackers share this one-key shape and differ only in
        // event id and label.
        HashMap<String, String> map = createParams(1);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V145_live_over_go_freeconsult",
                "直播结束-顶部去私信消息点击", map);
    }

    // 高级服务支付成功后支付成功消息点击
    public static void trackPaySuccessFreeConsultClick(Context pContext, String pLId) {
        HashMap<String, String> map = createParams(1);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V145_live_room_paysucc_go_freeconsult",
                "直播间-顶部支付成功消息点击", map);
    }

    // 高级服务支付失败后支付失败消息点击
    public static void trackPayFailFreeConsultClick(Context pContext, String pLId) {
        HashMap<String, String> map = createParams(1);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V145_live_room_payfail_go_freeconsult",
                "直播间-顶部支付失败消息点击", map);
    }

    // 高级服务支付成功展示
    public static void trackAdvancedServicePaySuccShow(Context context) {
        trackSimpleEvent(context,
                "V140_service_pay_succ",
                "高级服务-支付成功");
    }

    // 连麦卡消耗
    public static void trackNewcomerPresentConsumeShow() {
        // Needs neither a Context nor parameters; reportSimpleEvent gets just the id and the
        // label.
        reportSimpleEvent("V186_tzqs_liveroom_newcomer_present",
                "听芝倾诉-直播间-连麦卡消耗");
    }

    // 连麦中-私聊
    public static void trackTopupingChatClick(Context pContext, String pTUid) {
        // Sends t_uid through trackEvent under an id without a version prefix and a label joined
        // with underscores.
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", pTUid);
        trackEvent(pContext,
                "liveroom_topuping_chat",
                "直播_连麦中_私聊", map);
    }

    // 直播间工具
    public static void trackToolEvent(String pName) {
        // pName is sent under name, so individual tools are told apart only by the string the
        // caller passes.
        HashMap<String, String> map = createParams(1);
        map.put("name", pName);
        reportEvent("liveroom_tool",
                "直播间_工具", map);
    }


    ///////////////////小黄车商品相关统计//////////////////
    //弹出提问卡片
    public static void trackBagQuestionPopClick(Context pContext, String pLId, String pQues) {
        // Sends the same l_id and ques pair as trackQuestionCardClick, but under a V132 bag event
        // id.
        HashMap<String, String> map = createParams(2);
        map.put("l_id", pLId);
        map.put("ques", pQues);
        trackEvent(pContext,
                "V132_live_bag_ques_pop",
                "购物袋_推荐提问_弹出提问卡片_点击", map);
    }

    //免费提问
    public static void trackBagFreeAskClick(Context pContext, String pLId, String pQues) {
        HashMap<String, String> map = createParams(2);
        map.put("l_id", pLId);
        map.put("ques", pQues);
        trackEvent(pContext,
                "V132_live_bag_ques_free_ask",
                "购物袋_推荐提问_免费提问_点击", map);
    }

    //推荐提问服务购买
    public static void trackBagQuestionServiceBuyClick(Context pContext, String pTUid, String pServiceId, String pLId) {
        // Puts t_uid, service_id and l_id in that order; a HashMap keeps no insertion order, so
        // only the key each argument lands under matters.
        HashMap<String, String> map = createParams(3);
        map.put("t_uid", pTUid);
        map.put("service_id", pServiceId);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V132_live_bag_ques_service_buy",
                "购物袋_推荐提问_推荐服务_购买_点击", map);
    }

    //小黄车点击购买
    public static void trackBagBuyClick(Context pContext, String pLiveId, String pServiceId, String pLId) {
        // Unlike trackBagQuestionServiceBuyClick, the first id here is pLiveId under live_id, not
        // a teacher id.
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("service_id", pServiceId);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V130_live_bag_buy",
                "V130_live_bag_buy", map);
    }

    //小黄车点击
    public static void trackBagShow(Context context) {
        // Sends the V130_live_bag id with no parameters, repeating the id as the second argument.
        trackSimpleEvent(context,
                "V130_live_bag",
                "V130_live_bag");
    }

    //导师端小黄车设置服务
    public static void trackApplySetService(Context context, String pTUid, String pServiceId) {
        // The caller's context is passed straight through, with t_uid and service_id as the two
        // keys.
        HashMap<String, String> map = createParams(2);
        map.put("t_uid", pTUid);
        map.put("service_id", pServiceId);
        trackEvent(context,
                "V130_live_apply_set_service",
                "V130_live_apply_set_service", map);
    }

    //观众端小黄车申请上麦推荐服务
    public static void trackApplyServerRecommendShow(Context context) {
        // Parameterless, and repeats the id as the second argument, as trackBagShow does.
        trackSimpleEvent(context,
                "V130_live_apply_server_recommend",
                "V130_live_apply_server_recommend");
    }

    //商品展示
    public static void trackRecommendCardGoodsShow() {
        // The three recommend-card trackers take no arguments and report through
        // reportSimpleEvent, differing only in id and label.
        reportSimpleEvent("liveroom_recommend_card_goods",
                "直播间_推荐卡片_商品");
    }

    //课程展示
    public static void trackRecommendCardCourseShow() {
        reportSimpleEvent("liveroom_recommend_card_course",
                "直播间_推荐卡片_课程");
    }

    //服务展示
    public static void trackRecommendCardServiceShow() {
        reportSimpleEvent("liveroom_recommend_card_service",
                "直播间_推荐卡片_服务");
    }

    ///////////////////小黄车商品相关统计//////////////////


    //获取声音权限弹窗-弹出次数
    public static void trackMicAuthorizationShow(Context pContext) {
        // The three permission-dialog trackers need the caller's Context and use lower-case v152
        // ids with Chinese labels.
        trackSimpleEvent(pContext, "v152_liveroom_mic_authorization_show", "获取声音权限弹窗-弹出次数");
    }

    //麦克风权限-允许-点击
    public static void trackMicPermissionConfirmClick(Context pContext) {
        trackSimpleEvent(pContext, "v152_liveroom_mic_permission_confirm_click", "获取声音权限弹窗-允许-点击");
    }

    //麦克风权限-取消-点击
    public static void trackMicPermissionCancelClick(Context pContext) {
        trackSimpleEvent(pContext, "v152_liveroom_mic_permission_cancel_click", "获取声音权限弹窗-取消-点击");
    }

    //直播间用户资料弹窗-开始测评
    public static void trackUserProfilePopupStartClick() {
        // Takes no Context argument because getAppContext() supplies one for trackSimpleEvent, so
        // it can be called from code that has no Context at hand.
        trackSimpleEvent(getAppContext(), "V185_live_userprofile_popup_start", "用户资料弹窗-开始测评");
    }

    public static void trackNewcomerListRefreshClick() {
        // The spelling newcomner is part of the literal that is sent, and the three newcomer-list
        // ids share it, so keep it exact.
        trackSimpleEvent(getAppContext(), "V168_liveroom_teacher_newcomner_refesh", "直播间-新用户列表-刷新");
    }

    public static void trackNewcomerListShow() {
        trackSimpleEvent(getAppContext(), "V168_liveroom_teacher_newcomner_list", "直播间-新用户列表");
    }

    public static void trackNewcomerLinkClick() {
        trackSimpleEvent(getAppContext(), "V168_liveroom_teacher_newcomner_link", "直播间-新用户列表-连麦");
    }

    public static void trackGuideUserRewardShow() {
        trackSimpleEvent(getAppContext(), "V168_liveroom_teacher_guide_reward", "直播间-引导用户打赏");
    }

    //新手卡-用户邀请老师弹窗
    public static void trackNewcomerUserInviteEvent(String pEvent) {
        // pEvent goes under event, and getAppContext() stands in for a caller Context.
        HashMap<String, String> map = createParams(1);
        map.put("event", pEvent);
        trackEvent(getAppContext(), "V168_liveroom_newcomer_user_invite", "直播间-新手卡-用户邀请老师弹窗", map);
    }

    //新手卡-老师邀请用户弹窗
    public static void trackNewcomerTeacherInviteEvent(String pEvent) {
        // Mirrors trackNewcomerUserInviteEvent with the teacher-invite id; both carry only the
        // event key.
        HashMap<String, String> map = createParams(1);
        map.put("event", pEvent);
        trackEvent(getAppContext(), "V168_liveroom_newcomer_teacher_invite", "直播间-新手卡-老师邀请用户弹窗", map);
    }

    //新手卡-每天首次退出提醒
    public static void trackNewcomerExitShow() {
        // getAppContext() again replaces a caller Context, and no parameters are attached.
        trackSimpleEvent(getAppContext(), "V168_liveroom_newcomer_exit", "直播间-新手卡-每天首次退出提醒");
    }

    //新手卡-提交评价弹窗确认
    public static void trackNewcomerEvaluateConfirm(String pScore) {
        // The score travels as a String under score, so the caller decides its formatting.
        HashMap<String, String> map = createParams(1);
        map.put("score", pScore);
        trackEvent(getAppContext(), "V168_liveroom_newcomer_evaluate", "直播间-新手卡-提交评价弹窗确认", map);
    }

    //新手卡-使用后老师忙碌中弹窗
    public static void trackNewcomerBusyShow() {
        trackSimpleEvent(getAppContext(), "V168_liveroom_newcomer_busy", "直播间-新手卡-使用后老师忙碌中弹窗");
    }

    /**
     * 接受连麦邀请
     *
     * @param pContext 上下文
     * @param lId      lId
     */
    public static void trackAcceptInviteClick(Context pContext, String lId) {
        // Accept and refuse send the single key l_id and differ only in their V132 event id and
        // label.
        HashMap<String, String> map = createParams(1);
        map.put("l_id", lId);
        trackEvent(pContext,
                "V132_live_accept_invite",
                "接受连麦邀请_点击", map);
    }

    /**
     * 拒绝连麦邀请
     *
     * @param pContext 上下文
     * @param lId      lId
     */
    public static void trackRefuseInviteClick(Context pContext, String lId) {
        // The refusal counterpart of trackAcceptInviteClick; l_id is still the only key.
        HashMap<String, String> map = createParams(1);
        map.put("l_id", lId);
        trackEvent(pContext,
                "V132_live_refuse_invite",
                "拒绝连麦邀请_点击", map);
    }

    /**
     * 连麦中-余额不足提示-展示
     *
     * @param pTeacherName teacherName
     */
    public static void trackUpsitBalanceNoticeShow(String pTeacherName) {
        // teacher_name carries the teacher name string as passed, and reportEvent is used, so no
        // Context is needed.
        HashMap<String, String> map = createParams(1);
        map.put("teacher_name", pTeacherName);
        reportEvent("liveroom_upsit_balance_notice", "直播间_连麦中_余额不足提示", map);
    }

    /**
     * 付费连麦-关闭提示
     *
     * @param pTeacherName teacherName
     */
    public static void trackUpsitCloseNoticeShow(String pTeacherName) {
        // The close notice and its two buttons are three separate events, each sending one
        // teacher_name entry under its own id.
        HashMap<String, String> map = createParams(1);
        map.put("teacher_name", pTeacherName);
        reportEvent("liveroom_upsit_close_notice", "直播间_付费连麦_关闭提示", map);
    }

    /**
     * 付费连麦-关闭提示-知道了
     *
     * @param pTeacherName teacherName
     */
    public static void trackUpsitCloseNoticeOkClick(String pTeacherName) {
        HashMap<String, String> map = createParams(1);
        map.put("teacher_name", pTeacherName);
        reportEvent("liveroom_upsit_close_notice_ok", "直播间_付费连麦_关闭提示_知道了", map);
    }

    /**
     * 付费连麦-关闭提示-下麦
     *
     * @param pTeacherName teacherName
     */
    public static void trackUpsitCloseNoticeLeaveClick(String pTeacherName) {
        HashMap<String, String> map = createParams(1);
        map.put("teacher_name", pTeacherName);
        reportEvent("liveroom_upsit_close_notice_leave", "直播间_付费连麦_关闭提示_下麦", map);
    }

    /**
     * 上麦弹窗展示
     */
    public static void trackUpsitWindowsShow() {
        // The up-seat and expense window trackers that follow are parameterless reportSimpleEvent
        // calls; the Show suffix on the button trackers does not change how they send.
        reportSimpleEvent("liveroom_upsit_windows", "直播间_上麦弹窗");
    }

    /**
     * 引导上麦弹窗-考虑一下
     */
    public static void trackUpsitWindowsConsiderShow() {
        reportSimpleEvent("liveroom_upsit_windows_consider", "直播间_引导上麦弹窗_考虑一下");
    }

    /**
     * 引导上麦弹窗-立即上麦
     */
    public static void trackUpsitWindowsGoShow() {
        reportSimpleEvent("liveroom_upsit_windows_go", "直播间_引导上麦弹窗_立即上麦");
    }

    /**
     * 引导消费弹窗展示
     */
    public static void trackExpenseWindowsShow() {
        reportSimpleEvent("liveroom_expense_windows", "直播间_引导消费弹窗");
    }

    /**
     * 引导消费弹窗-考虑一下
     */
    public static void trackExpenseWindowsConsiderShow() {
        reportSimpleEvent("liveroom_expense_windows_consider", "直播间_引导消费弹窗_考虑一下");
    }

    /**
     * 引导消费弹窗-前往查看
     */
    public static void trackExpenseWindowsGoShow() {
        reportSimpleEvent("liveroom_expense_windows_go", "直播间_引导消费弹窗_前往查看");
    }

    /**
     * 新人引导弹窗
     */
    public static void trackNewcomerWindowsShow() {
        // The newcomer window, its OK button and its next button follow the same parameterless
        // pattern.
        reportSimpleEvent("liveroom_new_windows", "直播间_新人引导弹窗");
    }

    /**
     * 新人引导弹窗-我知道了
     */
    public static void trackNewcomerWindowsOkShow() {
        reportSimpleEvent("liveroom_new_windows_ok", "直播间_新人引导弹窗_我知道了");
    }

    /**
     * 新人引导弹窗-下一步
     */
    public static void trackNewcomerWindowsNextShow() {
        reportSimpleEvent("liveroom_new_windows_next", "直播间_新人引导弹窗_下一步");
    }

    /**
     * 下麦事件
     *
     * @param action action
     */
    public static void trackLeaveSeatEvent(String action) {
        // Sends the caller's action under action; trackLeaveSeatClick, by contrast, sends a
        // Context-bound V62 click with three ids.
        HashMap<String, String> map = createParams(1);
        map.put("action", action);
        reportEvent("liveroom_leavesit", "直播间_下麦", map);
    }

    /**
     * 直播间_上麦
     *
     * @param pTUid tUid
     * @param pLId  lId
     */
    public static void trackUpsitEvent(String pTUid, String pLId) {
        // This report-style up-seat event takes (pTUid, pLId), the reverse of the order in
        // trackCardFollowClick.
        HashMap<String, String> map = createParams(2);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        reportEvent("liveroom_upsit", "直播间_上麦", map);
    }

    /**
     * 连麦须知弹窗
     *
     * @param pTeacherName teacherName
     */
    public static void trackNoticeWindowsShow(String pTeacherName) {
        HashMap<String, String> map = createParams(1);
        map.put("teacher_name", pTeacherName);
        reportEvent("liveroom_notice_windows", "直播间_连麦须知弹窗", map);
    }

    /**
     * 连麦须知-确认连麦
     *
     * @param pTeacherName teacherName
     */
    public static void trackNoticeWindowsConfirmClick(String pTeacherName) {
        HashMap<String, String> map = createParams(1);
        map.put("teacher_name", pTeacherName);
        reportEvent("liveroom_notice_windows_confirm", "直播间_连麦须知_确认连麦", map);
    }

    /**
     * 直播间卡片弹出
     *
     * @param pLiveId   liveID
     * @param pServerId 服务ID
     * @param pLId      lId
     */
    public static void trackLiveCardPop(Context context, String pLiveId, String pServerId, String pLId) {
        // pServerId is sent as service_id next to live_id and l_id, the same key set as
        // trackBagBuyClick.
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("service_id", pServerId);
        map.put("l_id", pLId);
        trackEvent(context,
                "V130_live_card_pop",
                "V130_live_card_pop", map);
    }

    /**
     * 底部私聊
     */
    public static void trackBottomChatShow() {
        reportSimpleEvent("liveroom_chat", "直播间_底部私聊");
    }

    /**
     * 连麦时长-充值成功
     *
     * @param pTopupTime pTopupTime
     */
    public static void trackTopupWindowsSuccShow(String pTeacherName, String pTopupTime) {
        // Both values arrive as strings, so topup_time is sent exactly as the caller formats it,
        // next to teacher_name.
        HashMap<String, String> map = createParams(2);
        map.put("teacher_name", pTeacherName);
        map.put("topup_time", pTopupTime);
        reportEvent("liveroom_topup_windows_succ", "直播间_连麦时长_充值成功", map);
    }

    /**
     * 直播间_连麦充值弹窗
     *
     * @param pTeacherName pTeacherName
     */
    public static void trackTopupWindowsShow(String pTeacherName) {
        HashMap<String, String> map = createParams(1);
        map.put("teacher_name", pTeacherName);
        reportEvent("liveroom_topup_windows", "直播间_连麦充值弹窗", map);
    }

    /**
     * 付费连麦结束弹窗
     *
     * @param pTeacherName pTeacherName
     */
    public static void trackLeaveSeatWindowsShow(String pTeacherName) {
        HashMap<String, String> map = createParams(1);
        map.put("teacher_name", pTeacherName);
        reportEvent("liveroom_leavesit_windows", "直播间_付费连麦结束弹窗", map);
    }

    /**
     * 直播间_一键上麦
     *
     * @param tUid tUid
     * @param lId  lId
     */
    public static void trackOneKeyUpSeatClick(String tUid, String lId) {
        // Uses the same two keys and argument order as trackUpsitEvent, but under the onekey id.
        HashMap<String, String> map = createParams(2);
        map.put("t_uid", tUid);
        map.put("l_id", lId);
        reportEvent("liveroom_onekey_upsit", "直播间_一键上麦", map);
    }

    /**
     * 直播间推荐卡片_直播点击操作
     *
     * @param pContext 上下文
     * @param pLiveId  liveId
     * @param pTUid    tUid
     * @param pLId     lId
     */
    public static void trackRecommendStartedLiveClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        // The V062 prefix is a different literal from the V62 room trackers, so these
        // recommend-card clicks are counted apart from them.
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V062_recommend_live_started_live_click",
                "V062_recommend_live_started_live_click", map);
    }

    /**
     * 直播间推荐卡片_预告点击操作
     *
     * @param pContext 上下文
     * @param pLiveId  liveId
     * @param pTUid    tUid
     * @param pLId     lId
     */
    public static void trackRecommendAnnounceLiveClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V062_recommend_live_announce_live_click",
                "V062_recommend_live_announce_live_click", map);
    }

    /**
     * 余额不足弹窗
     *
     * @param pTeacherName teacherName
     */
    public static void trackBalanceNoticeWindowsShow(String pTeacherName) {
        // The two balance-notice trackers share teacher_name, and the top-up one adds a _topup
        // suffix to the id.
        HashMap<String, String> map = createParams(1);
        map.put("teacher_name", pTeacherName);
        reportEvent("liveroom_balance_notice_windows", "直播间_余额不足弹窗", map);
    }

    /**
     * 余额不足弹窗-去充值
     *
     * @param pTeacherName teacherName
     */
    public static void trackBalanceNoticeTopupClick(String pTeacherName) {
        HashMap<String, String> map = createParams(1);
        map.put("teacher_name", pTeacherName);
        reportEvent("liveroom_balance_notice_windows_topup", "直播间_余额不足弹窗_去充值", map);
    }

    /**
     * 点击加入成为真爱粉按钮
     *
     * @param pLId l_id
     */
    public static void trackFansGroupJoinClick(String pLId) {
        // Sends a V180 id through reportEvent with no Context, unlike the versioned room trackers
        // that go through trackEvent.
        HashMap<String, String> map = createParams(1);
        map.put("l_id", pLId);
        reportEvent("V180_liveroom_fg_join_click",
                "直播间-加入成为真爱粉", map);
    }

    /**
     * 咨询卡弹窗
     */
    public static void trackConsultCardWindowsShow(String action) {
        // Sends the caller's action string under action through reportEvent.
        HashMap<String, String> map = createParams(3);
        map.put("action", action);
        reportEvent("liveroom_consult_card_windows", "直播间_咨询卡弹窗", map);
    }

    /**
     * 直播间_咨询卡引导弹窗_立即使用
     */
    public static void trackConsultWindowsUseShow() {
        // The three consult-window trackers are parameterless; use, show and no differ only in id
        // and label.
        reportSimpleEvent("liveroom_consult_windows_use", "直播间_咨询卡引导弹窗_立即使用");
    }

    /**
     * 直播间_咨询卡引导弹窗
     */
    public static void trackConsultWindowsShow() {
        reportSimpleEvent("liveroom_consult_windows", "直播间_咨询卡引导弹窗");
    }

    /**
     * 直播间_咨询卡引导弹窗_暂不使用
     */
    public static void trackConsultWindowsNoShow() {
        reportSimpleEvent("liveroom_consult_windows_no", "直播间_咨询卡引导弹窗_暂不使用");
    }

    /**
     * 直播间_悬浮咨询卡
     *
     * @param liveId liveId
     * @param uid    uid
     * @param tUid   tUid
     */
    public static void trackFloatingConsultCardShow(String liveId, String uid, String tUid) {
        // Parameters arrive as (liveId, uid, tUid) while t_uid is put before uid; put order does
        // not matter to a HashMap, only which argument goes to which key.
        HashMap<String, String> map = createParams(3);
        map.put("live_id", liveId);
        map.put("t_uid", tUid);
        map.put("uid", uid);
        reportEvent("liveroom_consult_card", "直播间_悬浮咨询卡", map);
    }

    /**
     * 直播结束页-进入他的心声fm
     */
    public static void trackEndPageFmClick(Context context, String teacherId) {
        // teacherId is sent under t_uid, the same key trackAnnounceFmClick uses for its pTUid.
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", teacherId);
        trackEvent(context,
                "V166_live_end_fm_click",
                "直播-结束页-进入他的心声fm-点击", map);
    }

    /**
     * 连麦引导用户弹窗
     *
     * @param action action
     */
    public static void trackUpsitPopupShow(String action) {
        HashMap<String, String> map = createParams(1);
        // The action goes under event_name, not action as in the other window trackers, so readers
        // of this event must look for that key.
        map.put("event_name", action);
        reportEvent("V185_live_popup_window", "直播间上麦弹窗", map);
    }

    /**
     * 直播间停留时长
     *
     * @param context 上下文
     * @param liveId  lId
     * @param pTUid   老师id
     */
    public static void trackBrowseLive(Context context, String liveId, String pTUid) {
        // With no recorded entry for this live id, the method returns before building the map, so
        // it sends no BrowseLive event and does not call clear().
        if (ActionIntervalTimer.getInstance().isMissing(liveId)) {
            return;
        }
        // elapsed is read before clear() below, because clearing first would make this read come
        // from a cleared timer; the number becomes its decimal string, so 4500 is sent as "4500".
        String scanTime = String.valueOf(ActionIntervalTimer.getInstance().elapsed(liveId));
        HashMap<String, String> map = createParams(3);
        // The $-prefixed key is sent verbatim, and liveId goes under l_id rather than live_id.
        map.put("$scan_time", scanTime);
        map.put("l_id", liveId);
        map.put("t_uid", pTUid);
        trackEvent(context,
                "BrowseLive",
                "BrowseLive", map);
        // clear() takes no live id, so it is not scoped to the id used above; it runs only after
        // the event has been handed to trackEvent.
        ActionIntervalTimer.getInstance().clear();
    }

    /**
     * 直播间_关闭_关闭弹窗
     *
     * @param action action
     */
    public static void trackLiveCloseWindowsShow(String action) {
        HashMap<String, String> map = createParams(1);
        map.put("action", action);
        reportEvent("liveroom_close_windows", "直播间_关闭_关闭弹窗", map);
    }

    /**
     * The two ids differ only by case: lid is the user id, sent as uid, and lId is sent as l_id,
     * so passing them in the wrong order silently swaps the keys.
     */
    public static void trackReceiveLeaveSeatMessage(Context pContext, String lid, String lId) {
        HashMap<String, String> map = createParams(2);
        map.put("uid", lid);
        map.put("l_id", lId);
        trackEvent(pContext,
                "V160_live_room_rec_leavesit",
                "收到-直播间-连麦用户下麦im", map);
    }

    /**
     * Has the same parameter layout as trackReceiveLeaveSeatMessage, under the upsit receipt id.
     */
    public static void trackReceiveUpSeatMessage(Context pContext, String lid, String lId) {
        HashMap<String, String> map = createParams(2);
        map.put("uid", lid);
        map.put("l_id", lId);
        trackEvent(pContext,
                "V160_live_room_rec_upsit",
                "收到-直播间-邀请上座确认im", map);
    }

    public static void trackTeacherShareClick(Context context) {
        // The v152 teacher and tarot trackers below all send parameterless events with the
        // caller's Context, differing only in id and label.
        trackSimpleEvent(context, "v152_liveroom_teacher_share_click", "直播间-分享-点击");
    }

    public static void trackCloseAlertReloadClick(Context context) {
        trackSimpleEvent(context, "v152_liveroom_teacher_close_alert_reload_click", "关闭直播-刷新点击");
    }

    public static void trackTeacherChatListClick(Context context) {
        trackSimpleEvent(context, "v152_teacher_live_room_chat_list_click", "老师端-直播间-私聊列表点击");
    }

    public static void trackTarotResultUserCheckClick(Context context) {
        trackSimpleEvent(context, "v152_tarot_result_user_check_click", "塔罗-查看卡牌详情-点击");
    }

    public static void trackTarotResultTeacherCheckClick(Context context) {
        // The teacher-side counterpart of trackTarotResultUserCheckClick; only the id and label
        // change.
        trackSimpleEvent(context, "v152_tarot_result_teacher_check_click", "塔罗-查看卡牌详情");
    }

    public static void trackTarotResultSendClick(Context context) {
        trackSimpleEvent(context, "v152_tarot_result_send_click", "塔罗-查看卡牌详情-发送-点击");
    }

    public static void trackTarotResultShareClick(Context context) {
        trackSimpleEvent(context, "v152_tarot_result_share_click", "塔罗-分享-点击");
    }

    public static void trackTarotResultSaveClick(Context context) {
        trackSimpleEvent(context, "v152_tarot_result_save_click", "塔罗-保存-点击");
    }

    public static void trackTarotSelectedQuestionDetailsClick(Context context) {
        // Selected and unselected details use separate ids, so the caller chooses between them by
        // whether a card has already been drawn.
        trackSimpleEvent(context, "v152_tarot_selected_question_details_click", "用户点击自己头像-已抽牌");
    }

    public static void trackTarotUnselectedQuestionDetailsClick(Context context) {
        trackSimpleEvent(context, "v152_tarot_unselected_question_details_click", "用户点击自己头像-未抽牌");
    }

    public static void trackTarotStartSelectClick(Context context) {
        trackSimpleEvent(context, "v152_tarot_question_details_start_select_click", "开始抽牌点击");
    }

    public static void trackTarotLiveChooseCardClick(Context context) {
        trackSimpleEvent(context, "v152_tarot_live_choose_card_click", "塔罗-抽牌-点击");
    }

    public static void trackTarotLiveShuffleCardsClick(Context context) {
        trackSimpleEvent(context, "v152_tarot_live_shuffle_cards_click", "塔罗-牌堆-点击");
    }

    public static void trackQuestionClick(Context pContext, String pLiveId, String pTUid, String pLId) {
        // Sends the same live_id, t_uid and l_id map as the other V62 room clicks, through plain
        // trackEvent.
        HashMap<String, String> map = createParams(3);
        map.put("live_id", pLiveId);
        map.put("t_uid", pTUid);
        map.put("l_id", pLId);
        trackEvent(pContext,
                "V62_live_room_question_click",
                "V62_live_room_question_click", map);
    }

}
