/*
 * Binds a platform coupon message card from the item's coupon and sender. The status label and
 * expiry line depend on whether the coupon was received: received coupons show used, expired or
 * use-now with an absolute expiry date, others show a pick-up label with a validity in days.
 * Amount, minimum spend, coupon type, sender nickname and avatar are filled afterward, and tapping
 * the card reports the coupon to the chat listener only while its status is unused.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.enums.CouponState;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.msg.CouponMsg;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

/**
 * 平台券消息 ViewBinder
 */
public class PlatformCouponViewBinder extends BaseMsgItem<MsgListModel.MsgItem, PlatformCouponViewBinder.ViewHolder> {

    private final Activity activity;

    public PlatformCouponViewBinder(Activity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_chat_platform_coupon_msg_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        RoomUserModel fromUser = item.getFromUser();
        CouponMsg coupon = item.getCoupon();
        int status = coupon.getStatus();
        // Computed at bind time and captured by the click listener, so clicks follow the status
        // from the last bind, whether or not the coupon was received.
        boolean isUnused = (status == CouponState.STATUS_UNUSED.getCode());
        if (coupon.isReceive()) {
            if (status == CouponState.STATUS_USED.getCode()) {
                // 已经使用
                holder.couponStatus.setText(R.string.pay_prize_title_used);
                // The sold-out background marks used and expired coupons alike.
                holder.couponStatus.setBackgroundResource(R.drawable.base_server_sale_out_bg);
            } else if(status == CouponState.STATUS_EXPIRED.getCode()) {
                holder.couponStatus.setText(R.string.pay_prize_title_time_out);
                holder.couponStatus.setBackgroundResource(R.drawable.base_server_sale_out_bg);
            } else {
                // Restore the layout's background, since a recycled holder may carry the sold-out one.
                holder.couponStatus.setText(R.string.answer_ask_question_use_now);
                holder.couponStatus.setBackground(holder.couponStatusDefaultBg);
            }
            // Expire time is in seconds; the long multiplier keeps the millisecond product from
            // overflowing int, which would happen above about 2,147,483 seconds.
            String expireDate = TimeFormatter.formatDate("yyyy.MM.dd", coupon.getExpireTime() * 1000L);
            holder.expireDateTip.setText(holder.getString(R.string.answer_ask_coupon_expire_tip, expireDate));
        } else {
            holder.couponStatus.setText(R.string.pay_pick_up_and_use);
            holder.couponStatus.setBackground(holder.couponStatusDefaultBg);
            // 将秒数转成天数
            long expireDuration = coupon.getDuration() / (24*60*60);
            holder.expireDateTip.setText(holder.getString(R.string.answer_ask_coupon_expire_tip2, expireDuration));
        }
        boolean advance = coupon.isAdvance();
        LoginGuardClickListener clickListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
              if (isUnused) {
                // 可以领取
                getListener().onCouponReceived(holder.getAdapterPosition(), coupon, advance);
              }
            }
        };
        holder.itemView.setOnClickListener(clickListener);

        // The title uses the amount truncated toward zero, so "9.9" shows as 9 while the price
        // field below keeps the formatted decimal; a non-numeric amount throws
        // NumberFormatException.
        int amount = (int) (Float.parseFloat(coupon.getAmount()));
        String couponTip = String.valueOf(amount);
        holder.title.setText(holder.getString(R.string.answer_ask_platform_coupon_msg_title, couponTip));
        holder.couponPrice.setText(NumberFormatUtils.formatFloatString(coupon.getAmount()));
        holder.couponRequirePrice.setText(holder.getString(R.string.answer_ask_coupon_require_amount, NumberFormatUtils.formatFloatString(coupon.getMininum())));
        String couponType;
        if (advance) {
            couponType = holder.getString(R.string.answer_ask_coupon_advance_type);
        } else {
            couponType = holder.getString(R.string.answer_ask_coupon_normal_type);
        }
        holder.couponType.setText(couponType);
        // fromUser is dereferenced directly, so coupon items need a sender.
        holder.useTip.setText(holder.getString(R.string.answer_ask_coupon_use_tip, fromUser.getNickname()));
        bindAvatar(activity, holder.avatar, item);
    }

    /**
     * Field initializers run after super(itemView) returns, so each getView call finds its view in
     * the inflated layout.
     */
    public class ViewHolder extends RViewHolder {

        ImageView avatar = getView(R.id.avatar);
        TextView title = getView(R.id.title);

        TextView couponRequirePrice = getView(R.id.coupon_require_price);
        TextView couponPrice = getView(R.id.coupon_price);
        TextView couponType = getView(R.id.coupon_type);
        TextView couponStatus = getView(R.id.coupon_status);
        /**
         * Captures the layout's original status background once per holder, for restoring after a
         * bind that set the sold-out one.
         */
        Drawable couponStatusDefaultBg = couponStatus.getBackground();
        TextView useTip = getView(R.id.use_tip);
        TextView expireDateTip = getView(R.id.expire_date_tip);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
