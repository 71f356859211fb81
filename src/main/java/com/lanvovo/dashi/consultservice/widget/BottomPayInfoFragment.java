/*
 * Shows a bottom pay bar: the amount to pay, an optional discount label, a tip with the original
 * price and any coupon, and an ask button that is either active or greyed out. onBindView looks up
 * the views, reads the arguments Bundle and hands the values to setData, which stores them and
 * redraws through showPayInfo. A later setData call refreshes the bar the same way, but only after
 * the views are bound. Avatar and ask clicks go to callbacks registered through the two setters;
 * the handlers read those fields at click time, so registering before or after binding both work.
 */
package com.lanvovo.dashi.consultservice.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormenex.service.helper.ServerCardBinder;
import com.lanvovo.dashi.service.R;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import mmc.image.ImageLoader2;

public class BottomPayInfoFragment extends BaseLingJiFragment {

    private String           avatarUrl;
    private String           originPrice        = "0";
    private String           finalPrice         = "0";
    /**
     * Only a value above zero puts the coupon into the tip text.
     */
    private float            couponAmount       = 0;
    /**
     * Measured out of 10, so the default 10 means no discount; the label appears only for values
     * strictly between 0 and 10.
     */
    private float            discount           = 10;
    private boolean          isTeacherEnable    = true;
    private ImageView        teacherAvatar;
    private TextView         payInfoTip;
    private TextView         teacherTip;
    private TextView         payMoneyTip;
    private TextView         discountText;
    private TextView         askQuestionButton;
    private TextView         disableText;
    private OnAskClickListener         askClickListener;
    private OnAvatarClickListener avatarClickListener;

    /**
     * Must run before showPayInfo, which dereferences every one of these fields.
     */
    private void bindViews(View view) {
        disableText = view.findViewById(R.id.disable);
        teacherAvatar = view.findViewById(R.id.teacher_avatar);
        discountText = view.findViewById(R.id.need_pay_discount);
        teacherTip = view.findViewById(R.id.consult_teacher_tip);
        payMoneyTip = view.findViewById(R.id.need_pay_money_tip);
        payInfoTip = view.findViewById(R.id.need_pay_info_tip);
        askQuestionButton = view.findViewById(R.id.ask_question_now);
    }

    public static BottomPayInfoFragment newInstance() {
        return new BottomPayInfoFragment();
    }

    /**
     * 展示支付信息
     */
    private void showPayInfo() {
        ImageLoader2.getInstance().loadImage(getHostContext(), avatarUrl, teacherAvatar, -1);
        teacherAvatar.setVisibility(View.GONE);
        teacherTip.setVisibility(View.GONE);
        ServerCardBinder.bindStrikeGoldText(false, getString(R.string.answer_ask_fast_test_ask_need_pay_money_tip) + "{gold}", finalPrice, payMoneyTip);

        // Example: 8.5 shows the label with formatFloat's rendering of 8.5, while 10 or 0 hides
        // it.
        if (discount > 0 && discount < 10) {
            discountText.setText(getString(R.string.answer_ask_fast_test_ask_need_discount, TimeFormatter.formatFloat(discount)));
            discountText.setVisibility(View.VISIBLE);
        } else {
            discountText.setVisibility(View.GONE);
        }

        // With couponAmount 5, the tip carries both the formatted original price and the formatted
        // coupon; with 0, the second template gets only the original price.
        String tip = couponAmount > 0
                ? getString(R.string.answer_ask_fast_test_ask_need_pay_info_tip, ServerCardBinder.formatGoldPrice(originPrice), ServerCardBinder.formatGoldPrice(TimeFormatter.formatFloat(couponAmount)))
                : getString(R.string.answer_ask_fast_test_ask_need_pay_info_tip2, ServerCardBinder.formatGoldPrice(originPrice));
        payInfoTip.setText(tip);

        // The listener is replaced on each redraw, and the null check runs at click time, so a
        // callback registered later still fires.
        teacherAvatar.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                if (avatarClickListener != null) {
                    avatarClickListener.onClick();
                }
            }
        });

        if (isTeacherEnable) {
            disableText.setVisibility(View.GONE);
            askQuestionButton.setBackgroundResource(R.drawable.base_common_btn_bg6);
            askQuestionButton.setText(R.string.answer_ask_fast_test_ask_question_now);

            askQuestionButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void doClick(View v) {
                    // Even when asking is enabled, a true LoginStore.getTeacher() shows a long
                    // toast instead of calling the ask callback.
                    if (LoginStore.getTeacher()) {
                        ToastUtils2.showLongToast(getHostContext(), R.string.base_teacher_no_order);
                    } else {
                        if (askClickListener != null) {
                            askClickListener.onClick();
                        }
                    }
                }
            });
        } else {
            disableText.setVisibility(View.VISIBLE);
            askQuestionButton.setBackgroundColor(Color.parseColor("#777777"));
            askQuestionButton.setText(R.string.answer_ask_fast_test_ask_question_error);

            // Clearing the listener matters when a redraw turns an enabled bar disabled, or the
            // earlier handler would keep forwarding clicks.
            askQuestionButton.setOnClickListener(null);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.base_bottom_pay_info_fragment;
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onBindView(View view) {
        bindViews(view);

        Bundle bundle = getArguments();
        // Missing keys fall back to an empty avatar URL, prices of "0", the fields' current coupon
        // and discount (0 and 10 by default), and an enabled ask button.
        setData(
                bundle.getString("teacherAvatarUrl", ""),
                bundle.getString("originPrice", "0"),
                bundle.getString("finalPrice", "0"),
                bundle.getFloat("couponAmount", couponAmount),
                bundle.getFloat("discount", discount),
                bundle.getBoolean("is_teacher_enable", true)
        );
    }

    /**
     * Stores every value, then redraws at once, so the views must already be bound by onBindView.
     */
    public void setData(
            String teacherAvatarUrl,
            String originPrice,
            String finalPrice,
            float couponAmount,
            float discount,
            boolean isTeacherEnable
    ) {
        this.avatarUrl = teacherAvatarUrl;
        this.originPrice = originPrice;
        this.finalPrice = finalPrice;
        this.couponAmount = couponAmount;
        this.discount = discount;
        this.isTeacherEnable = isTeacherEnable;

        showPayInfo();
    }

    public interface OnAvatarClickListener {
        void onClick();
    }

    /**
     * No redraw is needed because the click handler looks this field up only when clicked.
     */
    public void setAskClickListener(OnAskClickListener mAskClickListener) {
        this.askClickListener = mAskClickListener;
    }

    public interface OnAskClickListener {
        void onClick();
    }

    /**
     * Takes effect on the next avatar click even if the bar is already drawn, since the handler
     * reads this field at click time.
     */
    public void setAvatarClickListener(OnAvatarClickListener mAvatarClickListener) {
        this.avatarClickListener = mAvatarClickListener;
    }
}
