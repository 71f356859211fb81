/*
 * Coupon message row for the sending side. It keeps every binding step of CouponReceiverViewBinder
 * and only swaps in the sender layout and adds the avatar frame.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;

public class CouponSenderViewBinder extends CouponReceiverViewBinder {
    public CouponSenderViewBinder(Activity activity, ChatEventListener listener) {
        super(activity, listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_chat_coupon_msg_sender_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        // The parent bind runs first so the shared views are filled before the frame is loaded.
        // activity is the field held by the parent binder.
        super.onBindViewHolder(holder, item);
        ImageView avatarWear = holder.findViewById(R.id.avatar_wear);
        loadFrame(activity, avatarWear);
    }
}
