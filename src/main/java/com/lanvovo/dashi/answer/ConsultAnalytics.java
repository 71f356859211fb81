/*
 * Defines static analytics calls for the consult module, each reporting one user action or screen
 * view through the onEvent and newParams helpers inherited from StatisticsHelper. A method either
 * sends only a fixed event id and a Chinese display label, or first builds a String-to-String map
 * and fills it. The map keys include t_uid for a teacher, voc_title for a category or list title,
 * room_type, sort and source. No instance state is kept; the only shared values are the two
 * room-type strings, plus the login data from LoginStore and the ConfigHolder flag, which are read
 * when the event fires. Calls are independent of each other and need no set order.
 */
package com.lanvovo.dashi.answer;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

/**
 * 问大师模块数据统计事件
 */

public class ConsultAnalytics extends StatisticsHelper {

    /**
     * These are the two values sent under the room_type key. Every method that takes a boolean
     * free flag sends roomTypeFree when the flag is true and roomTypePay when it is false. Both
     * fields are public and non-final, so an assignment anywhere changes what every later
     * room_type event reports.
     */
    public static String roomTypePay = "pay", roomTypeFree = "free";

    /**
     * Reports a private-chat call that the teacher did not answer. The teacher uid is sent under
     * t_uid, so the missed call can be counted per teacher.
     */
    public static void trackPrivateChatCallUnanswered(Context context, String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        onEvent(context, "V151_consult_call_teacher_no_connect_click", "私聊-连线未接听-点击", params);
    }

    /**
     * Takes no Context and sends no parameters. It uses the two-argument onEvent overload, which
     * needs only an event id and a label.
     */
    public static void trackChatRoomHeadShow() {
        onEvent("chat_room_head", "咨询室_老师头像");
    }

    /**
     * This is the first step of asking a question from a teacher's page.
     * trackTeacherCenterConfirmAsk and trackTeacherCenterConfirmPay report the later steps with
     * the same t_uid key, so one teacher's asks can be followed from input box to payment.
     */
    public static void trackTeacherCenterConsultWrite(Context context, String tuid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tuid);
        onEvent(context, "teacher_center_consult_write", "老师主页_提问_输入框", params);
    }

    /**
     * Fires when payment is confirmed on the teacher-page question flow. Only the teacher uid is
     * attached, not an amount or an order id.
     */
    public static void trackTeacherCenterConfirmPay(Context context, String tuid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tuid);
        onEvent(context, "teacher_center_consult_confirm_pay", "老师主页_提问_确定提问_确认支付", params);
    }

    /**
     * Fires when the question is confirmed, before the payment step that
     * trackTeacherCenterConfirmPay reports.
     */
    public static void trackTeacherCenterConfirmAsk(Context context, String tuid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tuid);
        onEvent(context, "teacher_center_consult_confirm", "老师主页_提问_确定提问", params);
    }

    /**
     * The title goes under "$title", with a leading dollar sign. The service-tab methods use
     * "voc_title" instead, so the same title appears under different key names depending on which
     * event carries it.
     */
    public static void trackConsultTypeChoose(String title) {
        HashMap<String, String> params = newParams(1);
        params.put("$title", title);
        onEvent("V183_consultant_choose_consultingtype", "咨询顾问-选择咨询类型", params);
    }

    /**
     * Reports a sleep-aid mood tool sent in a consult room. A free value of true gives room_type
     * "free"; false gives "pay". trackDecompressionSend and trackConcentrationSend use the same
     * mapping and differ only in event id and label.
     */
    public static void trackSleepHelpSend(Context context, boolean free) {
        HashMap<String, String> params = newParams(1);
        params.put("room_type", free ? roomTypeFree : roomTypePay);
        onEvent(context, "V180_chat_room_wht_sleeping_help_send", "咨询室-发送心情工具-助眠", params);
    }

    /**
     * Reports a teacher card tap in the user-voice section of the service tab, tagged with the
     * teacher uid.
     */
    public static void trackServiceTeacherCardUserComment(Context context, String tuid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tuid);
        onEvent(context, "service_user_comment_teachers_card", "服务tab_用户心声_老师卡片", params);
    }

    /**
     * Reports a teacher card tap on the repurchase ranking. The "More" methods after it add the
     * list title under voc_title.
     */
    public static void trackRepurchaseTeacherCard(Context context, String tuid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tuid);
        onEvent(context, "service_repurchase_teachers_card", "服务tab_复购榜_老师卡片", params);
    }

    /**
     * Sends the list title under voc_title and the teacher uid under t_uid. The repurchase,
     * popular and evaluation "More" groups share this shape: a teacher card, a chat button and a
     * category tap. Within a group, only the event id and label change.
     */
    public static void trackRepurchaseMoreTeacherCard(Context context, String title, String tuid) {
        HashMap<String, String> params = newParams(2);
        params.put("voc_title", title);
        params.put("t_uid", tuid);
        onEvent(context, "service_repurchase_more_teachers_card", "服务tab_复购榜_更多_老师卡片", params);
    }

    /**
     * This is the private-chat button in the same "More" repurchase list. It carries the same two
     * keys as the card tap, so card and chat taps can be compared per title and teacher.
     */
    public static void trackRepurchaseMoreChat(Context context, String title, String tuid) {
        HashMap<String, String> params = newParams(2);
        params.put("voc_title", title);
        params.put("t_uid", tuid);
        onEvent(context, "service_repurchase_more_chat", "服务tab_复购榜_更多_私聊", params);
    }

    /**
     * The category tap in the "More" list carries only the title, because no single teacher is
     * involved.
     */
    public static void trackRepurchaseMoreCategory(Context context, String title) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", title);
        onEvent(context, "service_repurchase_more_category", "服务tab_复购榜_更多_分类", params);
    }


    /**
     * The arguments come as tuid first, then categoryName. The category name is stored under
     * voc_title, the key that other methods fill from a title argument.
     */
    public static void trackRecommendTeacherCard(Context context, String tuid, String categoryName) {
        HashMap<String, String> params = newParams(2);
        params.put("t_uid", tuid);
        params.put("voc_title", categoryName);
        onEvent(context, "service_recommend_teachers_card", "服务tab_推荐咨询_老师卡片", params);
    }

    /**
     * Reports a category tap in the recommended-consult section. The category title goes under
     * voc_title.
     */
    public static void trackRecommendCategory(Context context, String title) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", title);
        onEvent(context, "service_recommend_category", "服务tab_推荐咨询_分类", params);
    }

    /**
     * Reports a teacher card tap on the popularity ranking of the service tab.
     */
    public static void trackPopularTeacherCard(Context context, String tuid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tuid);
        onEvent(context, "service_popular_teachers_card", "服务tab_人气榜_老师卡片", params);
    }

    /**
     * This is the popular-list variant of the "More" teacher card event: voc_title for the list
     * title and t_uid for the teacher.
     */
    public static void trackPopularMoreTeacherCard(Context context, String title, String tuid) {
        HashMap<String, String> params = newParams(2);
        params.put("voc_title", title);
        params.put("t_uid", tuid);
        onEvent(context, "service_popular_more_teachers_card", "服务tab_人气榜_更多_老师卡片", params);
    }

    /**
     * Reports the chat button in the popular "More" list. Its keys match the card event.
     */
    public static void trackPopularMoreChat(Context context, String title, String tuid) {
        HashMap<String, String> params = newParams(2);
        params.put("voc_title", title);
        params.put("t_uid", tuid);
        onEvent(context, "service_popular_more_chat", "服务tab_人气榜_更多_私聊", params);
    }

    public static void trackPopularMoreCategory(Context context, String title) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", title);
        onEvent(context, "service_popular_more_category", "服务tab_人气榜_更多_分类", params);
    }

    public static void trackRankDetailCategory(Context context, String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", tUid);
        onEvent(context, "service_list_detail_category", "服务tab_榜单详情列表_分类", params);
    }

    /**
     * Reports a teacher card in the famous-teacher section. Only t_uid is sent.
     */
    public static void trackFamousTeacherCard(Context context, String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        onEvent(context, "service_famous_teachers_card", "服务tab_名师零距离_老师卡片", params);
    }

    /**
     * Reports a teacher card tap on the good-review ranking, keyed by teacher uid.
     */
    public static void trackEvaluationTeacherCard(Context context, String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        onEvent(context, "service_evaluation_teachers_card", "服务tab_好评榜_老师卡片", params);
    }

    /**
     * This is the evaluation-list variant of the "More" teacher card event. The title goes under
     * voc_title and the teacher under t_uid.
     */
    public static void trackEvaluationMoreTeacherCard(Context context, String title, String tuid) {
        HashMap<String, String> params = newParams(2);
        params.put("voc_title", title);
        params.put("t_uid", tuid);
        onEvent(context, "service_evaluation_more_teachers_card", "服务tab_好评榜_更多_老师卡片", params);
    }

    public static void trackEvaluationMoreChat(Context context, String title, String tuid) {
        HashMap<String, String> params = newParams(2);
        params.put("voc_title", title);
        params.put("t_uid", tuid);
        onEvent(context, "service_evaluation_more_chat", "服务tab_好评榜_更多_私聊", params);
    }

    public static void trackEvaluationMoreCategory(Context context, String title) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", title);
        onEvent(context, "service_evaluation_more_category", "服务tab_好评榜_更多_分类", params);
    }

    public static void trackCategoryScreeningPopup(Context context, String title) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", title);
        onEvent("service_category_screening_popup", "服务tab_服务分类_筛选_浮窗分类", params);
    }

    /**
     * The sort argument is sent unchanged under the sort key. The price, grade, answered-count and
     * active sort methods all use this key and differ only in event id, so the sort value itself
     * must say which direction was chosen.
     */
    public static void trackCategoryPriceSort(Context context, String sort) {
        HashMap<String, String> params = newParams(1);
        params.put("sort", sort);
        onEvent("service_category_price", "服务tab_服务分类_价格", params);
    }

    /**
     * Records a unique view of a category list, tagged with that category's title.
     */
    public static void trackCategoryListUv(Context context, String title) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", title);
        onEvent(context, "service_category_list_uv", "服务tab_服务分类_列表uv", params);
    }

    public static void trackCategorySubcategoryList(Context context, String title) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", title);
        onEvent("service_category_list_subcategory", "服务tab_分类老师列表页_子分类", params);
    }

    /**
     * Takes no Context and reports the radio entry inside a category's introduction popup, keyed
     * by category title.
     */
    public static void trackCategoryIntroFm(String title) {
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", title);
        onEvent("service_category_introduce_fm", "服务tab_服务分类_介绍弹窗_电台", params);
    }

    public static void trackCategoryGradeSort(Context context, String sort) {
        HashMap<String, String> params = newParams(1);
        params.put("sort", sort);
        onEvent("service_category_grade", "服务tab_服务分类_评分", params);
    }

    public static void trackCategoryAnsweredSort(Context context, String sort) {
        HashMap<String, String> params = newParams(1);
        params.put("sort", sort);
        onEvent("service_category_answer", "服务tab_服务分类_已答数", params);
    }

    public static void trackCategoryActiveSort(Context context, String sort) {
        HashMap<String, String> params = newParams(1);
        params.put("sort", sort);
        onEvent("service_category_active", "服务tab_服务分类_活跃", params);
    }

    /**
     * 发送心情工具按钮点击
     */
    public static void trackSendMoodToolClick(Context context, boolean isFreeRoom) {
        // Sent when the mood-tool button is tapped in a consult room. The flag again maps true to
        // "free" and false to "pay".
        HashMap<String, String> params = newParams(1);
        params.put("room_type", isFreeRoom ? roomTypeFree : roomTypePay);
        onEvent(context, "V180_chat_room_wht_send", "咨询室-发送心情工具按钮点击", params);
    }

    public static void trackMoodToolCardClick(Context context, boolean isFreeRoom, String type) {
        // The tapped card sends two keys: room_type from the flag, and warm_heart_type passed
        // through unchanged. The type values are whatever strings the caller uses to name the
        // cards.
        HashMap<String, String> params = newParams(2);
        params.put("room_type", isFreeRoom ? roomTypeFree : roomTypePay);
        params.put("warm_heart_type", type);
        onEvent(context, "V180_chat_room_wht_card_click", "咨询室-心情工具卡片", params);
    }

    /**
     * 开始情感测评
     */
    public static void trackAffectiveAssessmentStart(Context context, String title) {
        // The assessment's title is stored under assessment_classification rather than voc_title
        // or $title.
        HashMap<String, String> params = newParams(1);
        params.put("assessment_classification", title);
        onEvent(context, "my_tool_affective_assessment_start", "情感测评_开始", params);
    }

    /**
     * 老师列表-主页
     */
    public static void trackTeacherListMainShow() {
        // A page-level event with no Context or parameters. It fires when the home teacher list's
        // main page is shown.
        onEvent("V186_tzqs_home_teacher_list_main", "听芝倾诉-首页-老师列表-主页");
    }

    /**
     * 老师列表-私聊按钮
     */
    public static void trackTeacherListChatClick() {
        onEvent("V186_tzqs_home_teacher_list_chat", "听芝倾诉-首页-老师列表-私聊按钮");
    }

    /**
     * 咨询顾问-去咨询按钮
     */
    public static void trackConsultGotoButtonClick() {
        onEvent("V183_consultant_goto_button", "咨询顾问-去咨询按钮");
    }

    /**
     * 私密聊天室-直接下单咨询
     */
    public static void trackChatRoomDirectOrderAsk() {
        // Marks the direct-order path from the private chat room. It carries no teacher uid, so it
        // cannot be split by teacher.
        onEvent("V184_chat_room_click_get_order_ask", "私密聊天室-直接下单咨询");
    }

    /**
     * 点击"马上下单"点击
     */
    public static void trackChatRoomOrderNow() {
        onEvent("chat_room_order", "咨询室_马上下单");
    }

    /**
     * 首页-免费连麦icon
     */
    public static void trackFreshmanGiftIconShow() {
        // This is the tap on the free-mic icon on the home page. The icon's display is reported
        // separately by trackFreshmanGiftShowView, and its use by trackFreshmanGiftUseClick.
        onEvent("V186_tzqs_home_freshman_gift", "听芝倾诉-首页-免费连麦icon");
    }

    /**
     * 咨询室-关注
     */
    public static void trackChatRoomFollow() {
        onEvent("chat_room_follow", "咨询室_关注");
    }

    /**
     * 发送心情工具-舒压
     */
    public static void trackDecompressionSend(Context context, boolean isFreeRoom) {
        // Reports the decompression mood tool being sent. room_type follows the flag: true gives
        // "free", false gives "pay".
        HashMap<String, String> params = newParams(1);
        params.put("room_type", isFreeRoom ? roomTypeFree : roomTypePay);
        onEvent(context, "V180_chat_room_wht_decompression_send", "咨询室-发送心情工具-舒压", params);
    }

    /**
     * 发送心情工具-专注
     */
    public static void trackConcentrationSend(Context context, boolean isFreeRoom) {
        // Reports the concentration mood tool being sent, with the same room_type mapping as the
        // sleep-aid and decompression methods.
        HashMap<String, String> params = newParams(1);
        params.put("room_type", isFreeRoom ? roomTypeFree : roomTypePay);
        onEvent(context, "V180_chat_room_wht_concentration_send", "咨询室-发送心情工具-专注", params);
    }

    /**
     * 服务tab-服务分类对应文案
     */
    public static void trackServiceCategoryClick(Context context, String title) {
        // Reports the service-category entry with its title under voc_title.
        // trackConsultCategoryClick reports a category tap under a different id and the key name.
        HashMap<String, String> params = newParams(1);
        params.put("voc_title", title);
        onEvent(context, "service_category", "服务tab_服务分类", params);
    }

    /**
     * 我的 售后服务按钮点击
     *
     * @param source 按钮来源
     */
    public static void trackAftersaleEntryClick(Context context, String source) {
        // The button's origin goes under source. trackAftersaleApplySubmit, trackAftersaleRevoke
        // and trackAftersaleAgreeClick use the same key, so every after-sale step can be grouped
        // by where it started.
        HashMap<String, String> params = newParams(1);
        params.put("source", source);
        onEvent(context, "V168_profile_aftersale_click", "我的-申请售后", params);
    }

    /**
     * 咨询室 点击解锁聊天埋点
     *
     * @param teacherUid 老师id
     */
    public static void trackChatRoomUnlock(String teacherUid) {
        HashMap<String, String> params = newParams(2);
        // The teacher uid comes from the caller.
        params.put("t_uid", teacherUid);
        // The user uid is read from LoginStore when the event fires, so it reflects whoever is
        // logged in at that moment.
        params.put("uid", LoginStore.getUid());
        onEvent("chat_room_unlock", "咨询室_解锁聊天", params);
    }


    /**
     * The teacher recommendation popup in the consult room has three tracked actions: question
     * option, free chat and change batch. Each sends only t_uid and differs only in event id and
     * label.
     */
    public static void trackTeacherWindowQuestion(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        onEvent("chat_room_teacher_windows_question", "咨询室_老师推荐弹窗_问题选项", params);
    }

    public static void trackTeacherWindowFreeChat(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        onEvent("chat_room_teacher_windows_chat", "咨询室_老师推荐弹窗_免费私聊", params);
    }

    public static void trackTeacherWindowChangeBatch(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        onEvent("chat_room_teacher_windows_change", "咨询室_老师推荐弹窗_换一批", params);
    }

    public static void trackChatRoomCallRecommend(String tUid) {
        HashMap<String, String> params = newParams(2);
        params.put("t_uid", tUid);
        // The user level is turned into text by string concatenation, so a level of 2 is sent as
        // "2". It is read from LoginStore at call time.
        params.put("grade", LoginStore.getUserLevel() + "");
        onEvent("chat_room_call_recommend", "咨询室_推荐通话", params);
    }

    /**
     * Reports the call-now button in the consult room's call bar. It sends both the teacher uid
     * and the current user's uid from LoginStore.
     */
    public static void trackCallColumnPromptly(String tUid) {
        HashMap<String, String> params = newParams(2);
        params.put("t_uid", tUid);
        params.put("uid", LoginStore.getUid());
        onEvent("chat_room_call_column_promptly", "咨询室_通话栏_立即拨打", params);
    }

    /**
     * This guess-question click has no teacher or question key. The only parameter is the user's
     * level under grade.
     */
    public static void trackBottomGuessQuestionClick() {
        HashMap<String, String> params = newParams(1);
        params.put("grade", LoginStore.getUserLevel() + "");
        onEvent("chat_room_bottom_guess_question", "咨询室_底部栏_猜你想问_问题点击", params);
    }

    /**
     * Adds the chosen question category's name under name, next to the user level under grade.
     */
    public static void trackBottomGuessClassify(String name) {
        HashMap<String, String> params = newParams(2);
        params.put("grade", LoginStore.getUserLevel() + "");
        params.put("name", name);
        onEvent("chat_room_bottom_guess_classify", "咨询室_底部栏_猜你想问_问题分类", params);
    }

    /**
     * Reports the guess-what-you-want-to-ask entry in the bottom bar. It sends only grade, as the
     * question click does.
     */
    public static void trackBottomGuessClick() {
        HashMap<String, String> params = newParams(1);
        params.put("grade", LoginStore.getUserLevel() + "");
        onEvent("chat_room_bottom_guess", "咨询室_底部栏_猜你想问", params);
    }

    /**
     * 问大师模块-付费咨询-结束咨询
     */
    public static void trackFinishConsultClick(Context context) {
        // Reports the end of a paid consult. It uses the Context overload with no parameters, so
        // nothing about the order or the teacher is attached.
        onEvent(context, "V100_consult_payconsult_finishconsult_click", "问大师模块-付费咨询-结束咨询");
    }

    /**
     * 服务-分类列表-咨询顾问
     */
    public static void trackClassifyConsultantClick(Context context, String from) {
        // The from argument is stored under source, the key the after-sale events also use.
        HashMap<String, String> params = newParams(1);
        params.put("source", from);
        onEvent(context, "V181_service_classifie_dlist_consultant", "服务-分类列表-咨询顾问", params);
    }

    /**
     * 问大师模块-老师列表页-老师卡片-点击
     */
    public static void trackConsultTeacherListCardClick(Context context, String cateId, String teacherUid) {
        // The signature lists cateId before teacherUid. The map receives t_uid and cate_id, and
        // their insertion order has no effect on a HashMap.
        HashMap<String, String> params = newParams(2);
        params.put("t_uid", teacherUid);
        params.put("cate_id", cateId);
        onEvent(context, "V100_consult_tlist_card_click", "问大师模块-老师列表页-老师卡片-点击", params);
    }

    /**
     * 问大师模块-老师列表页-uv
     */
    public static void trackConsultTeacherListUv(Context context, String cateId) {
        // A unique view of the teacher list page, keyed only by category id under cate_id.
        HashMap<String, String> params = newParams(1);
        params.put("cate_id", cateId);
        onEvent(context, "V100_consult_tlist_uv", "问大师模块-老师列表页-uv", params);
    }

    /**
     * 问大师模块-咨询页-banner点击
     */
    public static void trackConsultBannerClick(Context context) {
        // Reports the consult page's banner tap with no banner id attached.
        // trackServiceBannerShow, by contrast, sends resource_id.
        onEvent(context, "V100_consult_banner_click", "问大师模块-咨询页-banner点击");
    }

    /**
     * 订单列表-提醒回答-去心情工具
     */
    public static void trackOrderNotifyGoMoodTool() {
        // Takes no Context. It marks the path from an order's remind-answer prompt to the mood
        // tool.
        onEvent("V180_order_notify_go_wht", "订单列表-提醒回答-心情工具");
    }

    /**
     * 我的 售后服务提交申请点击
     *
     * @param source 按钮来源
     */
    public static void trackAftersaleApplySubmit(Context context, String source) {
        // Reports submission of an after-sale application, tagged with the same source value as
        // the entry click.
        HashMap<String, String> params = newParams(1);
        params.put("source", source);
        onEvent(context, "V168_profile_aftersale_apply", "我的-申请售后-提交申请", params);
    }

    /**
     * 首页-免费连麦icon-去使用
     */
    public static void trackFreshmanGiftUseClick() {
        onEvent("V186_tzqs_home_freshman_gift_use", "听芝倾诉-首页-免费连麦icon-去使用");
    }

    /**
     * 榜单详情页-老师卡片-咨询
     */
    public static void trackRankTeacherAskClick(Context context, String mTeacherUid) {
        // Reports the ask button on a ranking detail card. trackRankTeacherCardClick reports a tap
        // on the card itself, and both send only t_uid.
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", mTeacherUid);
        onEvent(context, "V152_rank_teachers_ask_click", "榜单详情页-老师卡片-咨询点击", params);
    }

    /**
     * 榜单详情页-老师卡片点击
     */
    public static void trackRankTeacherCardClick(Context context, String mTeacherUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", mTeacherUid);
        onEvent(context, "V152_rank_teachers_card_click", "榜单详情页-老师卡片-点击", params);
    }

    /**
     * 问大师模块-老师列表页-综合点击
     */
    public static void trackTeacherListSynSortClick(Context context) {
        // The three teacher-list sort taps (general, answered count and reputation) send no
        // parameters. They are distinguished only by event id.
        onEvent(context, "V100_consult_tlist_synsort_click", "问大师模块-老师列表页-综合-点击");
    }

    /**
     * 问大师模块-老师列表页-已答数点击
     */
    public static void trackTeacherListAnsweredSortClick(Context context) {
        onEvent(context, "V100_consult_tlist_nocsort_click", "问大师模块-老师列表页-已答数-点击");
    }

    /**
     * 问大师模块-老师列表页-好评点击
     */
    public static void trackTeacherListReputationSortClick(Context context) {
        onEvent(context, "V100_consult_tlist_repsort_click", "问大师模块-老师列表页-好评-点击");
    }

    /**
     * 免费连麦icon展示
     */
    public static void trackFreshmanGiftShowView() {
        onEvent("v186_tzqs_home_freshman_gift_show", "听芝倾诉-首页-免费连麦icon展示");
    }

    /**
     * 问大师模块-免费咨询-下单量
     */
    public static void trackFreeConsultOrderClick(Context context) {
        // Reports an order placed in a free consult. It carries no parameters, so it counts orders
        // but cannot identify them.
        onEvent(context, "V100_consult_freeconsult_order", "问大师模块-免费咨询-下单量");
    }

    /**
     * 私信-未下单-问题卡片-下单点击
     */
    public static void trackUnorderQuestionCardOrderClick(Context context, String uid, String text) {
        // The uid argument goes under t_uid and the text argument under service_id, so the caller
        // passes the service identifier as text.
        HashMap<String, String> params = newParams(2);
        params.put("t_uid", uid);
        params.put("service_id", text);
        onEvent(context, "V149_consult_no_order_question_order_click", "私信-未下单-问题卡片-下单-点击", params);
    }

    /**
     * 私信-UV
     */
    public static void trackFreeChatPageView(Context context) {
        // A unique view of the private-message page. It uses the Context overload with no
        // parameters.
        onEvent(context, "V156_free_chat_page", "私信-UV");
    }

    /**
     * 电台播放页_老师弹窗_换一批
     */
    public static void trackFmPlayTeacherWindowChange(String teacherUid) {
        // Takes no Context. It reports change-batch in the teacher popup on the radio play page,
        // keyed by teacher uid.
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", teacherUid);
        onEvent("fm_play_teacher_window_change", "电台播放页_老师弹窗_换一批", params);
    }

    /**
     * Reports the consult-other-teacher button on a flash-test order detail page.
     * trackNormalQuestionOrderOtherConsult sends the same t_uid shape for ordinary question
     * orders.
     */
    public static void trackShanceOrderDetailOtherConsult(Context context, String uid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", uid);
        onEvent(context, "V149_shance_order_detail_other_consult",
                "我的-我的订单-闪测-订单详情-咨询其他老师",
                params);
    }

    public static void trackEmotionalMeasureListClick(Context context, String title, String lid) {
        HashMap<String, String> params = newParams(1);
        params.put("$title", title);
        // The item's id goes under l_id next to the "$title" key, which is the same l_id key the
        // live card event uses.
        params.put("l_id", lid);
        onEvent(context, "V182_emotional_measurement_list_click", "情感测评列表-点击", params);
    }

    public static void trackFastDetailsFmClick(Context context, int from) {
        onEvent(context, "fast_details_fm", "闪测详情页_电台", newParams(1));
    }

    /**
     * Takes no Context. It sends the teacher uid and the advanced service's id, under t_uid and
     * service_id.
     */
    public static void trackAdvancedServiceCommentClick(String uid, String id) {
        HashMap<String, String> params = newParams(2);
        params.put("t_uid", uid);
        params.put("service_id", id);
        onEvent("dashi_service_user_comment_serve", "咨询tab_用户心声-高级服务", params);
    }

    /**
     * Reports the chat button on a teacher list opened from a service-tab icon, tagged with the
     * teacher uid.
     */
    public static void trackTeacherListChatButtonClick(Context context, String uid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", uid);
        onEvent(context, "V151_consult_tlist_chat", "服务tab-icon-老师列表-私聊按钮", params);
    }

    public static void trackFastAskConsultClick() {
        onEvent("v153_consult_fast_ask_click", "聊天-快速问大师-点击");
    }

    public static void trackNormalQuestionOrderOtherConsult(Context context, String uid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", uid);
        onEvent(context, "V149_normal_question_order_detail_other_consult",
                "我的-我的订单-普通问题-订单详情-咨询其他老师",
                params);
    }

    /**
     * Reports a card tap in the newly joined teachers list, keyed by teacher uid.
     */
    public static void trackLatestTeacherCardClick(Context context, String uid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", uid);
        onEvent(context, "V152_latest_teachers_card_click", "最新入驻-老师卡片-点击", params);
    }

    /**
     * Reports the consult room's report being opened. room_type is "free" when isFree is true and
     * "pay" otherwise. trackChatRoomReportSend uses the same mapping when the report is sent.
     */
    public static void trackChatRoomReportOpen(Context context, boolean isFree) {
        HashMap<String, String> params = newParams(1);
        params.put("room_type", isFree ? roomTypeFree : roomTypePay);
        onEvent(context, "V180_chat_room_report", "咨询室-我的报告", params);
    }

    public static void trackFastDetailsGiveCardWindow(Context context, int action) {
        HashMap<String, String> params = newParams(1);
        String label;
        // Only the value 1 counts as accepting the gift card and yields the receive-and-go label.
        // Every other value, such as 0, 2 or -1, yields the reject label.
        if (action == 1) {
            label = getReceiveAndGoLabel();
        } else {
            label = getRejectLabel();
        }
        // The label text chosen above is sent under action, so the result is read from this value
        // and not from the event id.
        params.put("action", label);
        onEvent(context, "fast_details_give_card_windows", "闪测详情页_赠送咨询卡弹窗", params);
    }

    public static void trackFastDetailsLiveWatchClick(Context context, int from) {
        onEvent(context, "fast_details_liveroom_watch", "闪测详情页_直播马上看", newParams(1));
    }

    /**
     * 直播间测评banner点击
     */
    public static void trackLiveMeasureBannerClick() {
        // The method receives no Context, so it takes one from StatisticsHelper.getContext(),
        // using whatever that returns at call time.
        onEvent(StatisticsHelper.getContext(), "V185_live_measurement_banner", "直播间测评-banner点击");
    }

    public static void trackFastDetailsLiveFollowClick(Context context, int from) {
        onEvent(context, "fast_details_liveroom_follow", "闪测详情页_直播关注", newParams(1));
    }

    public static void trackHomeRecommendLiveItemClick(String live_title, String l_id, String t_uid) {
        // Three keys are sent. The live room's title goes under source, not a title key, and its
        // id and teacher uid go under l_id and t_uid.
        HashMap<String, String> params = newParams(3);
        params.put("source", live_title);
        params.put("l_id", l_id);
        params.put("t_uid", t_uid);
        onEvent("V166_home_recomm_live_item_click", "首页-推荐-直播卡片", params);
    }

    /**
     * 服务tab-推荐老师-私聊
     */
    public static void trackServiceRecommendTeacherContact(Context context, String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        // Reports the private-chat button on a recommended teacher in the service tab, with t_uid
        // only.
        onEvent(context, "v154_service_tab_recommend_teacher_contact", "服务tab-推荐老师-私聊", params);
    }

    /**
     * 服务tab-推荐老师-老师卡片
     */
    public static void trackServiceRecommendTeacherCard(Context context, String tUid, String categoryId) {
        HashMap<String, String> params = newParams(2);
        params.put("t_uid", tUid);
        // The category id is stored under service_id, the same key that other methods fill with a
        // service identifier.
        params.put("service_id", categoryId);
        onEvent(context, "v154_service_tab_recommend_teacher_card", "服务tab-推荐老师-老师卡片", params);
    }

    /**
     * 推荐弹窗之问题选项
     *
     * @param tUid 老师id
     */
    public static void trackRecommendQuestionPopup(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        // The ConfigHolder flag is read at call time and picks the event family. When isEnabled()
        // is true, the id gets the dashi_ prefix and a 咨询tab label; when false, it gets the
        // service_ id and a 服务tab label. For example, with the flag on, a tUid of "42" is sent as
        // dashi_service_recommend_question with t_uid "42". The close, free-chat and change-batch
        // methods below make the same choice.
        if (ConfigHolder.getInstance().isEnabled()) {
            onEvent( "dashi_service_recommend_question", "咨询tab_推荐弹窗_问题选项", params);
        } else {
            onEvent( "service_recommend_question", "服务tab_推荐弹窗_问题选项", params);
        }
    }

    /**
     * 推荐弹窗之关闭弹窗
     *
     * @param tUid 老师id
     */
    public static void trackRecommendPopupClose(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        // Same flag-based choice as the question option: dashi_service_recommend_close when
        // enabled, service_recommend_close otherwise. Only the id and label change; t_uid is sent
        // in both cases.
        if (ConfigHolder.getInstance().isEnabled()) {
            onEvent( "dashi_service_recommend_close", "咨询tab_推荐弹窗_关闭弹窗", params);
        } else {
            onEvent( "service_recommend_close", "服务tab_推荐弹窗_关闭弹窗", params);
        }
    }

    /**
     * 推荐弹窗之免费私聊
     *
     * @param tUid 老师id
     */
    public static void trackRecommendFreeChatClick(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        // Free-chat tap in the recommendation popup. The flag chooses between the dashi_ and
        // service_ ids exactly as in the methods above.
        if (ConfigHolder.getInstance().isEnabled()) {
            onEvent( "dashi_service_recommend_free_chat", "咨询tab_推荐弹窗_免费私聊", params);
        } else {
            onEvent( "service_recommend_free_chat", "服务tab_推荐弹窗_免费私聊", params);
        }

    }

    /**
     * 推荐弹窗之换一批
     *
     * @param tUid 老师id
     */
    public static void trackRecommendChangeBatch(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        // Change-batch in the popup. The ConfigHolder flag again selects the id. The map with
        // t_uid is built before the branch, so both ids send the same parameters.
        if (ConfigHolder.getInstance().isEnabled()) {
            onEvent( "dashi_service_recommend_change", "咨询tab_推荐弹窗_换一批", params);
        } else {
            onEvent( "service_recommend_change", "咨询室_推荐弹窗_换一批", params);
        }
    }

    /**
     * 首页-icon点击
     */
    public static void trackHomeIconClick(Context context, String name) {
        HashMap<String, String> params = newParams(1);
        // The tapped icon's name is sent under name. Different icons share one event id and are
        // told apart only by this value.
        params.put("name", name);
        onEvent(context, "V186_tzqs_home_icon", "听芝倾诉-首页-icon", params);
    }
    /**
     * 服务分类-推荐弹窗之问题选项
     */
    public static void trackCategoryRecommendQuestionPopup(String tUid) {
        // Unlike the popup methods above, the service-category popup events never check the
        // ConfigHolder flag. They always send service_category_ ids.
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        onEvent("service_category_recommend_question", "服务tab_服务分类_老师推荐弹窗_问题选项", params);
    }

    /**
     * 服务分类-推荐弹窗之免费私聊
     *
     * @param tUid 老师id
     */
    public static void trackCategoryRecommendFreeChat(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        // Reports free chat in the category recommendation popup, with the teacher uid under
        // t_uid.
        onEvent("service_category_recommend_free_chat", "服务tab_服务分类_老师推荐弹窗_免费私聊", params);

    }

    /**
     * 闪测详情页-推荐老师免费私聊
     */
    public static void trackFastDetailsRecommendChat(Context context) {
        // Sends a map from newParams(1) with no entries added here. Which teacher was recommended
        // is not recorded by this event.
        onEvent(context, "fast_details_recommend_chat", "闪测详情页_推荐老师免费私聊",
                newParams(1));
    }

    /**
     * 快速提问-点击付款
     *
     * @param tUid 老师Id
     */
    public static void trackFortunePayClick(Context context, String tUid) {
        // Reports the payment tap in the quick-ask flow. trackFortuneSubmitClick sends the
        // question itself under "$title".
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        onEvent(context, "V163_profile_fortune_pay_click", "快速提问-点击付款点击数", params);
    }

    /**
     * 快速提问-提交问题点击
     *
     * @param tUid  老师Id
     * @param title 提交的问题
     */
    public static void trackFortuneSubmitClick(Context context, String tUid, String title) {
        // The submitted question text goes under "$title", so each distinct wording is reported as
        // its own value.
        HashMap<String, String> params = newParams(2);
        params.put("t_uid", tUid);
        params.put("$title", title);
        onEvent(context, "V163_profile_fortune_submit_click", "快速提问-提交问题点击数", params);
    }

    /**
     * 闪测详情页-uv
     */
    public static void trackFastDetailsUv() {
        // Page view and back navigation of the flash-test detail page both take no Context and
        // send no parameters.
        onEvent("fast_details_uv", "闪测详情页_uv");
    }

    /**
     * 闪测详情页-返回
     */
    public static void trackFastDetailsBack() {
        onEvent("fast_details_back", "闪测详情页_返回");
    }

    /**
     * 我的-申请售后-投诉须知
     */
    public static void trackAftersaleProtocolView(Context context) {
        // Reports the complaint notice in the after-sale flow. It has no source parameter, unlike
        // the other after-sale steps.
        onEvent(context, "V168_profile_aftersale_protocol", "我的-申请售后-投诉须知");
    }

    /**
     * 高级服务-支付成功
     */
    public static void trackAdvancedPaySuccess(Context context) {
        // Reports a successful payment for an advanced service, with no amount or service id
        // attached.
        onEvent(context, "V140_service_pay_succ", "高级服务-支付成功");
    }


    /**
     * 我的订单-咨询室-继续咨询
     */
    public static void trackOrderChatContinue(Context context) {
        // Reports continue-consult from the order list's consult room entry, using the Context
        // overload without parameters.
        onEvent(context, "V140_order_list_chat_continue", "我的订单-咨询室-继续咨询");
    }

    /**
     * 每日运势-快速提问点击
     *
     * @param tUid 老师id
     */
    public static void trackFortuneQuickAskClick(Context context, String tUid) {
        // Reports the quick-ask tap from daily fortune. Its teacher uid matches the one later sent
        // by the quick-ask pay and submit events.
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        onEvent(context, "V163_profile_fortune_quick_ask", "每日运势-快速提问点击数", params);
    }

    /**
     * 服务分类-推荐弹窗之关闭弹窗
     *
     * @param tUid 老师id
     */
    public static void trackCategoryRecommendClose(String tUid) {
        // Always sends service_category_recommend_close, whatever the ConfigHolder flag is.
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        onEvent("service_category_recommend_close", "服务tab_服务分类_老师推荐弹窗_关闭弹窗", params);
    }

    /**
     * 服务分类-推荐弹窗之换一批
     *
     * @param tUid 老师id
     */
    public static void trackCategoryRecommendChange(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        // Change-batch in the category popup. It uses a fixed id, as the other category popup
        // events do.
        onEvent("service_category_recommend_change", "服务tab_服务分类_老师推荐弹窗_换一批", params);
    }

    /**
     * 问大师-分类-点击
     */
    public static void trackConsultCategoryClick(Context context, String name) {
        HashMap<String, String> params = newParams(1);
        // The category name goes under name, not voc_title, so it is grouped apart from the
        // service_category event sent by trackServiceCategoryClick.
        params.put("name", name);
        onEvent(context, "V132_service_category", "问大师_分类_点击", params);
    }

    /**
     * 服务tab_banner
     */
    public static void trackServiceBannerShow(String id) {
        HashMap<String, String> params = newParams(1);
        // The banner's id is sent under resource_id. The event takes no Context.
        params.put("resource_id", id);
        onEvent("service_banner", "服务tab_banner", params);
    }

    /**
     * 问大师模块-uv
     */
    public static void trackConsultUvView(Context context) {
        // A unique view of the consult module as a whole. It has no parameters.
        onEvent(context, "V100_consult_uv", "问大师模块-uv");
    }

    /**
     * 服务tab-推荐老师-连线
     */
    public static void trackRecommendTeacherCall(Context context, String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        // Reports the call button on a recommended teacher in the service tab, tagged with t_uid.
        onEvent(context, "V166_server_tab_item_recommend_teacher_call", "服务tab-推荐老师-连线", params);
    }

    /**
     * 我的报告-发送
     */
    public static void trackChatRoomReportSend(Context context, boolean isFree) {
        HashMap<String, String> params = newParams(1);
        // Reports the consult report being sent. It uses the same free and pay mapping as
        // trackChatRoomReportOpen.
        params.put("room_type", isFree ? roomTypeFree : roomTypePay);
        onEvent(context, "V180_chat_room_report_send", "咨询室-我的报告-发送", params);
    }

    /**
     * 付费咨询打赏成功
     */
    public static void trackPaidConsultRewardSuccess(Context context) {
        // Reports a successful tip in a paid consult. No amount or teacher is attached.
        onEvent(context, "V132_paychat_room_reward_succ", "付费咨询_打赏成功");
    }

    /**
     * 我的-申请售后-撤销申请
     *
     * @param source 按钮来源
     */
    public static void trackAftersaleRevoke(Context context, String source) {
        HashMap<String, String> params = newParams(1);
        // Reports withdrawal of an after-sale application, tagged with its source like the other
        // after-sale steps.
        params.put("source", source);
        onEvent(context, "V168_profile_aftersale_revoke", "我的-申请售后-撤销申请", params);
    }


    public static void trackAnswerPopupClose(Context context, String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        // Reports the close action of the one-question-three-asks popup, keyed by teacher uid.
        onEvent(context, "v154_answer_close", "一事三问-关闭", params);
    }

    public static void trackAnswerFreeChatClick(Context context) {
        onEvent(context, "fast_details_answer_chat", "闪测详情页_回答老师免费私聊", newParams(1));
    }

    /**
     * Reports the add-bazi tap in the same popup flow, tagged with t_uid.
     */
    public static void trackAnswerAddBaziClick(Context context, String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        onEvent(context, "v154_answer_add_bazi_click", "一事三问-添加八字-点击", params);
    }

    public static void trackAftersaleAgreeClick(Context context, String source) {
        // Reports the user accepting the after-sale handling. source identifies which entry the
        // flow began from.
        HashMap<String, String> params = newParams(1);
        params.put("source", source);
        onEvent(context, "V168_profile_aftersale_agree", "我的-申请售后-同意本次处理", params);
    }

    private static String getReceiveAndGoLabel() {
        // This fixed label is used only by trackFastDetailsGiveCardWindow, for action value 1.
        return "领取并前往";
    }

    private static String getRejectLabel() {
        // This fixed label is used for every action value other than 1.
        return "无情拒绝";
    }

    /** The uid of the teacher the event is about. */
    private static HashMap<String, String> tuidParams(String tuid) {
        // Builds the single-entry t_uid map that the four ask_question_ events below send. It
        // keeps their parameters identical.
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tuid);
        return params;
    }

    public static void trackAddBazi(Context context, String tuid) {
        // In the ask_question group, the label is the event id itself rather than a Chinese
        // display name.
        onEvent(context, "ask_question_add_bazi", "ask_question_add_bazi", tuidParams(tuid));
    }

    public static void trackClose(Context context, String tuid) {
        onEvent(context, "ask_question_close", "ask_question_close", tuidParams(tuid));
    }

    public static void trackCommit(Context context, String tuid) {
        // The commit event uses the same shared map and the same id-as-label form as the add,
        // close and choose events.
        onEvent(context, "ask_question_commit", "ask_question_commit", tuidParams(tuid));
    }

    public static void trackQuestionClick(Context context, String tuid) {
        onEvent(context, "ask_question_choose", "ask_question_choose", tuidParams(tuid));
    }

    public static void trackEvaluationTab(Context context, String eventName) {
        // The caller's eventName is sent as the label, not as the id, which is fixed to
        // consult_tab_evaluation. The popularity and repurchase tab methods follow the same rule.
        onEvent(context, "consult_tab_evaluation", eventName);
    }

    public static void trackPopularityTab(Context context, String eventName) {
        onEvent(context, "consult_tab_popularity", eventName);
    }

    public static void trackRepurchaseTab(Context context, String eventName) {
        onEvent(context, "consult_tab_repurchase", eventName);
    }

    public static void trackPreSalesClick(Context context, String title) {
        // The title argument becomes the label under the fixed id teacher_list_presales. Different
        // titles therefore appear as labels of one event.
        onEvent(context, "teacher_list_presales", title);
    }

    public static void trackServerMain(Context context) {
        onEvent(context, "consult_server_main", "consult_server_main");
    }

    public static void trackTeacherListPageOpen(Context context, String extData) {
        // extData is used as the label of teacher_list_open. Whatever text the caller builds is
        // reported as that label.
        onEvent(context, "teacher_list_open", extData);
    }

    public static void trackMicFreeShow() {
        // Takes no Context, and the label repeats the id.
        onEvent("consult_mic_free_show", "consult_mic_free_show");
    }

    public static void onCommitClick() {
        onEvent("fast_ask_commit", "fast_ask_commit");
    }

    public static void onQuestionSelected(String content) {
        // The selected question's content becomes the label. Each distinct question text shows up
        // as a separate label under fast_ask_question_selected.
        onEvent("fast_ask_question_selected", content);
    }

    public static void markPingfenDone(Context context) {
        // Reports a completed rating, with the label equal to the id and no parameters.
        onEvent(context, "question_rating_done", "question_rating_done");
    }

    /** An event whose label is its name. */
    public static void onEvent(String event) {
        // This class declares only the one-argument onEvent, so onEvent(event, event) resolves to
        // the two-argument overload from StatisticsHelper and does not recurse. The id is reused
        // as the label: onEvent("x") sends id "x" labelled "x".
        onEvent(event, event);
    }
}
