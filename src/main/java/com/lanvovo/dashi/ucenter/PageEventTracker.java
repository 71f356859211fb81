/*
 * Reports user actions on user home pages, teacher home pages, service pages and post detail pages
 * to the analytics layer through the inherited StatisticsHelper.trackEvent. Each method passes a
 * fixed event key and a fixed readable label. When the event has parameters, it also passes a
 * String-to-String map built with the inherited newMap and filled from the arguments. Methods that
 * take a Context call the trackEvent overloads that accept one; the rest call the context-free
 * overloads. The later block holds alias methods that only delegate to earlier ones, so one event
 * can be reached under several names. No state is kept between calls, and the order of calls does
 * not matter.
 */
package com.lanvovo.dashi.ucenter;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

/**
 * Extending StatisticsHelper lets newMap and trackEvent be called unqualified. Every member here
 * is static and none reads instance state, so callers never need an instance.
 */
public class PageEventTracker extends StatisticsHelper {
    public static void trackUserPageGroupClick(String groupId){
        // The group id travels under the key group_id. The map is a plain HashMap, so a null
        // groupId is stored as a null value rather than rejected here.
        HashMap<String,String> properties = newMap(1);
        properties.put("group_id",groupId);
        StatisticsHelper.trackEvent("V180_user_page_group_click","用户主页-粉丝群点击",properties);
    }

    /**
     * No properties are attached, so the event records only that a follow happened, not whose page
     * it was on. The two-argument overload at the end of the class forwards here.
     */
    public static void trackUserPageFollow(){
        StatisticsHelper.trackEvent("V180_user_page_follow","用户主页-关注");
    }

    public static void trackUserDynamicCommentSend(){
        StatisticsHelper.trackEvent("V180_user_page_dynamic_send","用户主页-动态-评论-发送");
    }

    public static void trackUserDynamicCommentLike(){
        StatisticsHelper.trackEvent("V180_user_page_dynamic_like_comment","用户主页-动态-评论-点赞");
    }

    public static void trackUserDynamicLike(){
        StatisticsHelper.trackEvent("V180_user_page_dynamic_like","用户主页-动态-点赞");
    }

    public static void trackUserDynamicForward(){
        StatisticsHelper.trackEvent("V180_user_page_dynamic_forward","用户主页-动态-转发");
    }

    public static void trackUserDynamicComment(){
        StatisticsHelper.trackEvent("V180_user_page_dynamic_comment","用户主页-动态-评论");
    }


    public static void trackUserDynamicClick(String id){
        HashMap<String,String> properties = newMap(1);
        // The clicked post's id goes out under the generic key id, not content_id as in the
        // detail-page events further down.
        properties.put("id",id);
        StatisticsHelper.trackEvent("V180_user_page_dynamic_click","用户主页-动态-老师动态点击",properties);
    }

    public static void trackUserMainPageUv(String uid){
        HashMap<String,String> properties = newMap(1);
        // The viewed user's uid is sent under the key uid. trackUserHome forwards here, so both
        // names produce this one event.
        properties.put("uid",uid);
        StatisticsHelper.trackEvent("V180_user_main_page_uv","用户主页_uv",properties);
    }

    public static void trackTeacherServiceShare(Context context, String tUid) {
        // The Context goes to the trackEvent overload that takes one. The teacher's id travels
        // under t_uid, the key most teacher-page events in this class use.
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "v154_teacher_service_share", "大师页-分享", properties);
    }


    public static void trackTeacherSeniorityOpen(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "v154_teacher_service_seniority_open", "大师页-大师资历-展开", properties);
    }

    public static void trackTeacherSeniorityClose(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "v154_teacher_service_seniority_close", "大师页-大师资历-收起", properties);
    }


    public static void trackTeacherServiceGoCenter(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "v154_teacher_service_go_center", "大师页-老师主页", properties);
    }


    public static void trackTeacherServiceBack(Context context) {
        // Only the back action is recorded. No teacher id is attached, so this event cannot be
        // tied to a particular teacher. onBackClick forwards here.
        StatisticsHelper.trackEvent(context, "v154_teacher_service_back", "大师页-返回");
    }


    public static void trackTeacherServiceAskNow(Context context, String tUid, String serverId) {
        HashMap<String, String> properties = newMap(3);
        properties.put("t_uid", tUid);
        // The serverId value is written twice, under server_id and under service_id, so the map
        // ends with three entries. For example, tUid "7" and serverId "42" give {t_uid=7,
        // server_id=42, service_id=42}. trackBuyClick forwards here.
        properties.put("server_id", serverId);
        properties.put("service_id", serverId);
        StatisticsHelper.trackEvent(context, "v154_teacher_service_ask_question_now", "大师页-马上咨询", properties);
    }


    public static void trackTeacherPageDynamicForward() {
        // This event and the next use the context-free overload with no properties, so the teacher
        // is not identified in the data.
        StatisticsHelper.trackEvent("V180_teacher_page_dynamic_forward", "老师主页-动态-转发");
    }

    public static void trackTeacherPageDynamicComment() {
        StatisticsHelper.trackEvent("V180_teacher_page_dynamic_comment", "老师主页-动态-评论");
    }


    public static void trackTeacherCenterService(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        // Fired from the teacher home page toward the service page. It shares the t_uid key with
        // the other teacher-page events so reports can join them on the teacher.
        StatisticsHelper.trackEvent(context, "v154_teacher_center_service", "老师主页-大师页", properties);
    }


    public static void trackTeacherCenterRewardListClick(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        // The reward list click and the single reward click below are separate keys.
        // trackRewardItemClick lands here, and trackRewardPersonClick lands on the next method.
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "v154_teacher_center_reward_list_click", "老师主页-打赏榜-点击", properties);
    }


    public static void trackTeacherCenterRewardClick(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "v154_teacher_center_reward_click", "老师主页-打赏-点击", properties);
    }


    public static void trackTeacherCenterRecordClick(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        // Three alias methods further down (trackVoiceClick, trackGreetVocPlay and the
        // two-argument trackClick) all end here, so those actions share one event.
        StatisticsHelper.trackEvent(context, "v154_teacher_center_record_click", "老师主页-老师录音点击", properties);
    }


    public static void trackTeacherCenterLiveRoomClick(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        // The live-room card click here and the bottom-bar live-room entry further down are
        // separate keys. trackEnterLiveRoom forwards only to this card event.
        StatisticsHelper.trackEvent(context, "v154_teacher_center_live_room_click", "老师主页-直播间卡片-点击", properties);
    }


    public static void trackTeacherCenterImpressionOpen(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "v154_teacher_center_impression_open", "老师主页-连线印象-展开", properties);
    }


    public static void trackTeacherCenterFollow(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "v154_teacher_center_follow", "老师主页-关注", properties);
    }


    public static void trackTeacherCenterFmClick(Context context, String vocTitle, String tUid, String title) {
        HashMap<String, String> properties = newMap(3);
        // Three values go out: vocTitle under voc_title, tUid under t_uid, and title under $title.
        // The dollar sign is part of the key text, so dropping it would send a different property
        // name.
        properties.put("voc_title", vocTitle);
        properties.put("t_uid", tUid);
        properties.put("$title", title);
        StatisticsHelper.trackEvent(context, "V160_teacher_center_fm_click", "老师主页-fm卡片-点击", properties);
    }


    public static void trackTeacherCenterContact(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        // Sends the private-chat event. trackCallClick forwards here rather than to
        // trackTeacherCenterCall, so the two call-like names report different keys.
        StatisticsHelper.trackEvent(context, "v154_teacher_center_contact", "老师主页-私聊", properties);
    }


    public static void trackTeacherCenterConsultClick(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        // trackAskClick forwards here, while trackAsk forwards to the bottom-bar consult event
        // further down. The two similarly named aliases therefore report different events.
        StatisticsHelper.trackEvent(context, "v154_teacher_center_consult_click", "老师主页-提问-点击", properties);
    }


    public static void trackTeacherCenterCommendMore(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "v154_teacher_center_commend_more", "老师主页-用户评价-查看更多", properties);
    }


    public static void trackTeacherCenterBottomService(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "v154_teacher_center_bottom_service", "老师主页-底部-他的咨询服务", properties);
    }


    public static void trackTeacherCenterBottomLiveRoom(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "v154_teacher_center_bottom_live_room", "老师主页-底部-进入直播间", properties);
    }


    public static void trackTeacherCenterBottomContact(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "v154_teacher_center_bottom_contact", "老师主页-底部-连线", properties);
    }


    public static void trackTeacherCenterBottomConsult(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        // The key text is matched exactly by whoever reads the data. trackAsk is the alias that
        // reaches this bottom-bar consult event.
        StatisticsHelper.trackEvent(context, "v154_teacher_center_bottom_consulate", "老师主页-底部-提问", properties);
    }


    public static void trackConsultTeacherDynamicTopicCardClick(Context context, String tUid, String topicId, String pointId) {
        HashMap<String, String> properties = newMap(3);
        // The map carries the teacher, the topic and the card's point id. The four-argument
        // trackClick alias forwards here unchanged.
        properties.put("t_uid", tUid);
        properties.put("topic_id", topicId);
        properties.put("point_id", pointId);
        StatisticsHelper.trackEvent(context, "V100_consult_teacherhomep_dynamic_topiccard_click", "问大师模块-老师主页-动态-话题卡片-点击", properties);
    }


    public static void trackTeacherCenterTopBannerClick(Context context) {
        // A banner click carries no teacher id. trackCredentialPreview forwards here, so it is
        // counted as this banner event.
        StatisticsHelper.trackEvent(context, "V132_tcenter_top_banner", "问大师_老师主页_轮播图_点击");
    }


    public static void trackServicePageUv(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        // Page-view event for the service page, keyed by t_uid. trackPageShow forwards here.
        StatisticsHelper.trackEvent(context, "V156_tcenter_service_page", "服务页-uv", properties);
    }


    public static void trackTeacherServiceCardClick(Context context, String tUid, String serverId) {
        HashMap<String, String> properties = newMap(3);
        properties.put("t_uid", tUid);
        // As in trackTeacherServiceAskNow, one serverId fills both server_id and service_id.
        // trackServerSelect and trackServiceSelect both forward here, so they cannot be told
        // apart.
        properties.put("server_id", serverId);
        properties.put("service_id", serverId);
        StatisticsHelper.trackEvent(context, "V132_tcenter_service_card", "问大师_老师列表_服务卡片_点击", properties);
    }

    public static void trackTeacherSeeFullEstimateClick(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        StatisticsHelper.trackEvent(context, "V100_consult_teacherhomep_seefullestimate_click", "问大师模块-老师主页-查看全部评价", properties);
    }


    public static void trackPersonalHomepageEditClick(Context context) {
        // No properties are sent, since the page being edited belongs to the current user.
        // trackEditClick forwards here.
        StatisticsHelper.trackEvent(context, "V100_personal_personal_homepag_edit_click", "我的模块-我的-我的主页-编辑-点击");
    }


    public static void trackTeacherHomepageUv(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        // trackTeacherHome forwards here. The key differs from the user-page view event, so
        // teacher and user home views are counted separately.
        StatisticsHelper.trackEvent(context, "V100_consult_teacherhomep_uv", "问大师模块-老师主页-uv", properties);
    }


    public static void trackServiceTeacherConsultant(Context context, String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        // Both trackPreSalesClick and onTeacherPageClick forward here, so their clicks merge into
        // this single consultant event.
        StatisticsHelper.trackEvent(context, "V181_service_teacher_page_consultant", "服务-老师介绍页-咨询顾问", properties);
    }

    public static void trackAdvancedServicePaySuccess(Context context) {
        // No order or service id is attached, so this event only counts successful payments.
        // trackPaySuccess forwards here.
        StatisticsHelper.trackEvent(context, "V140_service_pay_succ", "高级服务-支付成功");
    }

    public static void trackTeacherDynamicShare() {
        StatisticsHelper.trackEvent("V180_dynamic_share", "老师主页-动态详情-分享");
    }


    public static void trackTeacherDynamicReport() {
        StatisticsHelper.trackEvent("V180_dynamic_report", "老师主页-动态详情-举报");
    }

    public static void trackTeacherDynamicPublish() {
        // trackUserDynamicPost forwards here, so posts published from the user side are counted
        // under this teacher-side publish key.
        StatisticsHelper.trackEvent("V180_dynamic_publish_teacher", "老师端-发布动态-发布");
    }

    /**
     * 动态详情页---uv
     */
    public static void trackDynamicDetailUv(String contentId) {
        HashMap<String, String> properties = newMap(1);
        // Only the post id is sent. The view is not tied to a viewer uid, unlike the action events
        // that follow.
        properties.put("content_id", contentId);
        StatisticsHelper.trackEvent("dynamic_detail_uv", "动态_详情页_uv", properties);
    }

    /**
     * 动态详情页---取消点赞
     */
    public static void trackDynamicDetailLikeCancel(String contentId, String uid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("content_id", contentId);
        // The post id goes under content_id and the uid under uid. The like, forward, follow and
        // comment-success events below use the same two keys and differ only in event key and
        // label.
        properties.put("uid", uid);
        StatisticsHelper.trackEvent("dynamic_detail_like_cancel", "动态_详情页_取消点赞", properties);
    }

    /**
     * 动态详情页---点赞
     */
    public static void trackDynamicDetailLike(String contentId, String uid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("content_id", contentId);
        properties.put("uid", uid);
        // This is the counterpart of the cancel event above. Reading likes and cancels together
        // gives the net change per content_id.
        StatisticsHelper.trackEvent("dynamic_detail_like", "动态_详情页_点赞", properties);
    }

    /**
     * 动态详情页---转发
     */
    public static void trackDynamicDetailForward(String contentId, String uid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("content_id", contentId);
        properties.put("uid", uid);
        // This detail-page forward event is distinct from the user-page and teacher-page forward
        // keys earlier in the class.
        StatisticsHelper.trackEvent("dynamic_detail_forward", "动态_详情页_转发", properties);
    }

    /**
     * 动态详情页---关注
     */
    public static void trackDynamicDetailFollow(String contentId, String uid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("content_id", contentId);
        properties.put("uid", uid);
        // A follow made from a post detail page. It carries the post id as well as the uid, unlike
        // the page-level follow events.
        StatisticsHelper.trackEvent("dynamic_detail_follow", "动态_详情页_关注", properties);
    }

    /**
     * 动态详情页------评论框-发布成功
     */
    public static void trackDynamicDetailDiscussInputSuccess(String contentId, String uid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("content_id", contentId);
        properties.put("uid", uid);
        // Fired once the comment is published, not when the input box opens. It carries the same
        // content_id and uid pair as the other detail-page events.
        StatisticsHelper.trackEvent("dynamic_detail_discuss_input_success", "动态_详情页_评论框_发布成功", properties);
    }

    /**
     * 老师端动态详情---删除
     */
    public static void trackTeacherDynamicDelete() {
        // The delete event and the two publish-flow events below take no arguments, so which post
        // or image is involved is not reported.
        StatisticsHelper.trackEvent("V180_dynamic_delete_teacher", "老师端-动态详情-删除");
    }

    /**
     * 老师端-发布动态入口
     */
    public static void trackTeacherPublishDynamicClick() {
        StatisticsHelper.trackEvent("V180_dynamic_clicked", "老师端-发布动态");
    }

    /**
     * 老师端-发布动态页面-加号
     */
    public static void trackTeacherDynamicAddImage() {
        StatisticsHelper.trackEvent("V180_dynamic_addImage", "老师端-发布动态-加号");
    }

    /**
     * 关闭支付弹窗-咨询顾问
     */
    public static void trackClosePaymentPopoverConsultant(Context context,String tUid) {
        HashMap<String, String> properties = newMap(1);
        properties.put("t_uid", tUid);
        // trackCloseDialog forwards here. The teacher id identifies whose payment dialog was
        // closed.
        StatisticsHelper.trackEvent(context, "V181_close_payment_popover_consultant", "关闭支付弹窗-咨询顾问", properties);
    }

    /**
     * 老师主页-高级服务-勾选
     */
    public static void trackTeacherCenterServiceCheck(int grade, String tUid, String eventId){
        HashMap<String,String> properties = newMap(3);
        // grade is an int, but the map holds strings, so grade + "" turns it into its decimal
        // text. For example, grade 3 becomes "3" and -1 becomes "-1". eventId is passed through as
        // given.
        properties.put("grade", grade+"");
        properties.put("t_uid", tUid);
        properties.put("event_id", eventId);
        StatisticsHelper.trackEvent("teacher_center_service_check", "老师主页_高级服务_勾选",properties);
    }

    /**
     * 老师主页-高级服务-卡片点击
     */
    public static void trackTeacherCenterServiceCardClick(int grade, String tUid, String eventId){
        HashMap<String,String> properties = newMap(3);
        // Same three-key shape as the check event above. Only the event key and label differ.
        properties.put("grade", grade+"");
        properties.put("t_uid", tUid);
        properties.put("event_id", eventId);
        StatisticsHelper.trackEvent("teacher_center_service_card", "老师主页_高级服务_卡片点击",properties);
    }


    /**
     * 确定下单
     */
    public static void trackTeacherCenterServeGetOrder(Context context,String serviceId){
        HashMap<String,String> properties = newMap(1);
        // Only the service id is sent, with no teacher id. trackPayConfirmClick forwards here.
        properties.put("service_id",serviceId);
        StatisticsHelper.trackEvent(context, "teacher_center_serve_get_order","老师主页_确定下单",properties);
    }



    /**
     * 关注点击
     */
    public static void trackTeacherCenterFollowClick(Context context,String tUid){
        HashMap<String,String> properties = newMap(1);
        properties.put("t_uid",tUid);
        // This key, teacher_center_follow, differs from the v154 follow key earlier in the class,
        // so follows reported through this method and through trackTeacherCenterFollow land in
        // separate events. trackFollowClick forwards here.
        StatisticsHelper.trackEvent("teacher_center_follow","老师主页_关注",properties);
    }

    /**
     * 粉丝圈
     */
    public static void trackTeacherCenterFans(Context context,String tUid){
        HashMap<String,String> properties = newMap(1);
        properties.put("t_uid",tUid);
        // The teacher id is sent under t_uid. No alias in this class reaches this event.
        StatisticsHelper.trackEvent(context, "teacher_center_fans","老师主页_粉丝圈",properties);
    }

    /**
     * 老师主页-定制服务-勾选
     */
    public static void trackTeacherCenterCustomizedServiceCheck(int grade, String tUid, String eventId){
        HashMap<String,String> properties = newMap(3);
        // Mirrors the advanced-service check event, with grade converted to text the same way, but
        // under the customized-service key.
        properties.put("grade", grade+"");
        properties.put("t_uid", tUid);
        properties.put("event_id", eventId);
        StatisticsHelper.trackEvent("teacher_center_customized_service_check", "老师主页_定制服务_勾选",properties);
    }

    /**
     * 老师主页-定制服务-卡片点击
     */
    public static void trackTeacherCenterCustomizedServiceCardClick(int grade, String tUid, String eventId){
        HashMap<String,String> properties = newMap(3);
        // Card-click counterpart of the customized-service check event, with the same three keys.
        properties.put("grade", grade+"");
        properties.put("t_uid", tUid);
        properties.put("event_id", eventId);
        StatisticsHelper.trackEvent("teacher_center_customized_service_card", "老师主页_定制服务_卡片点击",properties);
    }

    /**
     * 老师主页-提问
     */
    public static void trackTeacherCenterConsult(Context context,String tUid){
        HashMap<String,String> properties = newMap(1);
        // This consult key has no v154 prefix and is separate from both the consult-click and
        // bottom-consult events above.
        properties.put("t_uid",tUid);
        StatisticsHelper.trackEvent(context, "teacher_center_consult","老师主页_提问",properties);
    }


    /**
     * 老师主页-通话
     */
    public static void trackTeacherCenterCall(Context context,String tUid){
        HashMap<String,String> properties = newMap(1);
        properties.put("t_uid",tUid);
        // Separate from the private-chat event that trackCallClick reaches.
        StatisticsHelper.trackEvent(context, "teacher_center_call","老师主页_通话",properties);
    }


    // The events above under the names the other versions of the ucenter pages call.

    public static void trackTeacherHome(Context context, String tUid) {
        // Pure delegation. The teacher home view is reported exactly as trackTeacherHomepageUv
        // would report it.
        trackTeacherHomepageUv(context, tUid);
    }

    public static void trackUserHome(String uid) {
        trackUserMainPageUv(uid);
    }

    public static void trackPageShow(Context context, String tUid) {
        trackServicePageUv(context, tUid);
    }

    public static void trackFollowClick(Context context, String tUid) {
        trackTeacherCenterFollowClick(context, tUid);
    }

    public static void trackVoiceClick(Context context, String tUid) {
        trackTeacherCenterRecordClick(context, tUid);
    }

    public static void trackGreetVocPlay(Context context, String tUid) {
        trackTeacherCenterRecordClick(context, tUid);
    }

    /**
     * Java picks between the two trackClick overloads by argument count. With two arguments the
     * recording-click event is sent, and with four the topic-card event is sent.
     */
    public static void trackClick(Context context, String tUid) {
        trackTeacherCenterRecordClick(context, tUid);
    }

    /** A topic card in a user's posts: the user, the topic and the card's point. */
    public static void trackClick(Context context, String tUid, String topicId, String pointId) {
        // Arguments pass straight through in the same order, so the map matches a direct call to
        // trackConsultTeacherDynamicTopicCardClick.
        trackConsultTeacherDynamicTopicCardClick(context, tUid, topicId, pointId);
    }

    public static void trackImpressionExpand(Context context, String tUid) {
        // The impression section's expand action maps to the open event. The class has no matching
        // close event for impressions.
        trackTeacherCenterImpressionOpen(context, tUid);
    }

    public static void trackRewardItemClick(Context context, String tUid) {
        trackTeacherCenterRewardListClick(context, tUid);
    }

    public static void trackRewardPersonClick(Context context, String tUid) {
        trackTeacherCenterRewardClick(context, tUid);
    }

    public static void trackEnterLiveRoom(Context context, String tUid) {
        trackTeacherCenterLiveRoomClick(context, tUid);
    }

    public static void trackAskClick(Context context, String tUid) {
        trackTeacherCenterConsultClick(context, tUid);
    }

    public static void trackAsk(Context context, String tUid) {
        trackTeacherCenterBottomConsult(context, tUid);
    }

    public static void trackCallClick(Context context, String tUid) {
        trackTeacherCenterContact(context, tUid);
    }

    public static void trackMoreEvaluateClick(Context context, String tUid) {
        trackTeacherCenterCommendMore(context, tUid);
    }

    public static void trackEditClick(Context context) {
        trackPersonalHomepageEditClick(context);
    }

    public static void trackCloseDialog(Context context, String tUid) {
        trackClosePaymentPopoverConsultant(context, tUid);
    }

    public static void trackPaySuccess(Context context) {
        trackAdvancedServicePaySuccess(context);
    }

    public static void trackBuyClick(Context context, String tUid, String serverId) {
        // Reaches the ask-now event, so the given serverId is sent under both server_id and
        // service_id.
        trackTeacherServiceAskNow(context, tUid, serverId);
    }

    public static void trackServerSelect(Context context, String tUid, String serverId) {
        trackTeacherServiceCardClick(context, tUid, serverId);
    }

    public static void trackServiceSelect(Context context, String tUid, String serverId) {
        trackTeacherServiceCardClick(context, tUid, serverId);
    }

    public static void trackPayConfirmClick(Context context, String serviceId) {
        // The argument is a service id, so the resulting map has only service_id.
        trackTeacherCenterServeGetOrder(context, serviceId);
    }

    public static void trackPreSalesClick(Context context, String tUid) {
        trackServiceTeacherConsultant(context, tUid);
    }

    public static void clickGoUCenter(Context context, String tUid) {
        // From the service page to the teacher home page. The teacher id is sent under t_uid.
        trackTeacherServiceGoCenter(context, tUid);
    }

    public static void onBackClick(Context context) {
        trackTeacherServiceBack(context);
    }

    public static void onTeacherPageClick(Context context, String tUid) {
        trackServiceTeacherConsultant(context, tUid);
    }

    public static void trackCredentialPreview(Context context) {
        // The credential preview is counted as a top banner click and carries no teacher id.
        trackTeacherCenterTopBannerClick(context);
    }

    public static void trackUserDynamicPost() {
        // Forwards to the teacher publish event, so user and teacher posts share one key.
        trackTeacherDynamicPublish();
    }

    public static void trackFansGroupSelect() {
        // This event and the next two exist only in this block: they call trackEvent directly with
        // no properties instead of delegating.
        StatisticsHelper.trackEvent("V180_user_page_dynamic_fans_group_select", "用户主页-动态-粉丝群-选择");
    }

    public static void trackFansGroupConfirm() {
        StatisticsHelper.trackEvent("V180_user_page_dynamic_fans_group_confirm", "用户主页-动态-粉丝群-确定");
    }

    public static void trackOperateClick() {
        StatisticsHelper.trackEvent("V180_user_page_dynamic_operate", "用户主页-动态-操作");
    }

    public static void trackUserPageFollow(Context context, String uid) {
        // Neither context nor uid is forwarded. The no-argument overload takes none, so the event
        // goes out without properties.
        trackUserPageFollow();
    }

    public static void trackUserPageGroupClick(Context context, String groupId) {
        // Only groupId is passed on, because the target overload has no Context parameter. The
        // event still carries group_id.
        trackUserPageGroupClick(groupId);
    }
}
