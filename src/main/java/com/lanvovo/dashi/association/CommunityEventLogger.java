/*
 * Records community and course-group user actions as analytics events through static methods. Each
 * method hands a fixed event id and a Chinese display label to the inherited sendEvent, sometimes
 * with a parameter map. Methods that take arguments first call the inherited createParams with the
 * number of entries they are about to add. They fill the returned HashMap with string values, then
 * send it. Methods with no arguments use the sendEvent form that takes only the id and the label.
 * Boolean toggles become the shared on or off strings before sending, and the only state this
 * class holds is its public static strings.
 */
package com.lanvovo.dashi.association;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

/**
 * createParams and sendEvent are called unqualified from static methods, so they resolve to static
 * members inherited from StatisticsHelper, and callers never need an instance of this class.
 */
public class CommunityEventLogger extends StatisticsHelper {

    /**
     * Shared key and value strings. They are public and not final, so reassigning one changes what
     * every later call in this class sends under that key or value.
     */
    public static String settingValue = "setting";
    public static String sourceKey = "source";

    /**
     * userTypeKey holds "user_type", the same text the group-level methods such as logAvatar and
     * logMoreMenu write as a literal. Both kinds of event therefore carry the user type under one
     * key name.
     */
    public static String userTypeKey = "user_type";
    public static String photoValue = "photo";

    public static String cameraValue = "camera";
    public static String uidKey = "uid";

    public static String userValue = "user";
    public static String teacherValue = "teacher";

    public static String quitValue = "quit";
    public static String cancelValue = "cancel";
    public static String setValue = "set";
    public static String offValue = "off";
    /**
     * onValue and offValue are what every boolean method writes under "action": true maps to
     * onValue and false to offValue.
     */
    public static String onValue = "on";
    public static String audioValue = "audio";
    public static String textValue = "text";

    /**
     * 【课程】课程社群_用户头像
     */
    public static void logCourseMemberAvatar(String uid, String userType, String source) {
        // The three course avatar methods build the same three-entry map from uidKey, userTypeKey
        // and sourceKey and differ only in event id and label. createParams gets 3 because exactly
        // three puts follow. Renaming a key means editing the field, which affects all three
        // events at once.
        HashMap<String, String> paramMap = createParams(3);
        paramMap.put(uidKey, uid);
        paramMap.put(userTypeKey, userType);
        paramMap.put(sourceKey, source);
        sendEvent("course_community_member_avatar", "课程社群_用户头像", paramMap);
    }

    /**
     * 【课程】课程社群_老师头像
     */
    public static void logCourseTeacherAvatar(String uid, String userType, String source) {
        // Same map shape as the member avatar event; the receiving side can tell them apart only
        // by the event id.
        HashMap<String, String> paramMap = createParams(3);
        paramMap.put(uidKey, uid);
        paramMap.put(userTypeKey, userType);
        paramMap.put(sourceKey, source);
        sendEvent("course_community_teacher_avatar", "课程社群_老师头像", paramMap);
    }

    /**
     * 【课程】课程社群_班主任头像
     */
    public static void logCourseOperationAvatar(String uid, String userType, String source) {
        HashMap<String, String> paramMap = createParams(3);
        paramMap.put(uidKey, uid);
        paramMap.put(userTypeKey, userType);
        paramMap.put(sourceKey, source);
        sendEvent("course_community_operation_avatar", "课程社群_班主任头像", paramMap);
    }

    /**
     * 解除禁言
     */
    public static void cancelForbid(String group_id) {
        // Only the group is recorded here. No user id is put into the map, so the event does not
        // say whose mute was lifted.
        HashMap<String, String> paramMap = createParams(1);
        // HashMap accepts null values, so a null group_id is stored as a null entry rather than
        // failing here; what happens next depends on sendEvent.
        paramMap.put("group_id", group_id);
        sendEvent("V180_community_teacher_config_forbid_cancel", "老师端-社群-用户头像-解除禁言", paramMap);
    }

    /**
     * 【加号】社群_加号
     */
    public static void logAdd(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_add", "社群_加号", paramMap);
    }

    /**
     * 【语音录制】社群_按住说话
     */
    public static void logAudioRecording(String group_id, String second) {
        HashMap<String, String> paramMap = createParams(2);
        paramMap.put("group_id", group_id);
        // The recording length arrives as a String and is sent exactly as given, so callers decide
        // its format and unit; nothing here parses or checks it.
        paramMap.put("second", second);
        sendEvent("community_audio_recording", "社群_按住说话", paramMap);
    }

    /**
     * 社群_头像
     */
    public static void logAvatar(String group_id, String user_type) {
        HashMap<String, String> paramMap = createParams(2);
        paramMap.put("group_id", group_id);
        // The literal "user_type" equals userTypeKey's current value, but this line does not read
        // the field, so reassigning the field would not change this event.
        paramMap.put("user_type", user_type);
        sendEvent("community_avatar", "社群_头像", paramMap);
    }

    /**
     * 【福利特惠】---社群_福利特惠
     */
    public static void logBenefits(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_benefits", "社群_福利特惠", paramMap);
    }

    /**
     * 【表情】社群_表情
     */
    public static void logEmoji(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_emoji", "社群_表情", paramMap);
    }

    /**
     * 【更多】社群_右上角三个点
     */
    public static void logMoreMenu(String group_id, String user_type) {
        HashMap<String, String> paramMap = createParams(2);
        paramMap.put("group_id", group_id);
        // The more-menu event carries the user type as well as the group, unlike most other group
        // events, which send group_id alone.
        paramMap.put("user_type", user_type);
        sendEvent("community_more", "社群_右上角三个点", paramMap);
    }

    /**
     * 【群公告】社群_群公告
     */
    public static void logAnnouncement(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_more_announcement", "社群_群公告", paramMap);
    }

    /**
     * 【群公告 - 永久-发布】社群_群公告_发布
     */
    public static void logAnnouncementSend(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_more_announcement_send", "社群_群公告_发布", paramMap);
    }

    /**
     * 【群举报】社群_群举报
     */
    public static void logFeedback(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_more_group_feedback", "社群_群举报", paramMap);
    }

    /**
     * 【群举报】社群_群举报_返回聊天
     */
    public static void logFeedbackBack(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_more_group_feedback_back", "社群_群举报_返回聊天", paramMap);
    }

    /**
     * 【群举报】社群_群举报_选择举报项目
     */
    public static void logFeedbackType(String group_id, String type) {
        HashMap<String, String> paramMap = createParams(2);
        paramMap.put("group_id", group_id);
        // The chosen report category is passed through unchanged, so its allowed values are
        // defined by the caller, not here.
        paramMap.put("type", type);
        sendEvent("community_more_group_feedback_type", "社群_群举报_选择举报项目", paramMap);
    }

    /**
     * 【群举报】社群_群举报_提交
     */
    public static void logFeedbackUpload(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_more_group_feedback_upload", "社群_群举报_提交", paramMap);
    }

    /**
     * 【取消】老师端-社群-用户头像-取消
     */
    public static void cancelGroupAvatar(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("V180_community_teacher_config_cancel", "老师端-社群-用户头像-取消", paramMap);
    }

    /**
     * 【签到】课程社群-签到
     */
    public static void logCourseSignin() {
        // Sign-in sends no map at all and carries no group id.
        sendEvent("V188_community_course_signin", "课程社群-签到");
    }

    /**
     * 【昵称】社群_昵称
     */
    public static void logNicknameClick(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_more_group_nickname_click", "社群_我在本群中的昵称", paramMap);
    }

    /**
     * 【昵称】社群_昵称_提交
     */
    public static void logNicknameSend(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_more_group_nickname_send", "社群_昵称_提交", paramMap);
    }

    /**
     * 【群规】社群_群粉丝规则说明
     */
    public static void logGroupRule(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_more_group_rule", "社群_群粉丝规则说明", paramMap);
    }

    /**
     * 【退出】 社群_退出粉丝群
     */
    public static void logGroupQuit(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_more_group_quit", "社群_退出粉丝群", paramMap);
    }

    /**
     * 【二次确认】 社群_退出粉丝群_二次确认弹窗
     */
    public static void logQuitConfirm(String group_id, String action) {
        HashMap<String, String> paramMap = createParams(2);
        paramMap.put("group_id", group_id);
        // Unlike the toggle methods, action here is free text from the caller and is not mapped
        // from a boolean, so it can hold any string.
        paramMap.put("action", action);
        sendEvent("community_more_group_quit_confirm", "社群_退出粉丝群_二次确认弹窗", paramMap);
    }

    /**
     * 【群消息免打扰】社群_消息免打扰
     */
    public static void setGroupSilence(boolean setMsg) {
        HashMap<String, String> paramMap = createParams(1);
        // For example, setGroupSilence(true) puts action=on and setGroupSilence(false) puts
        // action=off. The group id is not included in this event.
        paramMap.put("action", setMsg ? onValue : offValue);
        sendEvent("community_more_group_slience", "社群_消息免打扰", paramMap);
    }

    /**
     * 【个人主页展示】社群_在个人主页展示本群
     */
    public static void setShowOnHomepage(boolean isShow) {
        HashMap<String, String> paramMap = createParams(1);
        // Same on/off mapping as the silence toggle, again with only one entry, so createParams
        // gets 1.
        paramMap.put("action", isShow ? onValue : offValue);
        sendEvent("community_more_group_show_homepage", "社群_在个人主页展示本群", paramMap);
    }

    /**
     * 【置顶】社群_置顶聊天
     */
    public static void setKeepOnTop(boolean isKeep) {
        HashMap<String, String> paramMap = createParams(1);
        // setKeepOnTop(true) sends action=on; no group id is attached.
        paramMap.put("action", isKeep ? onValue : offValue);
        sendEvent("community_more_group_keep_top", "社群_置顶聊天", paramMap);
    }

    /**
     * 【查看全部群成员】 社群_查看全部群成员
     */
    public static void logMemberAll(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_more_member_all", "社群_群聊信息_查看全部群成员", paramMap);
    }

    /**
     * 【头像】 社群_群聊信息_全部成员列表_头像
     */
    public static void logMemberAvatar(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_more_member_avatar", "社群_群聊信息_全部成员列表_头像", paramMap);
    }

    /**
     * 【分享群聊】 社群_分享群聊
     */
    public static void logMemberShare(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_more_member_share", "社群_群聊信息_分享群聊", paramMap);
    }

    /**
     * 【图片工具】 社群_图片工具
     */
    public static void logPhotoTool(String group_id, String event) {
        HashMap<String, String> paramMap = createParams(2);
        paramMap.put("group_id", group_id);
        // The tool action is sent under the key "event" as given by the caller.
        paramMap.put("event", event);
        sendEvent("community_photo_tool", "社群_图片工具", paramMap);
    }

    /**
     * 【打卡】社群_打卡
     */
    public static void logPunch(String group_id, String day) {
        HashMap<String, String> paramMap = createParams(2);
        paramMap.put("group_id", group_id);
        // The key is the plural "days" although the argument is named day. For example,
        // logPunch("g1", "7") sends group_id=g1 and days=7.
        paramMap.put("days", day);
        sendEvent("community_punch", "社群_打卡", paramMap);
    }

    /**
     * 【侧边】社群_侧边
     */
    public static void logRightBox(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_rightbox", "社群_侧边", paramMap);
    }

    /**
     * 【老师动态】社群_老师发布了一条动态
     */
    public static void logTeacherDynamic(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_teacher_dynamic", "社群_老师发布了一条动态", paramMap);
    }

    /**
     * 【消息输入框】 社群_消息输入框
     */
    public static void logTextInput(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("community_textinput", "社群_消息输入框", paramMap);
    }

    /**
     * 键盘切换
     */
    public static void logTypeSwitch(String group_id, String type) {
        HashMap<String, String> paramMap = createParams(2);
        paramMap.put("group_id", group_id);
        // This event and logTypeSwitchClick build identical two-entry maps (group_id, type) and
        // are distinguished only by their event ids.
        paramMap.put("type", type);
        sendEvent("community_type_switch", "社群_键盘切换", paramMap);
    }

    /**
     * 键盘切换-点击
     */
    public static void logTypeSwitchClick(String group_id, String type) {
        HashMap<String, String> paramMap = createParams(2);
        paramMap.put("group_id", group_id);
        paramMap.put("type", type);
        sendEvent("V180_community_type_switch_click", "社群-键盘切换-点击", paramMap);
    }

    /**
     * 【优惠券】课程社群_优惠券
     */
    public static void logCoupon() {
        // Course-community coupon and more events carry no parameters and use the two-argument
        // sendEvent form.
        sendEvent("course_community_coupon", "课程社群_优惠券");
    }

    /**
     * 【更多】课程社群_更多
     */
    public static void logMore() {
        sendEvent("course_community_more", "课程社群_更多");
    }

    /**
     * 【创建】老师端-社群-创建群按钮
     */
    public static void logCreateGroup() {
        // The teacher group-creation events (create, tag, create now) carry no map, so their order
        // in a session can only be read from the event ids themselves.
        sendEvent("V180_community_teacher_group_create", "老师端-创建社群");
    }

    /**
     * 【提交】老师端-社群-提交标签
     */
    public static void logCreateTagClick() {
        sendEvent("V180_community_teacher_group_create_tag", "老师端-提交自定义标签");
    }

    /**
     * 【立即创建】老师端-创建社群-立即创建
     */
    public static void logCreateGroupNow() {
        sendEvent("V180_community_teacher_group_create_now", "老师端-创建社群-立即创建");
    }

    /**
     * 【全体禁言】老师端-社群-群聊信息-全体禁言
     */
    public static void forbidAllGroup(String group_id, boolean forbid) {
        HashMap<String, String> paramMap = createParams(2);
        paramMap.put("group_id", group_id);
        // forbidAllGroup sends two entries. For example, forbidAllGroup("g1", false) sends
        // group_id=g1 and action=off.
        paramMap.put("action", forbid ? onValue : offValue);
        sendEvent("V180_community_teacher_group_forbid_all", "老师端-社群-群聊信息-全体禁言", paramMap);
    }

    /**
     * 【管理员设置】老师端-社群-用户头像-管理员设置
     */
    public static void clickAdminSetting(String group_id, String user_id) {
        HashMap<String, String> paramMap = createParams(2);
        paramMap.put("group_id", group_id);
        paramMap.put("action", user_id);
        sendEvent("V180_community_teacher_config_admin_click", "老师端-社群-用户头像-管理员设置", paramMap);
    }

    /**
     * 【设置禁言】老师端-社群-用户头像-设置禁言
     */
    public static void clickForbidSetting(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        sendEvent("V180_community_teacher_config_forbid_click", "老师端-社群-用户头像-设置禁言", paramMap);
    }

    /**
     * 【禁言时长设定】老师端-社群-用户头像-禁言时长设定-确定
     */
    public static void setForbidDuration(String group_id, String duration) {
        HashMap<String, String> paramMap = createParams(2);
        paramMap.put("group_id", group_id);
        // The mute duration is sent as the caller's string under "duration", with no unit or range
        // check here.
        paramMap.put("duration", duration);
        sendEvent("V180_community_teacher_config_forbid_set", "老师端-社群-用户头像-禁言时长设定-确定", paramMap);
    }

    /**
     * 【移除本群】老师端-社群-用户头像-移除本群
     */
    public static void logRemoveGroupAvatar(String group_id) {
        HashMap<String, String> paramMap = createParams(1);
        paramMap.put("group_id", group_id);
        // As with cancelForbid, only the group is recorded, not the removed user.
        sendEvent("V180_community_teacher_config_remove", "老师端-社群-用户头像-移除本群", paramMap);
    }

    /**
     * 【代码统计稿】【课程】课程社群_调研问卷卡片
     */
    public static void logQuestionnaireCard() {
        // Sent without a map, so only the id and the label reach sendEvent.
        sendEvent("course_community_questionnaire_card", "课程社群_调研问卷卡片");
    }

    /**
     * 【代码统计稿】【课程】课程社群_练习卡片
     */
    public static void logPracticeCard() {
    // Like the questionnaire card, this event has no parameters and relies on the two-argument
    // sendEvent form.
    sendEvent("course_community_practise_card", "课程社群_练习卡片");
    }

    /**
     * 【代码统计稿】【课程】课程社群_我的练习
     */
    public static void logMyPractice() {
        // This event uses the V188 id prefix, like logCourseSignin, rather than the
        // course_community prefix of the other course events, and it sends no map.
        sendEvent("V188_community_course_mytest", "课程社群-我的练习");
    }

}
