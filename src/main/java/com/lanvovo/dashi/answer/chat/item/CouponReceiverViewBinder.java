/*
 * Renders a received coupon card in the chat, showing the sender's name, the discount amount, the
 * minimum spend, the type, the usage state and the expiry date. Binding maps the coupon's integer
 * status onto CouponState codes to pick the badge text and background. It also installs a
 * login-guarded click handler on the whole row that reports the coupon to the shared
 * ChatEventListener only while the coupon is unused. The avatar is loaded through the base class's
 * bindAvatar with the activity held by this binder.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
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
 * 优惠券消息卡片 （接收）
 *
 */
public class CouponReceiverViewBinder extends BaseMsgItem<MsgListModel.MsgItem, CouponReceiverViewBinder.ViewHolder> {

    /**
     * Kept only to hand to bindAvatar as the context for loading the sender's avatar.
     */
    protected final Activity activity;

    public CouponReceiverViewBinder(Activity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_chat_coupon_msg_receiver_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        RoomUserModel fromUser = item.getFromUser();
        final CouponMsg coupon = item.getCoupon();
        int couponStatus = coupon.getStatus();

        // Computed once per bind and captured by the click handler, so a row rebound with a new
        // status gets a new handler reflecting that status.
        final boolean unused = couponStatus == CouponState.STATUS_UNUSED.getCode();
        if (couponStatus == CouponState.STATUS_USED.getCode()) {
            holder.couponStatusView.setText(R.string.pay_prize_title_used);
            holder.couponStatusView.setBackgroundResource(R.drawable.base_server_sale_out_bg);
        } else if (couponStatus == CouponState.STATUS_EXPIRED.getCode()) {
            holder.couponStatusView.setText(R.string.pay_prize_title_time_out);
            holder.couponStatusView.setBackgroundResource(R.drawable.base_server_sale_out_bg);
        } else {
            holder.couponStatusView.setText(R.string.answer_ask_question_use_now);
            holder.couponStatusView.setBackgroundResource(R.drawable.base_server_sale_ing_bg);
        }
        final boolean advance = coupon.isAdvance();
        LoginGuardClickListener listener = new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (unused) {
                    // The position is looked up when the click happens rather than at bind time.
                    getListener().onCouponReceived(getPosition(holder), coupon, advance);
                }
            }
        };
        // Set on every bind, replacing the handler left by the previously bound coupon in a
        // recycled row.
        holder.itemView.setOnClickListener(listener);

        // The sender's nickname and the coupon description fill the two placeholders of the title
        // resource.
        CharSequence title = holder.getString(R.string.answer_ask_coupon_msg_title, fromUser.getNickname(), coupon.getDescribe());
        holder.titleView.setText(title);

        CharSequence couponPrice = NumberFormatUtils.formatFloatString(coupon.getAmount());
        holder.couponPriceView.setText(couponPrice);

        // The minimum spend is formatted the same way as the amount before being placed into the
        // requirement text.
        CharSequence requirePrice = NumberFormatUtils.formatFloatString(coupon.getMininum());
        holder.couponRequirePriceView.setText(holder.getString(R.string.answer_ask_coupon_require_amount, requirePrice));

        CharSequence typeText;
        if (advance) {
            typeText = holder.getString(R.string.answer_ask_coupon_advance_type);
        } else {
            typeText = holder.getString(R.string.answer_ask_coupon_normal_type);
        }
        holder.couponTypeView.setText(typeText);

        holder.useTipView.setText(holder.getString(R.string.answer_ask_coupon_use_tip, fromUser.getNickname()));

        // The expiry time is multiplied by 1000 to turn seconds into the milliseconds formatDate
        // takes, e.g. 86400 becomes 86400000. The long literal keeps the product in long
        // arithmetic.
        String dateString = TimeFormatter.formatDate("yyyy-MM-dd", coupon.getExpireTime() * 1000L);
        holder.expireDateTipView.setText(holder.getString(R.string.answer_ask_coupon_expire_tip, dateString));

        bindAvatar(activity, holder.avatarView, item);
    }

    /**
     * Every view reference is resolved once, when the holder is created, and reused for each
     * coupon bound into it.
     */
    public class ViewHolder extends RViewHolder {
        ImageView avatarView = findViewById(R.id.avatar);
        TextView titleView = findViewById(R.id.title);
        TextView couponRequirePriceView = findViewById(R.id.coupon_require_price);
        TextView couponPriceView = findViewById(R.id.coupon_price);
        TextView couponTypeView = findViewById(R.id.coupon_type);
        TextView couponStatusView = findViewById(R.id.coupon_status);
        TextView useTipView = findViewById(R.id.use_tip);
        TextView expireDateTipView = findViewById(R.id.expire_date_tip);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
