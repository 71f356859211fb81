/*
 * Turns home-page and related user actions into analytics events. Every public static method sends
 * one event per call, built from a fixed event id, a Chinese label and, for some, a small map of
 * string parameters. Most methods hand off to the onEvent overloads inherited from
 * StatisticsHelper, picking the form with or without a Context and with or without a map. The maps
 * come from the inherited createParams, and each method passes it the number of entries it then
 * puts. Two synastry methods choose between two event ids from a string flag, the scan-time method
 * builds its event through the Tracker builder, and no state is kept, so calls need no order.
 */
package com.lanvovo.dashi.home;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.eventtrack.sdk.core.Tracker;

import java.util.HashMap;

/**
 * Declares no fields and only static methods, so callers use it on the class itself; extending
 * StatisticsHelper lets every method call onEvent and createParams without qualifying them.
 */
public class HomePageTracker extends StatisticsHelper {

    // 首页->推荐->每日必听->更多
    public static void reportDailyListenMore() {
        // Context-free overload with id first and label second; no parameter map is attached, so
        // each call sends an identical event.
        onEvent("homepage_recommend_daily_listen_more", "首页_推荐_每日必听_更多");
    }

    // 首页->推荐->每日必听->音频
    public static void reportDailyListenAudio() {
        // The audio, album and more variants of the daily-listen card differ only in id suffix and
        // label, so each click type is counted as a separate event.
        onEvent("homepage_recommend_daily_listen_audio", "首页_推荐_每日必听_音频");
    }

    // 首页->推荐->每日必听->专辑
    public static void reportDailyListenAlbum() {
        onEvent("homepage_recommend_daily_listen_album", "首页_推荐_每日必听_专辑");
    }

    // 推荐模块-点击
    public static void reportRecommendClick(Context context) {
        // Uses the overload that takes a Context first; id and label keep the same order as in the
        // context-free calls.
        onEvent(context, "V100_recommend_click", "推荐模块-点击");
    }

    // 首页->推荐->banner
    public static void reportRecommendBannerClick(String bannerId) {
        HashMap<String, String> params = createParams(1);
        // HashMap accepts a null value, so a null bannerId is handed to onEvent as-is under
        // resource_id; nothing here checks or trims it.
        params.put("resource_id", bannerId);
        onEvent("homepage_recommend_banner", "首页_推荐_banner", params);
    }

    // 推荐模块-uv
    public static void reportRecommendUv(Context context) {
        onEvent(context, "V100_recommend_uv", "推荐模块-uv");
    }

    // V132_打开首页
    public static void reportOpenHome(Context context) {
        // Sends the same id and label as trackHomeShow; the two differ only in whether a Context
        // reaches onEvent.
        onEvent(context, "V132_open_home", "首页_uv");
    }

    // 新用户-分发-FM模块
    public static void reportNewUserGoFm(Context context){
        onEvent(context, "V163_new_user_gofm", "新用户-分发-FM模块");
    }

    // V181_分发塔罗
    public static void reportDispatchTarot() {
        // The V181 dispatch events share the V181_newcomer_dispatch_ prefix; only the tags and
        // live variants attach parameters.
        onEvent("V181_newcomer_dispatch_tarot", "分发塔罗");
    }

    // V181_分发记录确定标签
    public static void reportDispatchTags(String tags) {
        HashMap<String, String> params = createParams(1);
        // The whole tags string becomes one parameter value; nothing here splits or joins it.
        params.put("tags", tags);
        onEvent("V181_newcomer_dispatch_tags", "分发记录确定标签", params);
    }

    // V181_分发标签-冥想
    public static void reportDispatchTool() {
        onEvent("V181_newcomer_dispatch_tool", "分发标签-冥想");
    }

    // V181_分发进入直播
    public static void reportDispatchLive(String source) {
        HashMap<String, String> params = createParams(1);
        // The caller's source string is the only parameter; the same source key is reused by the
        // V166 card events below.
        params.put("source", source);
        onEvent("V181_newcomer_dispatch_live", "分发进入直播", params);
    }

    // V181_分发标签-FM
    public static void reportDispatchFm() {
        onEvent("V181_newcomer_dispatch_fm", "分发标签-FM");
    }

    // V181_分发兑换码
    public static void reportDispatchCode() {
        onEvent("V181_newcomer_dispatch_code", "分发兑换码");
    }

    // V181_分发进入新人活动
    public static void reportDispatchActivity() {
        onEvent("V181_newcomer_dispatch_activity", "分发进入新人活动");
    }

    // V100_我的模块-我的-点击
    public static void reportPersonalClick(Context context) {
        onEvent(context, "V100_personal_personal_click", "我的模块-我的-点击");
    }

    // V100_消息模块-服务-点击
    public static void reportInfoServiceClick(Context context) {
        onEvent(context, "V100_info_service_click", "消息模块-服务-点击");
    }

    // V100_消息模块-通知-点击
    public static void reportInfoNoticeClick(Context context) {
        onEvent(context, "V100_info_notice_click", "消息模块-通知-点击");
    }

    // V100_消息模块-优惠券-点击
    public static void reportInfoCouponClick(Context context) {
        onEvent(context, "V100_info_coupon_click", "消息模块-优惠券-点击");
    }

    // V100_消息模块-点击
    public static void reportInfoClick(Context context) {
        onEvent(context, "V100_info_click", "消息模块-点击");
    }

    // 首页->直播tab->uv
    public static void reportLiveTabUv() {
        onEvent("homepage_live_tab_uv", "首页_直播tab_uv");
    }

    // V062_推荐直播tab点击
    public static void reportRecommendLiveTabClick(Context context) {
        // Passes the event id as the label too, so this event carries no Chinese label, unlike its
        // neighbours.
        onEvent(context, "V062_recommend_live_tab_click", "V062_recommend_live_tab_click");
    }

    // 即时倾诉列表页_uv
    public static void reportInstantListPageUv() {
        onEvent("instant_list_page_uv", "即时倾诉列表页_uv");
    }

    // 即时倾诉列表页_咨询室
    public static void reportInstantListConsultingRoom() {
        onEvent("instant_list_page_consulting_room", "即时倾诉列表页_咨询室");
    }

    // 首页_推荐_即时倾诉_更多
    public static void reportRecommendInstantMore() {
        onEvent("homepage_recommend_instant_more", "首页_推荐_即时倾诉_更多");
    }

    // 首页_推荐_即时倾诉_咨询室
    public static void reportRecommendInstantConsultingRoom() {
        onEvent("homepage_recommend_instant_consulting_room", "首页_推荐_即时倾诉_咨询室");
    }

    // 首页_推荐_即时倾诉_分类
    public static void reportInstantClassification(String instantClassification) {
        HashMap<String, String> params = createParams(1);
        // One entry, matching createParams(1); when adding a key, raise the argument to the new
        // entry count as the other methods do.
        params.put("instant_classification", instantClassification);
        onEvent("homepage_recommend_instant_classification", "首页_推荐_即时倾诉_分类", params);
    }

    // V151_聊天-灵机小助手-连线专区-点击
    public static void reportCallTlistClick(Context context) {
        onEvent(context, "V151_info_notice_call_tlist_click", "聊天-灵机小助手-连线专区-点击");
    }

    // V166_首页-推荐-话题卡片
    public static void reportRecommTopicItemClick(String source, String topicId) {
        // Two puts follow createParams(2): source and topic_id.
        HashMap<String, String> params = createParams(2);
        params.put("source", source);
        params.put("topic_id", topicId);
        onEvent("V166_home_recomm_topic_item_click", "首页-推荐-话题卡片", params);
    }

    // V166_首页-推荐tab
    public static void reportRecommTabClick() {
        // Tab-level click with no parameters; the card-level events for the same tab carry the
        // item ids.
        onEvent("V166_home_recomm_tab_click", "首页-推荐tab");
    }

    // V166_首页-推荐-FM卡片
    public static void reportRecommFmItemClick(String source, String fmId) {
        HashMap<String, String> params = createParams(2);
        params.put("source", source);
        params.put("fm_id", fmId);
        onEvent("V166_home_recomm_fm_item_click", "首页-推荐-FM卡片", params);
    }

    // V166_首页-推荐-banner卡片点击
    public static void reportRecommActivityItemClick(String source, String activityId) {
        HashMap<String, String> params = createParams(2);
        params.put("source", source);
        params.put("activity_id", activityId);
        onEvent("V166_home_recomm_activity_item_click", "首页-推荐-banner卡片", params);
    }

    // homepage_referrer_dynamic
    public static void reportDynamicReferrer(String contentId) {
        HashMap<String, String> params = createParams(1);
        params.put("content_id", contentId);
        // content_id is the same key reportReferrerEssay uses, so dynamic and essay
        // recommendations share one id field.
        onEvent("homepage_referrer_dynamic", "首页_内容推荐_动态", params);
    }

    // homepage_recommend_popover_banner_uv
    public static void reportPopoverBannerUv(String resourceId){
        HashMap<String, String> params = createParams(1);
        params.put("resource_id", resourceId);
        // The uv and click events for the popover banner (next method) both send resource_id, so a
        // shown banner and a clicked one carry the same key.
        onEvent("homepage_recommend_popover_banner_uv", "首页_推荐_弹窗banner_uv", params);
    }

    // homepage_recommend_popover_banner
    public static void reportPopoverBanner(String resourceId){
        HashMap<String, String> params = createParams(1);
        params.put("resource_id", resourceId);
        onEvent("homepage_recommend_popover_banner", "首页_推荐_弹窗banner", params);
    }

    // homepage_newbag2_day2_receive
    public static void reportNewbagDay2Receive(String s){
        onEvent("homepage_newbag2_day2_receive", "首页_新人礼包2_第二天_立即领取");
    }

    // homepage_newbag2_day2_detail
    public static void reportNewbagDay2Detail(String s){
        onEvent("homepage_newbag2_day2_detail", "首页_新人礼包2_第二天_前往查看");
    }

    // homepage_newbag2_day1_receive
    public static void reportNewbagDay1Receive(String s){
        onEvent("homepage_newbag2_day1_receive", "首页_新人礼包2_第一天_立即领取");
    }

    // V182_进入首页
    public static void reportMainPageEnter(){
        onEvent("V182_main_page", "首页-进入首页");
    }

    // home_new_bag
    public static void reportNewBagEntry(){
        onEvent("home_new_bag", "首页_推荐_新人礼包悬浮入口");
    }

    // V166_首页-直播-直播卡片
    public static void reportLiveItemClick(String lid, String tUid) {
        HashMap<String, String> params = createParams(2);
        // Uses the same l_id and t_uid key names as reportLiveAnnounceFollow and
        // reportFollowLiveItemClick.
        params.put("l_id", lid);
        params.put("t_uid", tUid);
        onEvent("V166_home_live_tab_item_click", "首页-直播-直播卡片", params);
    }

    // V166_首页-直播tab
    public static void reportLiveTabClick() {
        onEvent("V166_home_live_tab_click", "首页-直播tab");
    }

    // V166_首页-直播-预告关注
    public static void reportLiveAnnounceFollow(String lid, String tUid) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", lid);
        params.put("t_uid", tUid);
        onEvent("V166_home_live_tab_item_announce_follow", "首页-直播-预告关注", params);
    }

    // V166_首页-关注-话题卡片
    public static void reportFollowTopicItemClick(String source, String topicId) {
        HashMap<String, String> params = createParams(2);
        params.put("source", source);
        params.put("topic_id", topicId);
        onEvent("V166_home_follow_topic_item_click", "首页-关注-话题卡片", params);
    }

    // V166_首页-关注tab
    public static void reportFollowTabClick() {
        onEvent("V166_home_follow_tab_click", "首页-关注tab");
    }

    // V166_首页-关注-我的关注
    public static void reportMyFollowItemClick(String source, String sId, String title) {
        HashMap<String, String> params = createParams(2);
        params.put("source", source);
        // TextUtils.isEmpty is true for both null and an empty string, so only a non-empty sId is
        // stored under t_uid; otherwise title is stored under l_id. Either way the map ends with
        // two entries, matching createParams(2). Example: sId "123" gives source plus t_uid=123;
        // sId "" with title "abc" gives source plus l_id=abc.
        if (!TextUtils.isEmpty(sId)) {
            params.put("t_uid", sId);
        } else {
            params.put("l_id", title);
        }
        onEvent("V166_home_follow_myfollow_item_click", "首页-关注-我的关注点击", params);
    }

    // V166_首页-关注-直播
    public static void reportFollowLiveItemClick(String source, String lid, String tUid) {
        // Three entries, so createParams gets 3.
        HashMap<String, String> params = createParams(3);
        params.put("source", source);
        params.put("l_id", lid);
        params.put("t_uid", tUid);
        onEvent("V166_home_follow_live_item_click", "首页-关注-直播卡片", params);
    }

    // V166_首页-关注-FM
    public static void reportFollowFmItemClick(String source, String fmId) {
        HashMap<String, String> params = createParams(2);
        params.put("source", source);
        params.put("fm_id", fmId);
        onEvent("V166_home_follow_fm_item_click", "首页-关注-FM卡片", params);
    }

    // V163_首页-常规广告弹窗-点击
    public static void reportHomeAdDialogClick(Context context, String name) {
        HashMap<String, String> params = createParams(1);
        params.put("name", name);
        // Context-and-map overload; name is the only parameter.
        onEvent(context, "V163_home_ad_dialog_click", "首页-常规广告弹窗-点击", params);
    }

    //首页_关注tab_uv
    public static void reportFocusTabUv() {
        onEvent("homepage_focus_tab_uv", "首页_关注tab_uv");
    }

    //  V184 首页-电台tab
    public static void reportRadioTabClick(Context context){
        onEvent(context, "V184_home_radio_tab", "电台tab");
    }

    // 扫描时长
    public static void reportScanTime(Context context, long timeSeconds) {
        // Talks to the Tracker singleton instead of onEvent: event names the event, param adds the
        // value, build assembles it and send dispatches the built result. String.valueOf turns the
        // long into decimal text, so 75 goes out as "$scan_time" = "75".
        Tracker.getInstance().event("$Page").param("$scan_time", String.valueOf(timeSeconds)).build().send();
    }

    // homepage_recommend_daily_sign_share
    public static void reportDailySignShare() {
        onEvent("homepage_recommend_daily_sign_share", "首页_推荐_日签_分享");
    }

    // homepage_recommend_daily_sign_uv
    public static void reportDailySignUv() {
        // Uv, share, close and share-channel events for the daily sign share the
        // homepage_recommend_daily_sign prefix; only the share-channel event carries a parameter.
        onEvent("homepage_recommend_daily_sign_uv", "首页_推荐_日签_uv");
    }

    // homepage_recommend_daily_sign_close
    public static void reportDailySignClose() {
        onEvent("homepage_recommend_daily_sign_close", "首页_推荐_日签_关闭");
    }

    // homepage_recommend_daily_sign_share_channel
    public static void reportDailySignShareChannel(String channelClassification) {
        HashMap<String, String> params = createParams(1);
        params.put("channel_classification", channelClassification);
        onEvent("homepage_recommend_daily_sign_share_channel", "首页_推荐_日签_分享渠道", params);
    }

    // V160_fm-字幕页-私聊点击
    public static void reportFmSubtitleChatClick(Context context, String vocTitle, String tUid, String title){
        HashMap<String, String> params = createParams(3);
        params.put("voc_title", vocTitle);
        params.put("t_uid", tUid);
        // The $title key starts with a dollar sign, like $scan_time above, unlike the other
        // parameter keys here.
        params.put("$title", title);
        onEvent(context, "V160_fm_subtitle_chat_click", "fm-字幕页-私聊点击", params);
    }

    // synastry_choose_follow_invite
    public static void reportSynastryChooseInvite(String s){
        // Calling equals on the literal means a null s does not throw; null and any value other
        // than exactly "follow" (case-sensitive) select the recommend event.
        if ("follow".equals(s)){
            onEvent("synastry_choose_follow_invite", "合盘_选择好友_已关注_邀请合盘");
        } else {
            onEvent("synastry_choose_recommend_invite", "合盘_选择好友_推荐缘分_邀请合盘");
        }
    }

    // homepage_member_upgrade_windows
    public static void reportMemberUpgradeWindow(int type) {
        HashMap<String, String> params = createParams(1);
        // type + "" turns the int into its decimal text, so 2 is sent as level "2" and -1 as "-1".
        params.put("level", type + "");
        onEvent("homepage_member_upgrade_windows", "首页_会员_升级弹窗", params);
    }

    // homepage_referrer_essay
    public static void reportReferrerEssay(String contentId) {
        HashMap<String, String> params = createParams(1);
        params.put("content_id", contentId);
        onEvent("homepage_referrer_essay", "首页_内容推荐_文章", params);
    }

    // synastry_choose_follow_go
    public static void reportSynastryChooseGo(String s){
        // Same selection rule as reportSynastryChooseInvite; "Follow" with a capital F takes the
        // recommend branch.
        if ("follow".equals(s)){
            onEvent("synastry_choose_follow_go", "合盘_选择好友_已关注_与ta合盘");
        } else {
            onEvent("synastry_choose_recommend_go", "合盘_选择好友_推荐缘分_与ta合盘");
        }
    }

    // 社群uv
    public static void reportCommunityUv(String classifyName) {
        HashMap<String, String> params = createParams(1);
        // classifyName is sent under the group_id key, the same key reportGroupChatClick uses.
        params.put("group_id", classifyName);
        onEvent("community", "社群_uv", params);
    }

    // 首页_启动图_uv
    public static void reportStartupDiagramUv() {
        onEvent("homepage_startup_diagram_uv", "首页_启动图_uv");
    }

    // 首页_启动图
    public static void reportStartupDiagram() {
        // Pairs with the uv event above: one counts the startup image being shown, this one its
        // click.
        onEvent("homepage_startup_diagram", "首页_启动图");
    }

    // V100_问大师模块-点击
    public static void reportConsultClick(Context context) {
        onEvent(context, "V100_consult_click", "问大师模块-点击");
    }

    // homepage_recommend_topic_follow
    public static void reportTopicFollow() {
        onEvent("homepage_recommend_topic_follow", "首页_推荐_话题推荐_关注");
    }

    // homepage_recommend_topic
    public static void reportRecommendTopic() {
        onEvent("homepage_recommend_topic", "首页_推荐_话题推荐_话题");
    }

    // 首页_推荐tab_uv
    public static void reportRecommendTabUv() {
        onEvent("homepage_recommend_tab_uv", "首页_推荐tab_uv");
    }

    // homepage_recommend_selected_courses
    public static void reportSelectedCourses() {
        onEvent("homepage_recommend_selected_courses", "首页_推荐_精选课程_课程");
    }

    // homepage_recommend_live_more
    public static void reportRecommendLiveMore() {
        onEvent("homepage_recommend_live_more", "首页_推荐_直播_更多");
    }

    // homepage_recommend_live
    public static void reportRecommendLive() {
        onEvent("homepage_recommend_live", "首页_推荐_直播间");
    }

    // V130_recommend_live_announce_follow
    public static void reportLiveAnnounceFollowClick(Context context, String lid, String liveId) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", lid);
        params.put("live_id", liveId);
        // As in reportRecommendLiveTabClick, the event id doubles as the label.
        onEvent(context, "V130_recommend_live_announce_follow", "V130_recommend_live_announce_follow", params);
    }

    // V 140 网页-去支付
    public static void reportWebPay(Context context) {
        onEvent(context, "V140_web_pay", "网页-去支付");
    }

    // V 140 网页-去登录
    public static void reportWebLogin(Context context) {
        onEvent(context, "V140_web_login", "网页-去登录");
    }

    // V186_tzqs_tab_测一测
    public static void reportTzqsTabTest(){
        onEvent("V186_tzqs_tab_test", "听芝倾诉-tab-测一测");
    }

    // 合盘主页_uv
    public static void reportSynastryUv() {
        HashMap<String, String> params = createParams(1);
        // The grade is read from LoginStore on every call and concatenated into text, so the event
        // carries the grade as it is at that moment; the two synastry methods below read it the
        // same way.
        params.put("grade", LoginStore.getGrade() + "");
        onEvent("synastry_uv", "合盘主页_uv", params);
    }

    // 合盘主页_立即合盘
    public static void reportSynastryGo() {
        HashMap<String, String> params = createParams(1);
        params.put("grade", LoginStore.getGrade() + "");
        onEvent("synastry_go", "合盘主页_立即合盘", params);
    }

    // 合盘_选择好友_uv
    public static void reportSynastryChooseUv() {
        HashMap<String, String> params = createParams(1);
        params.put("grade", LoginStore.getGrade() + "");
        onEvent("synastry_choose_uv", "合盘_选择好友_uv", params);
    }

    // V184_首页-私密聊天室卡片
    public static void reportChatRoomCardClick(String tUid) {
        HashMap<String, String> params = createParams(1);
        params.put("t_uid", tUid);
        onEvent("V184_home_chat_room_card_click", "首页-私密聊天室卡片", params);
    }

    //收到-连线-语音连线呼叫指令im
    public static void reportCallRecStart(Context context, String uid, String tId, String roomId) {
        // uid, t_uid and voc_roomid go in as given; createParams(3) matches the three puts.
        HashMap<String, String> params = createParams(3);
        params.put("uid", uid);
        params.put("t_uid", tId);
        params.put("voc_roomid", roomId);
        onEvent(context, "V160_call_rec_start", "收到-连线-语音连线呼叫指令im", params);
    }

    //收到-连线-连线语音断开指令im
    public static void reportCallRecBreak(Context context, String uid, String tId, String roomId, String reason) {
        // Shares uid, t_uid and voc_roomid with reportCallRecStart and adds reason as a fourth
        // entry, hence createParams(4).
        HashMap<String, String> params = createParams(4);
        params.put("uid", uid);
        params.put("t_uid", tId);
        params.put("voc_roomid", roomId);
        params.put("reason", reason);
        onEvent(context, "V160_call_rec_break", "收到-连线-连线语音断开指令im", params);
    }

    // 电台最小化悬浮图标
    public static void reportFmMinimizeIcon() {
        onEvent("fm_minimize_icon", "电台最小化悬浮图标");
    }

    // 首页 uv（首页打开时）
    public static void trackHomeShow() {
        // Same event id and label as reportOpenHome, sent through the overload without a Context.
        onEvent("V132_open_home", "首页_uv");
    }

    // 首页->底部tab：推荐、服务、消息、我的、电台
    public static void trackRecommendTabClick(Context context) {
        // The five bottom-tab methods share the homepage_tab_ id prefix and each passes a Context.
        onEvent(context, "homepage_tab_recommend", "首页_底部tab_推荐");
    }

    /**
     * Service-tab counterpart of trackRecommendTabClick.
     */
    public static void trackServiceTabClick(Context context) {
        onEvent(context, "homepage_tab_service", "首页_底部tab_服务");
    }

    /**
     * Message-tab counterpart, same Context overload.
     */
    public static void trackMessageTabClick(Context context) {
        onEvent(context, "homepage_tab_message", "首页_底部tab_消息");
    }

    /**
     * Mine-tab counterpart, same Context overload.
     */
    public static void trackMineTabClick(Context context) {
        onEvent(context, "homepage_tab_mine", "首页_底部tab_我的");
    }

    /**
     * FM-tab counterpart, same Context overload.
     */
    public static void trackFmTabClick(Context context) {
        onEvent(context, "homepage_tab_fm", "首页_底部tab_电台");
    }

    // 首页->直播入口（悬浮按钮）：进行中的电台直播、直播列表
    public static void trackFmLiveEntryClick() {
        // Adds an _fm suffix to the homepage_live_entry base and, unlike trackLiveEntryClick,
        // takes no Context.
        onEvent("homepage_live_entry_fm", "首页_直播入口_电台直播");
    }

    /**
     * General live-entry event sent through the Context overload.
     */
    public static void trackLiveEntryClick(Context context) {
        onEvent(context, "homepage_live_entry", "首页_直播入口");
    }

    // 网页->社群->群聊点击
    public static void reportGroupChatClick(String groupId) {
        HashMap<String, String> params = createParams(1);
        // groupId is stored under group_id, the key reportCommunityUv also uses, and sent with a
        // one-entry map.
        params.put("group_id", groupId);
        onEvent("web_community_group_chat", "网页_社群_群聊", params);
    }
}
