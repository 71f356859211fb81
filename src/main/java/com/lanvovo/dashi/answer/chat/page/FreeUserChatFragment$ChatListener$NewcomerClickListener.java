/*
 * Handles taps on the newcomer coupon bar's order button, choosing the action from the button's
 * current text. When the text is the order-now string, it routes to the teacher's package page,
 * provided the call service and user exist. Otherwise it claims the coupon, and on success the
 * coupon response switches the text to order-now. Each branch sends its own tracking event.
 */
package com.lanvovo.dashi.answer.chat.page;

import com.lanvovo.dashi.answer.ConsultEventTracker;

import android.view.View;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;

class FreeUserChatFragment$ChatListener$NewcomerClickListener extends OnSingleClickListener {
    final FreeUserChatFragment$ChatListener chatListener;

    @Override
    public void onSingleClick(View v) {
        // The text is set by onRoomInfoChanged and by onCouponOrdered, so comparing it with the
        // order-now string tells whether the coupon is already held.
        if (this.chatListener.freeChatFragment.placeOrderText.getText().toString().equals(this.chatListener.freeChatFragment.getStringRes(R.string.answer_chat_coupon_order_now))) {
            if (this.chatListener.callService != null && this.chatListener.freeChatFragment.toUser != null) {
                this.chatListener.callService.routerSetmeal(this.chatListener.freeChatFragment.toUser.getId(), 1);
            }
            ConsultEventTracker.trackEvent("chat_room_new_order",
                    "" + "咨询室_新人悬浮栏_立即下单");
        } else {
            this.chatListener.freeChatFragment.requestCouponOrder();
            ConsultEventTracker.trackEvent("chat_room_new_coupon_order",
                    "" + "咨询室_新人悬浮栏_领券下单");
        }
    }

    FreeUserChatFragment$ChatListener$NewcomerClickListener(FreeUserChatFragment$ChatListener chatListener) {
        super();
        this.chatListener = chatListener;
    }
}
