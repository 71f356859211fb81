/*
 * Reports user actions on consultation, service-tab, chat-room, quick-test and after-sale screens
 * as named analytics events. Every public method follows one pattern: build a small
 * String-to-String map with the inherited createParams, put the caller's arguments and a few
 * values read at call time under fixed keys, then pass the map with a fixed event id and a Chinese
 * display label to an inherited reporting call. The four reporting calls are reportEvent and
 * reportSimpleEvent, which take a Context, and logEvent and logSimpleEvent, which do not. The only
 * shared state is the two room-type fields plus the user and app values read from UserSession and
 * AppConfig at each call, and nothing here imposes an order on the calls.
 */
package com.lanvovo.dashi.answer;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.UserSession;

import java.util.HashMap;

/**
 * Holds no instance state and every method is static, so callers use it by class name;
 * createParams, reportEvent, logEvent, reportSimpleEvent, logSimpleEvent and getAppContext are
 * unqualified here and resolve to StatisticsHelper.
 */
public class ConsultEventTracker extends StatisticsHelper {
    /**
     * Sent as room_type when a chat-room method gets isFreeRoom false; the field is public and
     * non-final, so any reassignment changes what every later room_type event carries, since each
     * method reads it at call time.
     */
    public static String payRoomType = "pay";
    /**
     * Sent as room_type when isFreeRoom is true, e.g. trackChatRoomReport(ctx, true) puts
     * room_type=free into its map before reporting.
     */
    public static String freeRoomType = "free";

    /**
     * Teacher-profile events store the teacher id under t_uid; confirm-pay and the plain confirm
     * below build the same one-key map and differ only in event id and label.
     */
    public static void trackTeacherConfirmPay(Context context, String tId) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", tId);
        reportEvent(context, "teacher_center_consult_confirm_pay", "老师主页_提问_确定提问_确认支付", map);
    }

    public static void trackTeacherConfirm(Context context, String tId) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", tId);
        reportEvent(context, "teacher_center_consult_confirm", "老师主页_提问_确定提问", map);
    }

    /**
     * Goes through logEvent, which needs no Context, so it can be called from code that has none;
     * the chosen consult type is stored under the literal key $title, dollar sign included.
     */
    public static void trackConsultTypeChoose(String type) {
        HashMap<String, String> map = createParams(1);
        map.put("$title", type);
        logEvent("V183_consultant_choose_consultingtype", "咨询顾问-选择咨询类型", map);
    }

    /**
     * The boolean only selects between the two room-type fields, e.g. false gives room_type=pay;
     * the decompression, concentration, send-button, report and report-send methods below choose
     * the value the same way.
     */
    public static void trackEmotionToolSend(Context context, boolean isFreeRoom) {
        HashMap<String, String> map = createParams(1);
        String type = isFreeRoom ? freeRoomType : payRoomType;
        map.put("room_type", type);
        reportEvent(context, "V180_chat_room_wht_sleeping_help_send", "咨询室-发送心情工具-助眠", map);
    }

    /**
     * A null teacher id is stored as a null map value, since HashMap accepts null values; what
     * happens to it afterwards is decided inside reportEvent, not here.
     */
    public static void trackTeacherCardComment(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "service_user_comment_teachers_card", "服务tab_用户心声_老师卡片", map);
    }

    public static void trackRepurchaseTeacherCard(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "service_repurchase_teachers_card", "服务tab_复购榜_老师卡片", map);
    }

    /**
     * Two keys go into this map, t_uid and voc_title, both taken from the caller as given; the map
     * is filled completely before reportEvent is called, so the event carries both.
     */
    public static void trackRecommendTeacherCard(Context context, String mUid, String tagName) {
        HashMap<String, String> map = createParams(2);
        map.put("t_uid", mUid);
        map.put("voc_title", tagName);
        reportEvent(context, "service_recommend_teachers_card", "服务tab_推荐咨询_老师卡片", map);
    }

    /**
     * Parameter order here is title first, then teacher id, the reverse of
     * trackRecommendTeacherCard; passing them swapped still compiles, because both are Strings,
     * and records the id under voc_title.
     */
    public static void trackRepurchaseMoreTeacherCard(Context context, String urlTitle, String mUid) {
        HashMap<String, String> map = createParams(2);
        map.put("voc_title", urlTitle);
        map.put("t_uid", mUid);
        reportEvent(context, "service_repurchase_more_teachers_card", "服务tab_复购榜_更多_老师卡片", map);
    }

    /**
     * Same title-then-id order and same two keys as the teacher-card variant above; only the event
     * id and label tell a private-chat tap apart from a card tap.
     */
    public static void trackRepurchaseMoreChat(Context context, String urlTitle, String mUid) {
        HashMap<String, String> map = createParams(2);
        map.put("voc_title", urlTitle);
        map.put("t_uid", mUid);
        reportEvent(context, "service_repurchase_more_chat", "服务tab_复购榜_更多_私聊", map);
    }

    /**
     * Category taps carry only the list or tag title under voc_title, with no teacher id.
     */
    public static void trackRepurchaseMoreCategory(Context context, String urlTitle) {
        HashMap<String, String> map = createParams(1);
        map.put("voc_title", urlTitle);
        reportEvent(context, "service_repurchase_more_category", "服务tab_复购榜_更多_分类", map);
    }

    public static void trackRecommendCategory(Context context, String tagName) {
        HashMap<String, String> map = createParams(1);
        map.put("voc_title", tagName);
        reportEvent(context, "service_recommend_category", "服务tab_推荐咨询_分类", map);
    }

    public static void trackPopularTeacherCard(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "service_popular_teachers_card", "服务tab_人气榜_老师卡片", map);
    }

    /**
     * Popular-list methods mirror the repurchase-list methods above key for key, so a change to
     * one list's keys should be checked against the others if reports are compared across lists.
     */
    public static void trackPopularMoreTeacherCard(Context context, String urlTitle, String mUid) {
        HashMap<String, String> map = createParams(2);
        map.put("voc_title", urlTitle);
        map.put("t_uid", mUid);
        reportEvent(context, "service_popular_more_teachers_card", "服务tab_人气榜_更多_老师卡片", map);
    }

    public static void trackPopularMoreChat(Context context, String urlTitle, String mUid) {
        HashMap<String, String> map = createParams(2);
        map.put("voc_title", urlTitle);
        map.put("t_uid", mUid);
        reportEvent(context, "service_popular_more_chat", "服务tab_人气榜_更多_私聊", map);
    }

    public static void trackPopularMoreCategory(Context context, String urlTitle) {
        HashMap<String, String> map = createParams(1);
        map.put("voc_title", urlTitle);
        reportEvent(context, "service_popular_more_category", "服务tab_人气榜_更多_分类", map);
    }

    public static void trackListDetailCategory(Context context, String urlTitle) {
        HashMap<String, String> map = createParams(1);
        map.put("voc_title", urlTitle);
        reportEvent(context, "service_list_detail_category", "服务tab_榜单详情列表_分类", map);
    }

    public static void trackFamousTeacherCard(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "service_famous_teachers_card", "服务tab_名师零距离_老师卡片", map);
    }

    public static void trackEvaluationTeacherCard(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "service_evaluation_teachers_card", "服务tab_好评榜_老师卡片", map);
    }

    /**
     * The good-review list repeats the same three shapes (card, chat, category) with the same
     * voc_title and t_uid keys.
     */
    public static void trackEvaluationMoreTeacherCard(Context context, String urlTitle, String mUid) {
        HashMap<String, String> map = createParams(2);
        map.put("voc_title", urlTitle);
        map.put("t_uid", mUid);
        reportEvent(context, "service_evaluation_more_teachers_card", "服务tab_好评榜_更多_老师卡片", map);
    }

    public static void trackEvaluationMoreChat(Context context, String urlTitle, String mUid) {
        HashMap<String, String> map = createParams(2);
        map.put("voc_title", urlTitle);
        map.put("t_uid", mUid);
        reportEvent(context, "service_evaluation_more_chat", "服务tab_好评榜_更多_私聊", map);
    }

    public static void trackEvaluationMoreCategory(Context context, String urlTitle) {
        HashMap<String, String> map = createParams(1);
        map.put("voc_title", urlTitle);
        reportEvent(context, "service_evaluation_more_category", "服务tab_好评榜_更多_分类", map);
    }

    /**
     * Reported through logEvent rather than reportEvent, so this event goes through the
     * Context-free path even though a Context is supplied.
     */
    public static void trackServiceCategoryScreening(Context context, String urlTitle) {
        HashMap<String, String> map = createParams(1);
        map.put("voc_title", urlTitle);
        logEvent("service_category_screening_popup",
                "服务tab_服务分类_筛选_浮窗分类", map);
    }

    /**
     * The price, grade, answer-count and active sort events store their argument under sort, not
     * voc_title, even though the parameter is named urlTitle; the key decides where the value
     * appears in the report.
     */
    public static void trackServiceCategoryPrice(Context context, String urlTitle) {
        HashMap<String, String> map = createParams(1);
        map.put("sort", urlTitle);
        logEvent("service_category_price", "服务tab_服务分类_价格", map);
    }

    public static void trackServiceCategoryListUv(Context context, String urlTitle) {
        HashMap<String, String> map = createParams(1);
        map.put("voc_title", urlTitle);
        reportEvent(context, "service_category_list_uv", "服务tab_服务分类_列表uv", map);
    }

    /**
     * Subcategory taps use logEvent with the title under voc_title, like the filter popup above.
     */
    public static void trackCategorySubcategory(Context context, String title) {
        HashMap<String, String> map = createParams(1);
        map.put("voc_title", title);
        logEvent("service_category_list_subcategory",
                "服务tab_分类老师列表页_子分类", map);
    }

    /**
     * Takes no Context; the popup type string is recorded under voc_title.
     */
    public static void trackFmIntroducePopup(String type) {
        HashMap<String, String> map = createParams(1);
        map.put("voc_title", type);
        logEvent("service_category_introduce_fm",
                "服务tab_服务分类_介绍弹窗_电台", map);
    }

    public static void trackServiceCategoryGrade(Context context, String urlTitle) {
        HashMap<String, String> map = createParams(1);
        map.put("sort", urlTitle);
        logEvent("service_category_grade", "服务tab_服务分类_评分", map);
    }

    public static void trackServiceCategoryAnswer(Context context, String urlTitle) {
        HashMap<String, String> map = createParams(1);
        map.put("sort", urlTitle);
        logEvent("service_category_answer",
                "服务tab_服务分类_已答数", map);
    }

    public static void trackServiceCategoryActive(Context context, String urlTitle) {
        HashMap<String, String> map = createParams(1);
        map.put("sort", urlTitle);
        logEvent("service_category_active",
                "服务tab_服务分类_活跃", map);
    }

    /**
     * Counts taps on the mood-tool send button, separately from the per-tool send events that
     * report which tool was sent.
     */
    public static void trackChatRoomSendTool(Context context, boolean isFreeRoom) {
        HashMap<String, String> map = createParams(1);
        String type = isFreeRoom ? freeRoomType : payRoomType;
        map.put("room_type", type);
        reportEvent(context, "V180_chat_room_wht_send", "咨询室-发送心情工具按钮点击", map);
    }

    /**
     * Two keys: room_type chosen from isFreeRoom and the caller's tool type as warm_heart_type,
     * e.g. (true, "x") gives room_type=free and warm_heart_type=x.
     */
    public static void trackChatRoomWarmCardClick(Context context, boolean isFreeRoom, String toolType) {
        HashMap<String, String> map = createParams(2);
        String type = isFreeRoom ? freeRoomType : payRoomType;
        map.put("room_type", type);
        map.put("warm_heart_type", toolType);
        reportEvent(context, "V180_chat_room_wht_card_click", "咨询室-心情工具卡片", map);
    }

    /**
     * The assessment title is stored under assessment_classification, a key no other method here
     * uses.
     */
    public static void trackEmotionAssessmentStart(Context context, String title) {
        HashMap<String, String> map = createParams(1);
        map.put("assessment_classification", title);
        reportEvent(context, "my_tool_affective_assessment_start", "情感测评_开始", map);
    }

    /**
     * Parameterless events skip createParams entirely and go through logSimpleEvent or
     * reportSimpleEvent with only an id and a label.
     */
    public static void trackTeacherListMain() {
        logSimpleEvent("V186_tzqs_home_teacher_list_main", "听芝倾诉-首页-老师列表-主页");
    }

    public static void trackTeacherListChat() {
        logSimpleEvent("V186_tzqs_home_teacher_list_chat", "听芝倾诉-首页-老师列表-私聊按钮");
    }

    public static void trackConsultGotoButton() {
        logSimpleEvent("V183_consultant_goto_button", "咨询顾问-去咨询按钮");
    }

    public static void trackDirectOrderAsk() {
        logSimpleEvent("V184_chat_room_click_get_order_ask", "私密聊天室-直接下单咨询");
    }

    public static void trackChatRoomOrder() {
        logSimpleEvent("chat_room_order", "咨询室_马上下单");
    }

    public static void trackFreshmanGiftIcon() {
        logSimpleEvent("V186_tzqs_home_freshman_gift", "听芝倾诉-首页-免费连麦icon");
    }

    public static void trackChatRoomFollow() {
        logSimpleEvent("chat_room_follow", "咨询室_关注");
    }

    public static void trackDecompressionSend(Context context, boolean isFreeRoom) {
        HashMap<String, String> map = createParams(1);
        String type = isFreeRoom ? freeRoomType : payRoomType;
        map.put("room_type", type);
        reportEvent(context, "V180_chat_room_wht_decompression_send", "咨询室-发送心情工具-舒压", map);
    }

    public static void trackConcentrationSend(Context context, boolean isFreeRoom) {
        HashMap<String, String> map = createParams(1);
        String type = isFreeRoom ? freeRoomType : payRoomType;
        map.put("room_type", type);
        reportEvent(context, "V180_chat_room_wht_concentration_send", "咨询室-发送心情工具-专注", map);
    }

    public static void trackServiceCategory(Context context, String title) {
        HashMap<String, String> map = createParams(1);
        map.put("voc_title", title);
        reportEvent(context, "service_category", "服务tab_服务分类", map);
    }

    /**
     * After-sale events (click, submit, revoke, agree) all store the caller's source string under
     * source.
     */
    public static void trackAfterSaleClick(Context context, String source) {
        HashMap<String, String> map = createParams(1);
        map.put("source", source);
        reportEvent(context, "V168_profile_aftersale_click", "我的-申请售后", map);
    }

    /**
     * Reads the user id from UserSession at each call and stores it as uid next to the teacher's
     * t_uid; nothing is cached here, so the value reflects the session at the moment of the call.
     */
    public static void trackChatRoomUnlock(String mUid) {
        HashMap<String, String> map = createParams(2);
        map.put("t_uid", mUid);
        map.put("uid", UserSession.getUserId());
        logEvent("chat_room_unlock", "咨询室_解锁聊天", map);
    }

    /**
     * Teacher-recommend popup events in the chat room send only t_uid through logEvent, with no
     * Context and no app-flag check.
     */
    public static void trackTeacherWindowQuestion(String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        logEvent("chat_room_teacher_windows_question", "咨询室_老师推荐弹窗_问题选项", map);
    }

    public static void trackTeacherWindowChat(String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        logEvent("chat_room_teacher_windows_chat", "咨询室_老师推荐弹窗_免费私聊", map);
    }

    public static void trackTeacherWindowChange(String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        logEvent("chat_room_teacher_windows_change", "咨询室_老师推荐弹窗_换一批", map);
    }

    /**
     * The map is a raw HashMap, so put is not type-checked, but the value is still a String:
     * concatenating with a string literal converts grade as String.valueOf would, e.g. a grade of
     * 3 becomes "3", and a null reference would become the text null.
     */
    public static void trackReplyServiceRecommendOrder() {
        HashMap map = createParams(1);
        map.put("grade", UserSession.getGrade() + "");
        logEvent("chat_room_reply_service_recommend_order", "咨询室_自动回复_服务推荐_立即下单", map);
    }

    public static void trackReplyServiceRecommendMore() {
        HashMap map = createParams(1);
        map.put("grade", UserSession.getGrade() + "");
        logEvent("chat_room_reply_service_recommend_more", "咨询室_自动回复_服务推荐_查看更多", map);
    }

    public static void trackReplyServiceRecommend() {
        HashMap map = createParams(1);
        map.put("grade", UserSession.getGrade() + "");
        logEvent("chat_room_reply_service_recommend", "咨询室_自动回复_服务推荐", map);
    }

    /**
     * Raw map with two keys: the caller's teacher id as t_uid and the session grade as text.
     */
    public static void trackCallRecommend(String tUid) {
        HashMap map = createParams(2);
        map.put("t_uid", tUid);
        map.put("grade", UserSession.getGrade() + "");
        logEvent("chat_room_call_recommend", "咨询室_推荐通话", map);
    }

    /**
     * Same uid lookup as trackChatRoomUnlock, paired with t_uid for the call-now button.
     */
    public static void trackCallColumnPromptly(String tUid) {
        HashMap<String, String> map = createParams(2);
        map.put("t_uid", tUid);
        map.put("uid", UserSession.getUserId());
        logEvent("chat_room_call_column_promptly", "咨询室_通话栏_立即拨打", map);
    }

    public static void trackBottomGuessQuestion() {
        HashMap map = createParams(1);
        map.put("grade", UserSession.getGrade() + "");
        logEvent("chat_room_bottom_guess_question", "咨询室_底部栏_猜你想问_问题点击", map);
    }

    /**
     * Adds the tapped category's name under name, alongside the grade that every guess-question
     * event carries.
     */
    public static void trackBottomGuessClassify(String name) {
        HashMap map = createParams(2);
        map.put("grade", UserSession.getGrade() + "");
        map.put("name", name);
        logEvent("chat_room_bottom_guess_classify", "咨询室_底部栏_猜你想问_问题分类", map);
    }

    public static void trackBottomGuess() {
        HashMap map = createParams(1);
        map.put("grade", UserSession.getGrade() + "");
        logEvent("chat_room_bottom_guess", "咨询室_底部栏_猜你想问", map);
    }

    /**
     * No map is built; the Context goes straight to reportSimpleEvent.
     */
    public static void trackFinishConsult(Context context) {
        reportSimpleEvent(context, "V100_consult_payconsult_finishconsult_click", "问大师模块-付费咨询-结束咨询");
    }

    public static void trackExpertServiceList(Context context, String from) {
        HashMap<String, String> map = createParams(1);
        map.put("source", from);
        reportEvent(context, "V181_service_classifie_dlist_consultant", "服务-分类列表-咨询顾问", map);
    }

    /**
     * Two keys, the category id as cate_id and the teacher as t_uid; the list-view event below
     * sends cate_id alone.
     */
    public static void trackTeacherCardClick(Context context, String cateId, String tUid) {
        HashMap<String, String> map = createParams(2);
        map.put("t_uid", tUid);
        map.put("cate_id", cateId);
        reportEvent(context, "V100_consult_tlist_card_click", "问大师模块-老师列表页-老师卡片-点击", map);
    }

    public static void trackConsultListUv(Context context, String cateId) {
        HashMap<String, String> map = createParams(1);
        map.put("cate_id", cateId);
        reportEvent(context, "V100_consult_tlist_uv", "问大师模块-老师列表页-uv", map);
    }

    public static void trackConsultBanner(Context context) {
        reportSimpleEvent(context, "V100_consult_banner_click", "问大师模块-咨询页-banner点击");
    }

    /**
     * Parameterless and Context-free, like the other logSimpleEvent events.
     */
    public static void trackBizOrderNotifyWht() {
        logSimpleEvent("V180_order_notify_go_wht", "订单列表-提醒回答-心情工具");
    }

    public static void trackAfterSaleApplySubmit(Context context, String source) {
        HashMap<String, String> map = createParams(1);
        map.put("source", source);
        reportEvent(context, "V168_profile_aftersale_apply", "我的-申请售后-提交申请", map);
    }

    public static void trackFreshmanGiftUse() {
        logSimpleEvent("V186_tzqs_home_freshman_gift_use", "听芝倾诉-首页-免费连麦icon-去使用");
    }

    public static void trackRankTeacherAsk(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "V152_rank_teachers_ask_click", "榜单详情页-老师卡片-咨询点击", map);
    }

    public static void trackRankTeacherCardClick(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "V152_rank_teachers_card_click", "榜单详情页-老师卡片-点击", map);
    }

    public static void trackSynsortClick(Context context) {
        reportSimpleEvent(context, "V100_consult_tlist_synsort_click", "问大师模块-老师列表页-综合-点击");
    }

    public static void trackNocsortClick(Context context) {
        reportSimpleEvent(context, "V100_consult_tlist_nocsort_click", "问大师模块-老师列表页-已答数-点击");
    }

    public static void trackRepsortClick(Context context) {
        reportSimpleEvent(context, "V100_consult_tlist_repsort_click", "问大师模块-老师列表页-好评-点击");
    }

    public static void trackFreshmanGiftShow() {
        logSimpleEvent("v186_tzqs_home_freshman_gift_show", "听芝倾诉-首页-免费连麦icon展示");
    }

    public static void trackRecommendTeacherContact(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "v154_service_tab_recommend_teacher_contact", "服务tab-推荐老师-私聊", map);
    }

    public static void trackRecommendTeacherServiceCard(Context context, String mUid, String sId) {
        HashMap<String, String> map = createParams(2);
        map.put("t_uid", mUid);
        map.put("service_id", sId);
        reportEvent(context, "v154_service_tab_recommend_teacher_card",
                "服务tab-推荐老师-老师卡片", map);
    }

    /**
     * The event id and label are chosen by AppConfig's isDashiApp at each call: true sends
     * dashi_service_recommend_question, false sends service_recommend_question, with the same
     * t_uid map in both branches.
     */
    public static void trackRecommendQuestionPopup(String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        if (AppConfig.getInstance().isDashiApp()) {
            logEvent("dashi_service_recommend_question",
                    "咨询tab_推荐弹窗_问题选项", map);
        } else {
            logEvent("service_recommend_question",
                    "服务tab_推荐弹窗_问题选项", map);
        }
    }

    /**
     * Radio-page counterpart of trackTeacherWindowChange, with its own event id but the same
     * single t_uid key.
     */
    public static void trackTeacherWindowChangeFm(String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        logEvent("fm_play_teacher_window_change", "电台播放页_老师弹窗_换一批", map);
    }

    public static void trackOrderDetailOtherConsult(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "V149_shance_order_detail_other_consult", "我的-我的订单-闪测-订单详情-咨询其他老师", map);
    }

    /**
     * Puts two keys, the list item's title under $title and its id under l_id.
     */
    public static void trackMeasurementListClick(Context context, String title, String lId) {
        HashMap<String, String> map = createParams(1);
        map.put("$title", title);
        map.put("l_id", lId);
        reportEvent(context, "V182_emotional_measurement_list_click", "情感测评列表-点击", map);
    }

    /**
     * Adds no entries of its own and hands createParams(1) straight to reportEvent, so the event
     * carries only whatever that helper puts in the map.
     */
    public static void trackFastDetailsFm(Context context, int type) {
        reportEvent(context, "fast_details_fm", "闪测详情页_电台",
                createParams(1));
    }

    /**
     * Sends service_id beside t_uid so the comment can be tied to a specific advanced service.
     */
    public static void trackAdvancedServiceComment(String mUid, String serviceId) {
        HashMap<String, String> map = createParams(2);
        map.put("t_uid", mUid);
        map.put("service_id", serviceId);
        logEvent("dashi_service_user_comment_serve",
                "咨询tab_用户心声-高级服务", map);
    }

    public static void trackVoiceConsultChat(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "V151_consult_tlist_chat", "服务tab-icon-老师列表-私聊按钮", map);
    }

    public static void trackFastAskClick() {
        logSimpleEvent("v153_consult_fast_ask_click", "聊天-快速问大师-点击");
    }

    public static void trackNoConnectClick(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "V151_consult_call_teacher_no_connect_click", "私聊-连线未接听-点击", map);
    }

    public static void trackTeacherHeadClick() {
        logSimpleEvent("chat_room_head", "咨询室_老师头像");
    }

    public static void trackTeacherConsultWrite(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "teacher_center_consult_write", "老师主页_提问_输入框", map);
    }

    /**
     * type 1 maps to receiveAndGoLabel(), and every other value, such as 0, 2 or -1, maps to
     * rejectLabel(); the chosen text goes under action.
     */
    public static void trackGiveCardPopup(Context context, int type) {
        HashMap<String, String> map = createParams(1);
        map.put("action", type == 1 ? receiveAndGoLabel() : rejectLabel());
        reportEvent(context, "fast_details_give_card_windows", "闪测详情页_赠送咨询卡弹窗", map);
    }

    /**
     * Like trackFastDetailsFm, builds its map only through createParams and adds no keys.
     */
    public static void trackLiveroomWatch(Context context, int type) {
        reportEvent(context, "fast_details_liveroom_watch", "闪测详情页_直播马上看",
                createParams(1));
    }

    /**
     * Takes no Context from the caller and uses the base class's getAppContext() instead, so it
     * can be called where no screen Context is at hand.
     */
    public static void trackLiveMeasurementBanner() {
        reportSimpleEvent(getAppContext(), "V185_live_measurement_banner", "直播间测评-banner点击");
    }

    public static void trackLiveroomFollow(Context context, int type) {
        reportEvent(context, "fast_details_liveroom_follow", "闪测详情页_直播关注",
                createParams(1));
    }

    /**
     * The only event here with three keys (source, l_id, t_uid), matched by createParams(3); it
     * reports through logEvent.
     */
    public static void trackLiveCardClick(String source, String lId, String tUid) {
        HashMap<String, String> map = createParams(3);
        map.put("source", source);
        map.put("l_id", lId);
        map.put("t_uid", tUid);
        logEvent("V166_home_recomm_live_item_click",
                "首页-推荐-直播卡片", map);
    }

    public static void trackFreeConsultOrder(Context context) {
        reportSimpleEvent(context, "V100_consult_freeconsult_order", "问大师模块-免费咨询-下单量");
    }

    /**
     * Both the teacher and the ordered service are recorded, as t_uid and service_id.
     */
    public static void trackNoOrderQuestionOrder(Context context, String tUid, String sId) {
        HashMap<String, String> map = createParams(2);
        map.put("t_uid", tUid);
        map.put("service_id", sId);
        reportEvent(context, "V149_consult_no_order_question_order_click",
                "私信-未下单-问题卡片-下单-点击", map);
    }

    public static void trackFreeChatPageUv(Context context) {
        reportSimpleEvent(context, "V156_free_chat_page", "私信-UV");
    }

    /**
     * Same isDashiApp switch as trackRecommendQuestionPopup: the dashi_ prefixed id is used when
     * the flag is true, the plain id otherwise.
     */
    public static void trackRecommendClose(String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        if (AppConfig.getInstance().isDashiApp()) {
            logEvent("dashi_service_recommend_close",
                    "咨询tab_推荐弹窗_关闭弹窗", map);
        } else {
            logEvent("service_recommend_close",
                    "服务tab_推荐弹窗_关闭弹窗", map);
        }
    }

    /**
     * Free-chat taps in the recommend popup follow the same flag-based choice of event id and
     * label.
     */
    public static void trackRecommendFreeChat(String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        if (AppConfig.getInstance().isDashiApp()) {
            logEvent("dashi_service_recommend_free_chat",
                    "咨询tab_推荐弹窗_免费私聊", map);
        } else {
            logEvent("service_recommend_free_chat",
                    "服务tab_推荐弹窗_免费私聊", map);
        }
    }

    /**
     * Flag-based choice again; the two branches differ in both event id and label, so each app
     * variant reports under its own name.
     */
    public static void trackRecommendChange(String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        if (AppConfig.getInstance().isDashiApp()) {
            logEvent("dashi_service_recommend_change",
                    "咨询tab_推荐弹窗_换一批", map);
        } else {
            logEvent("service_recommend_change",
                    "咨询室_推荐弹窗_换一批", map);
        }
    }

    /**
     * The icon's title is stored under name, not voc_title.
     */
    public static void trackIconClick(Context context, String title) {
        HashMap<String, String> map = createParams(1);
        map.put("name", title);
        reportEvent(context, "V186_tzqs_home_icon", "听芝倾诉-首页-icon", map);
    }

    /**
     * The service-category recommend popup events send t_uid through logEvent unconditionally,
     * with no isDashiApp branch, unlike the service-tab popup methods above.
     */
    public static void trackCategoryRecommendQuestion(String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        logEvent("service_category_recommend_question",
                "服务tab_服务分类_老师推荐弹窗_问题选项", map);
    }

    public static void trackCategoryRecommendFreeChat(String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        logEvent("service_category_recommend_free_chat",
                "服务tab_服务分类_老师推荐弹窗_免费私聊", map);
    }

    public static void trackCategoryRecommendClose(String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        logEvent("service_category_recommend_close",
                "服务tab_服务分类_老师推荐弹窗_关闭弹窗", map);
    }

    public static void trackCategoryRecommendChange(String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        logEvent("service_category_recommend_change",
                "服务tab_服务分类_老师推荐弹窗_换一批", map);
    }

    /**
     * Uses reportEvent with the category name under name.
     */
    public static void trackCategoryClick(Context context, String name) {
        HashMap<String, String> map = createParams(1);
        map.put("name", name);
        reportEvent(context, "V132_service_category", "问大师_分类_点击", map);
    }

    public static void trackFastDetailsUv() {
        logSimpleEvent("fast_details_uv", "闪测详情页_uv");
    }

    public static void trackFastDetailsBack() {
        logSimpleEvent("fast_details_back", "闪测详情页_返回");
    }

    public static void trackAfterSaleProtocol(Context context) {
        reportSimpleEvent(context, "V168_profile_aftersale_protocol", "我的-申请售后-投诉须知");
    }

    public static void trackPayServiceSucc(Context context) {
        reportSimpleEvent(context, "V140_service_pay_succ", "高级服务-支付成功");
    }

    public static void trackOrderChatContinue(Context context) {
        reportSimpleEvent(context, "V140_order_list_chat_continue", "我的订单-咨询室-继续咨询");
    }

    /**
     * Daily-fortune events (quick ask, pay, submit) all key the teacher as t_uid; only the submit
     * event adds the question title.
     */
    public static void trackFortuneQuickAsk(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "V163_profile_fortune_quick_ask", "每日运势-快速提问点击数", map);
    }

    public static void trackNormalQuestionOrderDetail(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "V149_normal_question_order_detail_other_consult", "我的-我的订单-普通问题-订单详情-咨询其他老师", map);
    }

    public static void trackLatestTeacherCardClick(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "V152_latest_teachers_card_click", "最新入驻-老师卡片-点击", map);
    }

    /**
     * room_type is chosen from isFreeRoom exactly as in the mood-tool events, e.g. false gives
     * room_type=pay.
     */
    public static void trackChatRoomReport(Context context, boolean isFreeRoom) {
        HashMap<String, String> map = createParams(1);
        String type = isFreeRoom ? freeRoomType : payRoomType;
        map.put("room_type", type);
        reportEvent(context, "V180_chat_room_report", "咨询室-我的报告", map);
    }

    /**
     * Takes no Context; the banner's resource id goes under resource_id through logEvent.
     */
    public static void trackServiceBanner(String resourceId) {
        HashMap<String, String> map = createParams(1);
        map.put("resource_id", resourceId);
        logEvent("service_banner", "服务tab_banner", map);
    }

    public static void trackConsultUv(Context context) {
        reportSimpleEvent(context, "V100_consult_uv", "问大师模块-uv");
    }

    /**
     * Event id and label are split across two lines but form a single reportEvent call with the
     * one-key t_uid map.
     */
    public static void trackRecommendTeacherCallLine(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "V166_server_tab_item_recommend_teacher_call"
                , "服务tab-推荐老师-连线", map);
    }

    public static void trackChatRoomReportSend(Context context, boolean isFreeRoom) {
        HashMap<String, String> map = createParams(1);
        String type = isFreeRoom ? freeRoomType : payRoomType;
        map.put("room_type", type);
        reportEvent(context, "V180_chat_room_report_send", "咨询室-我的报告-发送", map);
    }

    public static void trackPaidRewardSucc(Context context) {
        reportSimpleEvent(context, "V132_paychat_room_reward_succ", "付费咨询_打赏成功");
    }

    public static void trackAfterSaleRevoke(Context context, String source) {
        HashMap<String, String> map = createParams(1);
        map.put("source", source);
        reportEvent(context, "V168_profile_aftersale_revoke", "我的-申请售后-撤销申请", map);
    }

    public static void trackFastDetailsRecommendChat(Context context) {
        reportEvent(context, "fast_details_recommend_chat", "闪测详情页_推荐老师免费私聊",
                createParams(1));
    }

    public static void trackFortunePayClick(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "V163_profile_fortune_pay_click", "快速提问-点击付款点击数", map);
    }

    /**
     * Two keys, t_uid and the question title under $title, the same literal key used by the
     * consult-type and measurement-list events.
     */
    public static void trackFortuneSubmitClick(Context context, String mUid, String title) {
        HashMap<String, String> map = createParams(2);
        map.put("t_uid", mUid);
        map.put("$title", title);
        reportEvent(context, "V163_profile_fortune_submit_click", "快速提问-提交问题点击数", map);
    }

    /**
     * The quick-ask answer-close and add-birth-chart events both send only t_uid through
     * reportEvent.
     */
    public static void trackAnswerClose(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "v154_answer_close", "一事三问-关闭", map);
    }

    public static void trackFastDetailsAnswerChat(Context context) {
        reportEvent(context, "fast_details_answer_chat", "闪测详情页_回答老师免费私聊",
                createParams(1));
    }

    public static void trackAnswerAddBazi(Context context, String mUid) {
        HashMap<String, String> map = createParams(1);
        map.put("t_uid", mUid);
        reportEvent(context, "v154_answer_add_bazi_click", "一事三问-添加八字-点击", map);
    }

    public static void trackAfterSaleAgree(Context context, String source) {
        HashMap<String, String> map = createParams(1);
        map.put("source", source);
        reportEvent(context, "V168_profile_aftersale_agree", "我的-申请售后-同意本次处理", map);
    }

    /**
     * Text stored as action when trackGiveCardPopup gets type 1.
     */
    private static String receiveAndGoLabel() {
        return "领取并前往";
    }

    /**
     * Text stored as action for any other type passed to trackGiveCardPopup.
     */
    private static String rejectLabel() {
        return "无情拒绝";
    }

}
