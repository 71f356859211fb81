/*
 * Sends analytics events for the call feature. Each static method pairs a fixed event id with a
 * readable label and hands them to helpers inherited from StatisticsHelper. Events that need
 * context also build a string map of user ids, a room id or a resource id, and go through
 * trackEventWithParams; the rest go through trackEvent with no map. The class has no fields, so
 * the methods share no state here and need no order of calls.
 */
package com.lanvovo.dashi.call;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

/**
 * Every call to newParams, trackEvent and trackEventWithParams is unqualified and made from a
 * static method. By Java's rules these must therefore be static members reachable through
 * StatisticsHelper, not instance methods.
 */
public class CallTracker2 extends StatisticsHelper {

    public static void trackRecallConnect(String tUid) {
        // The argument to newParams equals the number of put calls that follow: 1 here, 2 for the
        // uid and t_uid pairs, 3 for the room events. Keep that count in step when adding or
        // removing a key.
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        // Event ids are passed verbatim and differ in case, for example V151_ versus v152_.
        // Changing an id's spelling or case sends it as a different string, so keep ids exactly as
        // written when editing.
        trackEventWithParams("V151_personal_call_record_call_again",
                "个人中心-连线历史-再次连线", params);
    }

    public static void trackForbid24hConfirmClick() {
        // This event has no parameter map, so it is sent with only its id and label.
        trackEvent("v152_call_forbid_24hours_confirm_click",
                "禁用24小时弹窗-我知道了");
    }

    public static void trackPrivateChatRoomCallClick() {
        trackEvent("V184_chat_room_click_call", "私密聊天室-通话");
    }

    public static void trackChatRoomCallEndBanner(int position, String resourceId) {
        HashMap<String, String> params = newParams(1);
        // This is the only map here keyed on resource_id, so the banner event carries the resource
        // id instead of a t_uid.
        params.put("resource_id", resourceId);
        trackEventWithParams("chat_room_call_end_banner", "咨询室_通话结束_banner", params);
    }

    public static void trackCallUserSpeaker(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        // The user-side call-screen events (speaker, mic, hang-up, cancel) each record only t_uid.
        // The teacher-side equivalents further down send uid as well.
        trackEventWithParams("V151_call_user_speaker", "连线界面-免提", params);
    }

    public static void trackCallRechargeWhileCalling(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        trackEventWithParams("chat_room_calling_recharge", "咨询室_通话中_充值", params);
    }

    public static void trackCallUserMicClose(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        trackEventWithParams("V151_call_user_mic_close", "连线界面-静音", params);
    }

    public static void trackCallUserCallClose(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        trackEventWithParams("V151_call_user_call_close", "连线界面-已接听-挂断", params);
    }

    public static void trackCallUserCallCancel(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        trackEventWithParams("V151_call_user_call_cancel", "连线界面-未接听-挂断", params);
    }

    public static void trackCallListItemClick(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        trackEventWithParams("V151_call_tlist_item_click", "连线专区-卡片点击", params);
    }

    public static void trackCallListItemCallClick(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        trackEventWithParams("V151_call_tlist_item_call_click", "连线专区-连线点击", params);
    }

    public static void trackTeacherSpeaker(String uid, String tUid) {
        // Teacher-side events put two entries, uid then t_uid, so newParams is given 2. The key
        // names must match the user-side events for the t_uid values to line up.
        HashMap<String, String> params = newParams(2);
        params.put("uid", uid);
        params.put("t_uid", tUid);
        trackEventWithParams("V151_call_teacher_speaker", "老师端-连线界面-免提", params);
    }

    public static void trackTeacherMic(String uid, String tUid) {
        HashMap<String, String> params = newParams(2);
        params.put("uid", uid);
        params.put("t_uid", tUid);
        trackEventWithParams("V151_call_teacher_mic", "老师端-连线界面-静音", params);
    }

    public static void trackTeacherCallConnect(String uid, String tUid) {
        HashMap<String, String> params = newParams(2);
        params.put("uid", uid);
        params.put("t_uid", tUid);
        trackEventWithParams("V151_call_teacher_call_connect", "老师端-未接听-连线界面-接听", params);
    }

    public static void trackTeacherCallClose(String uid, String tUid) {
        HashMap<String, String> params = newParams(2);
        params.put("uid", uid);
        params.put("t_uid", tUid);
        // The close and cancel events share the same two keys and differ only in event id and
        // label. The same split exists on the user side as V151_call_user_call_close and
        // V151_call_user_call_cancel.
        trackEventWithParams("V151_call_teacher_call_close", "老师端-已接听-连线界面-挂断", params);
    }

    public static void trackTeacherCallCancel(String uid, String tUid) {
        HashMap<String, String> params = newParams(2);
        params.put("uid", uid);
        params.put("t_uid", tUid);
        trackEventWithParams("V151_call_teacher_call_cancel", "老师端-未接听-连线界面-挂断", params);
    }

    public static void trackGoEmotionTool() {
        trackEvent("V180_call_go_wht", "连线-进入心情工具");
    }

    public static void trackTeacherAvatarClick(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        trackEventWithParams("v152_personal_call_record_teacher_avatar_click", "用户端-连线记录-老师头像", params);
    }

    public static void trackFreeChatClick(String uid, String tUid) {
        HashMap<String, String> params = newParams(2);
        params.put("uid", uid);
        params.put("t_uid", tUid);
        trackEventWithParams("v152_personal_call_record_free_chat", "老师端-连线记录-私聊", params);
    }

    public static void trackCallRecCreateConnect(String uid, String tUid, String vocRoomId) {
        // Both V160 events send the same three keys: uid, t_uid and voc_roomid. Example:
        // trackCallRecConnect("a", "b", "r1") sends a map with uid=a, t_uid=b and voc_roomid=r1.
        HashMap<String, String> params = newParams(3);
        params.put("uid", uid);
        params.put("t_uid", tUid);
        params.put("voc_roomid", vocRoomId);
        trackEventWithParams("V160_call_rec_create_connect", "收到-连线-建立语音通话连接im", params);
    }

    public static void trackCallRecConnect(String uid, String tUid, String vocRoomId) {
        HashMap<String, String> params = newParams(3);
        params.put("uid", uid);
        params.put("t_uid", tUid);
        params.put("voc_roomid", vocRoomId);
        trackEventWithParams("V160_call_rec_connect", "收到-连线-接通语音呼叫指令im", params);
    }

    public static void trackBuyNoticeContinueCall() {
        // The two purchase-notice events carry no ids, so the dialog button is recorded by id and
        // label alone.
        trackEvent("V151_consult_call_click_protocol_dialog_continue_call", "私聊-连线-购买须知-继续连麦");
    }

    public static void trackBuyNoticeAgreeChoose() {
        trackEvent("V151_consult_call_click_protocol_dialog_agree_choose", "私聊-连线-购买须知-我已全部并全部同意-勾选");
    }

    public static void trackCallOverStarClick(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        trackEventWithParams("V151_call_over_star_click", "连线结束-点击星星", params);
    }

    public static void trackCallOverEvaluateTagClick(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        trackEventWithParams("V151_call_over_evaluate_tag_click", "连线结束-点击评价标签", params);
    }

    public static void trackCallOverEvaluateConfirm(String tUid) {
        HashMap<String, String> params = newParams(1);
        params.put("t_uid", tUid);
        trackEventWithParams("V151_call_over_evaluate_confirm", "连线结束-点击提交", params);
    }

    public static void trackChatRoomCallRecharge() {
        trackEvent("chat_room_call_recharge", "咨询室_通话_去充值");
    }

    public static void trackPayAtLeast5MinRechargeClick() {
        // The recharge and free-minute dialog events below all use trackEvent without a map. Any
        // user or teacher id these events need would have to be added through
        // trackEventWithParams, as the methods above do.
        trackEvent("V151_call_dialog_pay_at_least_5_minutes_go_recharge", "连线弹窗-满足5分钟提示-去充值");
    }

    public static void trackFreeMinutesEndHangup() {
        trackEvent("V151_call_dialog_free_wiil_useout_stop", "连线弹窗-免费分钟即将用完-用完挂断");
    }

    public static void trackFreeMinutesUseMoney() {
        trackEvent("V151_call_dialog_free_wiil_useout_use_money", "连线弹窗-免费分钟即将用完-继续连线");
    }

    public static void trackFreeLeftMinutesCallConfirm() {
        trackEvent("V151_call_dialog_free_left_minutes_confirm", "连线弹窗-免费五分钟-呼叫");
    }

    public static void trackFreeLeftMinutesCancel() {
        trackEvent("V151_call_dialog_free_left_minutes_cancel", "连线弹窗-免费五分钟-取消");
    }

}
