/*
 * Receives chat room callbacks from UserChatFragment and passes their data into the owning
 * FreeUserChatFragment. Room info fills the fragment's roomInfo, toUser, extUser and isTop fields,
 * which its click handlers and call callbacks read later. A room info update also binds the
 * header, call price, free-call banner and ranking. It then either shows the newcomer coupon bar,
 * with its price, expiry text or live countdown and order button, or shows the pay-call button.
 * The other callbacks only update tip text, unread counts or the last-service banner through the
 * fragment. The fragment's views and view helper must already be bound, because these handlers
 * write to them directly.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.view.View;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.SendMsghighServiceInfoModel;
import com.lanvovo.dashi.websocket.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.websocket.model.response.UnreadNumModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatUtil;

import java.util.concurrent.TimeUnit;

class FreeUserChatFragment$ChatListener implements UserChatFragment.UserChatListener {
    final FreeUserChatFragment freeChatFragment;
    final CallService callService;
    /**
     * Identity of the newest coupon countdown. Each new countdown replaces it, so the takeWhile of
     * an older interval sees a mismatch.
     */
    private Object couponTimerToken;

    FreeUserChatFragment$ChatListener(FreeUserChatFragment freeChatFragment, CallService callService) {
        this.freeChatFragment = freeChatFragment;
        this.callService = callService;
    }

    /**
     * Writes the remaining free chat time t into the input hint, formatted by formatFreeTime.
     */
    private void onFreeTimeTick(ChatBottomView chatBottomView, Integer t) throws Exception {
        chatBottomView.setInputHint(freeChatFragment.getStringWithArgs(R.string.answer_chat_free_time, TimeFormatUtil.formatFreeTime(t.intValue())));
    }

    /**
     * Remaining seconds are the coupon end time in epoch seconds minus the current time in
     * seconds. For example, an end time 90 s ahead shows a countdown of 90.
     */
    private void updateCouponCountdown(RoomUserModel.CouponModel couponModel, Long t) throws Exception {
        freeChatFragment.couponCountTimeText.setText(TimeFormatUtil.formatCountdown(couponModel.getEndTime() - System.currentTimeMillis() / 1000));
    }

    @Override
    public void onRoomInfoChanged(ChatMessageDispatcher chatManager, WssResponseModel<RoomInfoModel> weoRoomInfo, RoomUserModel toUser, RoomUserModel xToUser, RoomUserModel extUser) {
        // These fields are stored first because every call below, and later clicks, read the users
        // of this room.
        freeChatFragment.roomInfo = weoRoomInfo;
        freeChatFragment.toUser = toUser;
        freeChatFragment.extUser = extUser;
        freeChatFragment.isTop = weoRoomInfo.getData().isTop();
        // Pages embedded from home keep the more button and pay-call area hidden.
        if (!freeChatFragment.isFromHome) {
            freeChatFragment.moreButton.setVisibility(View.VISIBLE);
            freeChatFragment.showCallArea(freeChatFragment.toUser);
        }
        freeChatFragment.chatViewHelper.bindUser(freeChatFragment.getActivity(), freeChatFragment.toUser, extUser, freeChatFragment.isFromHome, freeChatFragment.hasLastService);
        freeChatFragment.updateCallPrice(toUser);
        // The free-time response later shows or hides the free-call banner.
        freeChatFragment.requestFreeChatLayout(toUser.getId());
        freeChatFragment.adTeacherRank.loadRankingData(toUser.getId(), freeChatFragment.getActivity(), null);
        freeChatFragment.adTeacherRank.setType(4);

    // The coupon bar appears only for newcomer users on pages not opened from home, and it takes
    // the pay-call button's place.
    if (freeChatFragment.roomInfo.getData().getFromUser().isNewcomerCouponUi()&&!freeChatFragment.isFromHome){
        freeChatFragment.couponLayout.setVisibility(View.VISIBLE);
        freeChatFragment.payCallText.setVisibility(View.GONE);
        RoomUserModel.CouponModel couponModel = freeChatFragment.roomInfo.getData().getFromUser().getNewcomerCouponInfo();
        // Without coupon info, the bar stays visible but unfilled, and this return also skips
        // showNewcomerFreeTime at the end.
        if (couponModel == null) {
            return;
        }
        freeChatFragment.couponPriceText.setText(freeChatFragment.getStringWithArgs(R.string.answer_chat_coupon_price, couponModel.getMininum(), couponModel.getAmount
                ()));
        // End time is in seconds, hence the factor of 1000 before comparing with millis. This is
        // true when the end time is 0 or more than one day away; a static day count shows then,
        // and otherwise a per-second countdown runs.
        boolean isExpired = couponModel.getEndTime() == 0
                || couponModel.getEndTime() * 1000 - System.currentTimeMillis() > TimeUnit.DAYS.toMillis(1);
        if (isExpired) {
            freeChatFragment.couponTimeText.setVisibility(View.VISIBLE);
            // The day count is getExpired() seconds divided by 3600 and then by 24, so 259200
            // gives 3.
            freeChatFragment.couponTimeText.setText(freeChatFragment.getStringWithArgs(R.string.answer_chat_coupon_expired, String.valueOf(couponModel.getExpired() / 3600L / 24L)));

        } else {
            freeChatFragment.couponCountTimeText.setVisibility(View.VISIBLE);
            // The interval is bound to the activity lifecycle. A later call to onRoomInfo ends
            // the previous interval on its next tick.
            final Object token = new Object();
            couponTimerToken = token;
            RxUtil.interval(1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.ioToMain())
                    .takeWhile(t -> token == couponTimerToken)
                    .as(RxLifecycleUtil.bindLifecycle(freeChatFragment.activity.getLifecycleProvider()))
                    .subscribe(t -> {
                        updateCouponCountdown(couponModel, t);
                    });
        }

        // A coupon already received makes the button order directly; otherwise it offers to claim
        // first. NewcomerClickListener branches on this exact text.
        if (freeChatFragment.roomInfo.getData().getFromUser().isNewcomerCouponReceive()){
            freeChatFragment.placeOrderText.setText(freeChatFragment.getStringRes(R.string.answer_chat_coupon_order_now));
        }else {
            freeChatFragment.placeOrderText.setText(freeChatFragment.getStringRes(R.string.answer_chat_coupon_weal_order));

        }
        // A new click listener is set on each room info update, replacing the previous one.
        freeChatFragment.placeOrderText.setOnClickListener(new FreeUserChatFragment$ChatListener$NewcomerClickListener(this));
    }else{
        freeChatFragment.couponLayout.setVisibility(View.GONE);
        freeChatFragment.payCallText.setVisibility(View.VISIBLE);
    }



        // 获取免费聊天时间
        freeChatFragment.showNewcomerFreeTime();


    }

    @Override
    public void onUnreadNumChanged(UnreadNumModel unreadNumModel) {
        // A null model is ignored and the count is left unchanged.
        if (null != unreadNumModel) {
            freeChatFragment.chatViewHelper.setUnreadNum(unreadNumModel.getUnreadNum());
        }
    }

    @Override
    public void onHighServiceInfoChanged(SendMsghighServiceInfoModel highServiceInfoModel) {
        freeChatFragment.showLastService(highServiceInfoModel);
    }

    @Override
    public void onChatRequestFailed() {
        freeChatFragment.chatViewHelper.setConnectTip(freeChatFragment.getStringRes(R.string.answer_ask_teacher_connect_chat_room_fail_tip));

    }

    @Override
    public void onUserOnlineChanged(ToUserOnlineModel toUserOnlineModel) {


    }

    @Override
    public void onChatRefreshed() {
        freeChatFragment.chatViewHelper.setConnectTip(freeChatFragment.getStringRes(R.string.answer_ask_teacher_chat_connected));
    }

    @Override
    public void onNewComerOverTimeChanged(long newcomerOverTime) {
        // Stores the new remaining time for showNewcomerFreeTime's state. Each call starts another
        // countdown, bound only to the activity lifecycle.
        freeChatFragment.newcomerOverTime = newcomerOverTime;
        ChatBottomView chatBottomView = freeChatFragment.chatFragment.getBottomView();
        int delay = 0;
        // The time is cast to int before counting, and every emitted value rewrites the input hint
        // through onFreeTimeTick.
        RxUtil.countdown(delay, 1, (int) freeChatFragment.newcomerOverTime, TimeUnit.SECONDS)
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(freeChatFragment.activity.getLifecycleProvider()))
                .subscribe(t -> onFreeTimeTick(chatBottomView, t));
    }

    @Override
    public void onFreeCallTimeChanged(int type) {
    }

    public void onConnecting() {
        // Shows the connecting tip while the chat connection is being set up.
        freeChatFragment.chatViewHelper.setConnectTip(freeChatFragment.getStringRes(R.string.answer_ask_teacher_chat_connecting));
    }
}
