/*
 * Records community and course-community user actions as analytics events by handing a fixed event
 * ID and a readable Chinese label to BaseAnalytics. Methods that need no context call onEvent with
 * just those two strings. The rest build a string map from newParams, fill keys such as group_id,
 * action, type, uid or source, and pass it to onEventWithParams. The only shared state is the set
 * of public static string fields, and no method depends on another having been called first.
 * Boolean flags are turned into the ON or OFF strings before they are sent, and every other value
 * is forwarded exactly as the caller passed it.
 */
package com.lanvovo.dashi.association;

import com.talvavan.lingjidashi.base.lib.analytics.BaseAnalytics;

import java.util.HashMap;

/**
 * All members are static, so callers use the class without creating an instance. The unqualified
 * newParams calls must resolve through BaseAnalytics, because this class declares no such method
 * and has no static imports.
 */
public class CommunityTracker extends BaseAnalytics {
    /**
     * These are key and value strings shared with callers. They are public, static and not final,
     * so the text that gets emitted is whatever these fields hold at the moment a method runs.
     * Among the methods shown here, only UID, USER_TYPE and SOURCE are used as map keys, and only
     * ON and OFF are used as values.
     */
    public static String SETTING = "setting";
    public static String SOURCE = "source";
    public static String USER_TYPE = "user_type";
    public static String UID = "uid";
    public static String USER = "user";
    public static String TEACHER = "teacher";
    public static String QUIT = "quit";
    public static String CANCEL = "cancel";
    public static String SET = "set";
    /**
     * OFF and ON encode a boolean switch. Each method that takes a boolean state writes ON for
     * true and OFF for false under the action key.
     */
    public static String OFF = "off";
    public static String ON = "on";
    public static String AUDIO = "audio";
    public static String TEXT = "text";
    public static String PHOTO = "photo";
    public static String CAMERA = "camera";


    /**
     * 课程社群-签到
     */
    public static void trackCourseSignIn() {
        // Sends a bare event with no parameter map. The second argument is the readable label
        // paired with the event ID, and it matches this method's doc text.
        BaseAnalytics.onEvent("V188_community_course_signin", "课程社群-签到");
    }

    /**
     * 老师端-社群-用户头像-移除本群
     */
    public static void trackTeacherGroupAvatarRemove(String targetGroupId) {
        // The number passed to newParams equals the number of entries put right after it, here
        // one. Keep the two in step when adding or removing a parameter.
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "V180_community_teacher_config_remove",
                "老师端-社群-用户头像-移除本群",
                params);
    }


    /**
     * 老师端-社群-用户头像-禁言时长设定-确定
     */
    public static void trackTeacherGroupMuteSet(String targetGroupId, String targetData) {
        // Two entries go out: the group and the chosen mute duration. The duration is forwarded as
        // the caller's string, with no parsing or range check in this method.
        HashMap<String, String> params = newParams(2);
        params.put("group_id", targetGroupId);
        params.put("duration", targetData);
        BaseAnalytics.onEventWithParams(
                "V180_community_teacher_config_forbid_set",
                "老师端-社群-用户头像-禁言时长设定-确定",
                params);
    }

    /**
     * 老师端-社群-用户头像-设置禁言
     */
    public static void trackTeacherGroupMuteClick(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "V180_community_teacher_config_forbid_click",
                "老师端-社群-用户头像-设置禁言",
                params);
    }

    /**
     * 老师端-社群-群聊信息-全体禁言
     */
    public static void trackGroupForbidAll(String targetGroupId, boolean state) {
        HashMap<String, String> params = newParams(2);
        params.put("group_id", targetGroupId);
        // Worked example: trackGroupForbidAll("g1", true) sends group_id=g1 and action=on, while
        // passing false sends action=off. The group ID is sent as given either way.
        params.put("action", state ? ON : OFF);
        BaseAnalytics.onEventWithParams(
                "V180_community_teacher_group_forbid_all",
                "老师端-社群-群聊信息-全体禁言",
                params);
    }

    /**
     * 老师端-社群-用户头像-管理员设置
     */
    public static void trackTeacherAdminSet(String targetGroupId, String action) {
        HashMap<String, String> params = newParams(2);
        params.put("group_id", targetGroupId);
        // Unlike the boolean toggle methods, action here is the caller's raw string and is not
        // mapped through ON or OFF.
        params.put("action", action);
        BaseAnalytics.onEventWithParams(
                "V180_community_teacher_config_admin_click",
                "老师端-社群-用户头像-管理员设置",
                params);
    }

    /**
     * 课程社群_调研问卷卡片
     */
    public static void trackQuestionnaireCardShow() {
        // This display event, like the other card, coupon, more and my-test events that take no
        // arguments, sends no group ID. Callers therefore cannot attach which group was on screen.
        BaseAnalytics.onEvent(
                "course_community_questionnaire_card",
                "课程社群_调研问卷卡片");
    }

    /**
     * 课程社群_练习卡片
     */
    public static void trackPractiseCardShow() {
        BaseAnalytics.onEvent(
                "course_community_practise_card",
                "课程社群_练习卡片");
    }

    /**
     * 课程社群-我的练习
     */
    public static void trackMyTestShow() {
        BaseAnalytics.onEvent(
                "V188_community_course_mytest",
                "课程社群-我的练习");
    }

    /**
     * 老师端-社群-用户头像-取消
     */
    public static void trackTeacherAvatarCancel(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        // The cancel from the avatar menu sends only the group. Nothing records which menu action
        // was abandoned.
        BaseAnalytics.onEventWithParams(
                "V180_community_teacher_config_cancel",
                "老师端-社群-用户头像-取消",
                params);
    }

    /**
     * 老师端-提交自定义标签
     */
    public static void trackTagCreateClick() {
        BaseAnalytics.onEvent(
                "V180_community_teacher_group_create_tag",
                "老师端-提交自定义标签");
    }

    /**
     * 老师端-创建社群-立即创建
     */
    public static void trackGroupCreateNow() {
        // The create page view and the create-now button each have their own event ID, so a visit
        // to the page and the confirming tap are recorded separately.
        BaseAnalytics.onEvent(
                "V180_community_teacher_group_create_now",
                "老师端-创建社群-立即创建");
    }

    /**
     * 老师端-创建社群
     */
    public static void trackGroupCreateShow() {
        BaseAnalytics.onEvent(
                "V180_community_teacher_group_create",
                "老师端-创建社群");
    }

    /**
     * 课程社群_优惠券
     */
    public static void trackCouponShow() {
        BaseAnalytics.onEvent(
                "course_community_coupon",
                "课程社群_优惠券");
    }

    /**
     * 课程社群_更多
     */
    public static void trackMoreShow() {
        BaseAnalytics.onEvent(
                "course_community_more",
                "课程社群_更多");
    }

    /**
     * 社群-键盘切换-点击
     */
    public static void trackKeyboardSwitchClick(String targetGroupId, String targetData) {
        HashMap<String, String> params = newParams(2);
        params.put("group_id", targetGroupId);
        // This has the same two keys as trackTypeSwitch, group_id and type, but reports under a
        // different event ID. A keyboard switch logged through one method does not appear under
        // the other's ID.
        params.put("type", targetData);
        BaseAnalytics.onEventWithParams(
                "V180_community_type_switch_click",
                "社群-键盘切换-点击",
                params);
    }

    /**
     * 社群_键盘切换
     */
    public static void trackTypeSwitch(String targetGroupId, String targetData) {
        HashMap<String, String> params = newParams(2);
        params.put("group_id", targetGroupId);
        params.put("type", targetData);
        BaseAnalytics.onEventWithParams(
                "community_type_switch",
                "社群_键盘切换",
                params);
    }

    /**
     * 社群_消息输入框
     */
    public static void trackTextInputClick(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        // One entry, the group ID, is sent for a tap on the message input box. The typed text is
        // never passed in.
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_textinput",
                "社群_消息输入框",
                params);
    }

    /**
     * 社群_老师发布了一条动态
     */
    public static void trackTeacherDynamicShow(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_teacher_dynamic",
                "社群_老师发布了一条动态",
                params);
    }

    /**
     * 社群_侧边
     */
    public static void trackRightBoxShow(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_rightbox",
                "社群_侧边",
                params);
    }


    /**
     * 社群_打卡
     */
    public static void trackPunch(String targetGroupId, String targetData) {
        HashMap<String, String> params = newParams(2);
        params.put("group_id", targetGroupId);
        // The days value is sent exactly as the caller supplies it. This method neither counts
        // punch days nor checks that the value is a number.
        params.put("days", targetData);
        BaseAnalytics.onEventWithParams(
                "community_punch",
                "社群_打卡",
                params);
    }

    /**
     * 社群_图片工具
     */
    public static void trackPhotoTool(String targetGroupId, String targetData) {
        HashMap<String, String> params = newParams(2);
        params.put("group_id", targetGroupId);
        // The photo tool's sub-action goes under the key event, not action or type. Reports that
        // read this event must look for that key.
        params.put("event", targetData);
        BaseAnalytics.onEventWithParams(
                "community_photo_tool",
                "社群_图片工具",
                params);
    }


    /**
     * 社群_群聊信息_分享群聊
     */
    public static void trackShareGroup(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_more_member_share",
                "社群_群聊信息_分享群聊",
                params);
    }

    /**
     * 社群_群聊信息_全部成员列表_头像
     */
    public static void trackAllMemberAvatarShow(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_more_member_avatar",
                "社群_群聊信息_全部成员列表_头像",
                params);
    }

    /**
     * 社群_群聊信息_查看全部群成员
     */
    public static void trackAllMemberListShow(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_more_member_all",
                "社群_群聊信息_查看全部群成员",
                params);
    }

    /**
     * 社群_消息免打扰
     */
    public static void trackGroupMuteToggle(boolean state) {
        // The message-mute, homepage-display and keep-top toggles send only action, with no
        // group_id, which is why newParams gets 1. Adding the group would need a new parameter and
        // a count of 2.
        HashMap<String, String> params = newParams(1);
        params.put("action", state ? ON : OFF);
        BaseAnalytics.onEventWithParams(
                "community_more_group_slience",
                "社群_消息免打扰",
                params);
    }

    /**
     * 社群_在个人主页展示本群
     */
    public static void trackHomepageShowToggle(boolean state) {
        HashMap<String, String> params = newParams(1);
        params.put("action", state ? ON : OFF);
        BaseAnalytics.onEventWithParams(
                "community_more_group_show_homepage",
                "社群_在个人主页展示本群",
                params);
    }

    /**
     * 社群_群粉丝规则说明
     */
    public static void trackGroupRuleShow(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_more_group_rule",
                "社群_群粉丝规则说明",
                params);
    }

    /**
     * 社群_退出粉丝群_二次确认弹窗
     */
    public static void trackQuitConfirmShow(String targetGroupId, String targetData) {
        HashMap<String, String> params = newParams(2);
        params.put("group_id", targetGroupId);
        // Here action holds the caller's choice on the quit confirmation dialog as a free string,
        // unlike the toggle methods that map a boolean to ON or OFF.
        params.put("action", targetData);
        BaseAnalytics.onEventWithParams(
                "community_more_group_quit_confirm",
                "社群_退出粉丝群_二次确认弹窗",
                params);
    }

    /**
     * 社群_退出粉丝群
     */
    public static void trackGroupQuit(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        // The quit event itself carries only the group. It is a separate event from the
        // confirmation dialog above, so a quit and its dialog choice are reported under different
        // IDs.
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_more_group_quit",
                "社群_退出粉丝群",
                params);
    }

    /**
     * 社群_昵称_提交
     */
    public static void trackNicknameSend(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_more_group_nickname_send",
                "社群_昵称_提交",
                params);
    }

    /**
     * 社群_我在本群中的昵称
     */
    public static void trackNicknameClick(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_more_group_nickname_click",
                "社群_我在本群中的昵称",
                params);
    }

    /**
     * 社群_置顶聊天
     */
    public static void trackKeepTopToggle(boolean state) {
        HashMap<String, String> params = newParams(1);
        params.put("action", state ? ON : OFF);
        BaseAnalytics.onEventWithParams(
                "community_more_group_keep_top",
                "社群_置顶聊天",
                params);
    }

    /**
     * 社群_群举报_提交
     */
    public static void trackFeedbackUpload(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_more_group_feedback_upload",
                "社群_群举报_提交",
                params);
    }

    /**
     * 社群_群举报_选择举报项目
     */
    public static void trackFeedbackTypeSelect(String targetGroupId, String targetData) {
        HashMap<String, String> params = newParams(2);
        params.put("group_id", targetGroupId);
        // The type key records the report category picked by the user and passes it through
        // unchanged. The later submit event sends only the group, not the category.
        params.put("type", targetData);
        BaseAnalytics.onEventWithParams(
                "community_more_group_feedback_type",
                "社群_群举报_选择举报项目",
                params);
    }

    /**
     * 社群_群举报_返回聊天
     */
    public static void trackFeedbackBack(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_more_group_feedback_back",
                "社群_群举报_返回聊天",
                params);
    }

    /**
     * 社群_群举报
     */
    public static void trackFeedbackShow(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_more_group_feedback",
                "社群_群举报",
                params);
    }

    /**
     * 社群_群公告_发布
     */
    public static void trackAnnouncementSend(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_more_announcement_send",
                "社群_群公告_发布",
                params);
    }

    /**
     * 社群_群公告
     */
    public static void trackAnnouncementShow(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_more_announcement",
                "社群_群公告",
                params);
    }

    /**
     * 社群_右上角三个点
     */
    public static void trackMoreMenuShow(String targetGroupId, String userType) {
        HashMap<String, String> params = newParams(2);
        params.put("group_id", targetGroupId);
        // The literal key user_type currently equals the USER_TYPE field's value. If that field
        // were reassigned, this key and the one in trackAvatarClick would stop matching the keys
        // used by the course avatar events.
        params.put("user_type", userType);
        BaseAnalytics.onEventWithParams(
                "community_more",
                "社群_右上角三个点",
                params);
    }

    /**
     * 社群_表情
     */
    public static void trackEmojiShow(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_emoji",
                "社群_表情",
                params);
    }

    /**
     * 社群_福利特惠
     */
    public static void trackBenefitsShow(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_benefits",
                "社群_福利特惠",
                params);
    }

    /**
     * 社群_头像
     */
    public static void trackAvatarClick(String targetGroupId, String userType) {
        HashMap<String, String> params = newParams(2);
        params.put("group_id", targetGroupId);
        // This event is keyed by group_id and user_type. The course avatar methods below report an
        // avatar tap with uid and source instead.
        params.put("user_type", userType);
        BaseAnalytics.onEventWithParams(
                "community_avatar",
                "社群_头像",
                params);
    }

    /**
     * 社群_按住说话
     */
    public static void trackAudioRecordingPress(String targetGroupId, String targetData) {
        HashMap<String, String> params = newParams(2);
        params.put("group_id", targetGroupId);
        // The second key carries the recording length exactly as the caller formats it. No unit
        // conversion or rounding happens here.
        params.put("second", targetData);
        BaseAnalytics.onEventWithParams(
                "community_audio_recording",
                "社群_按住说话",
                params);
    }

    /**
     * 社群_加号
     */
    public static void trackAddClick(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "community_add",
                "社群_加号",
                params);
    }


    /**
     * 老师端-社群-用户头像-解除禁言
     */
    public static void trackForbidCancel(String targetGroupId) {
        HashMap<String, String> params = newParams(1);
        // Lifting a mute sends only the group. It does not repeat the duration that
        // trackTeacherGroupMuteSet reported.
        params.put("group_id", targetGroupId);
        BaseAnalytics.onEventWithParams(
                "V180_community_teacher_config_forbid_cancel",
                "老师端-社群-用户头像-解除禁言",
                params);
    }

    /**
     * 课程社群-点击用户头像 班主任头像
     */
    public static void trackCourseOperationAvatar(String targetId, String targetData, String liveId) {
        // The course avatar events are keyed by uid rather than group_id, and the liveId argument
        // is stored under source. In this method the second argument, targetData, fills user_type.
        // For example, ("u1", "teacher", "L9") sends uid=u1, user_type=teacher, source=L9.
        HashMap<String, String> params = newParams(3);
        params.put(UID, targetId);
        params.put(USER_TYPE, targetData);
        params.put(SOURCE, liveId);
        BaseAnalytics.onEventWithParams(
                "course_community_operation_avatar",
                "课程社群_班主任头像",
                params);
    }

    /**
     * 课程社群-点击用户头像 用户头像
     */
    public static void trackCourseMemberAvatar(String targetId, String userType, String liveId) {
        HashMap<String, String> params = newParams(3);
        // This sends the same three keys, in the same argument order, as
        // trackCourseOperationAvatar. Only the event ID and label tell member, teacher and
        // operation avatar taps apart.
        params.put(UID, targetId);
        params.put(USER_TYPE, userType);
        params.put(SOURCE, liveId);
        BaseAnalytics.onEventWithParams(
                "course_community_member_avatar",
                "课程社群_用户头像",
                params);
    }

    /**
     * 课程社群-点击用户头像 老师头像
     */
    public static void trackCourseTeacherAvatar(String targetId, String userType, String liveId) {
        HashMap<String, String> params = newParams(3);
        // This mirrors trackCourseMemberAvatar key for key. A change to the key set for one course
        // avatar event should be applied to all three to keep them comparable.
        params.put(UID, targetId);
        params.put(USER_TYPE, userType);
        params.put(SOURCE, liveId);
        BaseAnalytics.onEventWithParams(
                "course_community_teacher_avatar",
                "课程社群_老师头像",
                params);
    }
}
