/*
 * Records payment-related analytics events for wallet, recharge, live-room, teacher-service,
 * chat-unlock and call-dialog flows. Plain click events go through the inherited onEvent. Events
 * with attributes fill a HashMap from createParams and pass it to onEventWithParams, or to
 * onEventWithoutContext when no Context is taken. Two order methods instead build events with the
 * statistics SDK's CustomEvent builders and post them directly. The class has no fields and every
 * method is static, so calls need no particular order.
 */
package com.lanvovo.dashi.pay;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.statistics.sdk.sdk.CustomEvent;
import com.talmetec.sdk.tracker.event.OrderEvent;
import com.statistics.sdk.sdk.event.StickyOrderEvent;

import java.util.HashMap;

/**
 * Extends StatisticsHelper only to reach its static helpers: onEvent, onEventWithParams,
 * onEventWithoutContext, createParams and getAppContext.
 */
public class PayTracker extends StatisticsHelper {


    /**
     * 我的钱包 - 消费者服务协议-点击
     *
     * @param context Context
     */
    public static void trackWalletProtocolClick(Context context) {
        onEvent(context, "V140_wallet_protocol", "我的钱包-消费者服务协议-点击");
    }

    /**
     * 我的钱包 - 充值档数-点击
     *
     * @param context Context
     */
    public static void trackWalletRechargeItemClick(Context context, String coin) {
        // The coin tier is stored as given, under key coin, which the live-room recharge events
        // also use.
        HashMap<String, String> params = createParams(1);
        params.put("coin", coin);
        onEventWithParams(context, "V140_wallet_recharge_item", "我的钱包-充值档数-点击", params);
    }

    /**
     * 我的钱包 - 元宝说明-点击
     *
     * @param context Context
     */
    public static void trackWalletGuideClick(Context context) {
        onEvent(context, "V140_wallet_guide", "我的钱包-元宝说明-点击");
    }

    /**
     * 充值 - 支付成功
     *
     * @param context Context
     */
    public static void trackPaySuccess(Context context, String way) {
        HashMap<String, String> params = createParams(1);
        params.put("way", way);
        // Stores the payment method under key way, the same key trackGoPayConfirm uses for the
        // confirm step.
        onEventWithParams(context, "V149_pay_success", "支付服务-支付成功", params);
    }

    /**
     * 充值 - 选中微信支付
     *
     * @param context Context
     */
    public static void trackWechatPayItemClick(Context context) {
        // Unlike the alipay and gold coin methods, the label passed here is the event id itself,
        // not a Chinese description.
        onEvent(context, "V140_pay_item_wechat", "V140_pay_item_wechat");
    }

    /**
     * 支付服务 - 元宝支付-选中
     *
     * @param context
     */
    public static void trackGoldCoinPayItemClick(Context context) {
        onEvent(context, "V140_pay_item_gold_coin", "支付服务-元宝支付-选中");
    }

    /**
     * 充值 - 选中支付宝支付
     *
     * @param context Context
     */
    public static void trackAlipayItemClick(Context context) {
        onEvent(context, "V140_pay_item_alipay", "支付服务-支付宝支付-选中");
    }

    /**
     * 支付失败 - 咨询顾问
     *
     * @param context Context
     * @param t_uid   顾问id
     */
    public static void trackConsultPaymentFailed(Context context, String t_uid) {
        // Only the consultant id is attached; no order or service id is recorded for the failure.
        HashMap<String, String> params = createParams(1);
        params.put("t_uid", t_uid);
        onEventWithParams(context, "V181_payment_failed_consultant", "支付失败-咨询顾问", params);
    }

    /**
     * Builds a sticky order event: type becomes the category and event the action, and each
     * optional field is attached only when non-empty.
     */
    public static void trackOrderPayment(String type, String event, String source, String t_uid, String serviceId, String lid) {
        StickyOrderEvent.Builder eventJson = CustomEvent.create()
                .newBuilder()
                .setSticky(true)
                .setAction(event)
                .setCategory(type);
        // TextUtils.isEmpty is true for both null and "", so with source "live" and t_uid null
        // only source is attached.
        if (!TextUtils.isEmpty(source)) {
            eventJson.putExtra("source", source);
        }
        if (!TextUtils.isEmpty(t_uid)) {
            eventJson.putExtra("t_uid", t_uid);
        }
        if (!TextUtils.isEmpty(serviceId)) {
            eventJson.putExtra("service_id", serviceId);
        }
        if (!TextUtils.isEmpty(lid)) {
            eventJson.putExtra("l_id", lid);
        }
        // Nothing is sent until post is called on the built event; the builder is local and not
        // reused.
        eventJson.build()
                .post();


    }

    /**
     * 支付服务 - 确认支付
     *
     * @param context Context
     * @param way     支付方式
     */
    public static void trackGoPayConfirm(Context context, String way) {
        HashMap<String, String> params = createParams(1);
        params.put("way", way);
        onEventWithParams(context, "V140_pay_go_pay", "支付服务-确认支付", params);
    }

    /**
     * Unlike trackOrderPayment, source and tUid are always attached, even when null or empty; only
     * serviceId and lid are conditional.
     */
    public static void trackOrderSubmit(String type, String source, String tUid, String serviceId, String lid) {
        OrderEvent.Builder event = CustomEvent.create()
                .newActionBuilder()
                .setAction(type)
                .putExtra("source", source)
                .putExtra("t_uid", tUid);
        // With serviceId "" and lid "42", only l_id is added beside source and t_uid.
        if (!TextUtils.isEmpty(serviceId)) {
            event.putExtra("service_id", serviceId);
        }
        if (!TextUtils.isEmpty(lid)) {
            event.putExtra("l_id", lid);
        }

        event.build()
                .post();
    }

    /**
     * 直播间-充值-立即充值-点击
     *
     * @param context Context
     */
    public static void trackLiveRoomRechargeNow(Context context, String lId, String coin) {
        // The map is created for two entries, matching the two puts that follow.
        HashMap<String, String> params = createParams(2);
        params.put("l_id", lId);
        params.put("coin", coin);
        onEventWithParams(context, "V140_live_room_recharge_now", "直播间-充值-立即充值-点击", params);
    }

    /**
     * 直播间-充值-充值档数-点击
     *
     * @param context Context
     */
    public static void trackLiveRoomRechargeItemClick(Context context, String lId, String coin) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", lId);
        params.put("coin", coin);
        onEventWithParams(context, "V140_live_room_recharge_item", "直播间-充值-充值档数-点击", params);
    }

    /**
     * 直播间-转盘-获取守护星-获取-点击
     */
    public static void trackFgPackageStarGetClick(String lId) {
        HashMap<String, String> params = createParams(1);
        params.put("l_id", lId);
        // No Context parameter, so the no-context variant is used; the event id carries the V180
        // prefix, not V140.
        onEventWithoutContext("V180_liveroom_fg_package_star_get_click", "直播间-转盘-获取守护星-获取-点击", params);
    }

    /**
     * 老师中心_服务_下单，支付信息。
     */
    public static void trackTeacherOrderPaySuccess(Context context,String serviceId) {
        HashMap<String, String> params = createParams(1);
        params.put("service_id",serviceId);
        // Fires after a teacher service order is paid, keyed by service_id.
        onEventWithParams(context,"teacher_center_serve_get_order_pay_success","老师主页_确定下单_确认支付_支付成功", params);
    }

    /**
     * 老师中心_服务_确认下单-确认支付
     */
    public static void trackTeacherOrderPayConfirm(Context context,String serviceId) {
        HashMap<String, String> params = createParams(1);
        params.put("service_id",serviceId);
        // The same params map is sent under two event ids, so one confirm tap counts once as a
        // teacher-page event and once as a chat-room event.
        onEventWithParams(context,"teacher_center_serve_get_order_pay","老师主页_确定下单_确认支付", params);
        onEventWithParams(context,"chat_room_determine_pay","咨询室_确定下单_确认支付", params);
    }

    /**
     * 咨询室 - 解锁聊天 - 确认支付-支付成功
     */
    public static void trackChatUnlockPaySuccess(String t_uid) {
        HashMap<String, String> params = createParams(2);
        params.put("t_uid", t_uid);
        // The uid is read from LoginStore when the event fires, so it reflects whoever is logged
        // in at that moment.
        params.put("uid", LoginStore.getUid());
        onEventWithoutContext("chat_room_unlock_pay_success", "咨询室_解锁聊天_确认支付_支付成功", params);
    }

    /**
     * 咨询室-chat_room_unlock_pay-确认支付
     * 事件详情：包括顾问id和个人id
     */
    public static void trackChatUnlockPayConfirm(String t_uid) {
        HashMap<String, String> params = createParams(2);
        params.put("t_uid", t_uid);
        // Same params layout as the unlock success event, so the confirm and success events carry
        // matching t_uid and uid keys.
        params.put("uid", LoginStore.getUid());
        onEventWithoutContext("chat_room_unlock_pay", "咨询室_解锁聊天_确认支付", params);
    }

    /**
     * 余额不足弹窗 - 充值- 立即充值微信支付
     */
    public static void trackNoEnoughRechargeWechat() {
        // No Context is passed in, so the application context from getAppContext is used for this
        // and the later call-dialog events.
        onEvent(getAppContext(), "V151_call_dialog_pay_no_enough_recharge_wechat", "连线弹窗-余额不足-去充值-微信充值");
    }

    /**
     * 成功充值
     */
    public static void trackCallingRechargeSuccess() {
        onEvent(getAppContext(), "chat_room_calling_recharge_success", "咨询室_通话中_充值_成功充值");
    }

    /**
     * 余额不足弹窗 - 充值- 立即充值支付宝支付
     */
    public static void trackNoEnoughRechargeAlipay() {
        onEvent(getAppContext(), "V151_call_dialog_pay_no_enough_recharge_alipay", "连线弹窗-余额不足-去充值-支付宝充值");
    }

    /**
     * 余额不足弹窗 - 充值-  60分钟点击
     */
    public static void trackNoEnoughRecharge60Minutes() {
        // The 60, 30 and 10 minute options each log a separate event id with no parameters, rather
        // than one event carrying the minutes.
        onEvent(getAppContext(), "V151_call_dialog_pay_no_enough_recharge_60_minutes", "连线弹窗-余额不足-去充值-60分钟");
    }

    /**
     * 余额不足弹窗 - 充值-  30分钟点击
     */
    public static void trackNoEnoughRecharge30Minutes() {
        onEvent(getAppContext(), "V151_call_dialog_pay_no_enough_recharge_30_minutes", "连线弹窗-余额不足-去充值-30分钟");
    }

    /**
     * 余额不足弹窗 - 充值-  10分钟点击
     */
    public static void trackNoEnoughRecharge10Minutes() {
        onEvent(getAppContext(), "V151_call_dialog_pay_no_enough_recharge_10_minutes", "连线弹窗-余额不足-去充值-10分钟");
    }
}
