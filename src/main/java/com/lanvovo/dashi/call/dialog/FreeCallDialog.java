/*
 * Balance-warning dialog for calls, whose layout and buttons depend on a BalanceEnum state. The
 * first constructor sets a recharge callback for the two low-balance states, while the second sets
 * a per-minute price and a callback for the free-time-running-out state. getLayoutId and
 * onBindView branch on the same enum, so the layout chosen must contain the views that onBindView
 * looks up. Callbacks receive 0 or 1 to report which button the user pressed.
 */
package com.lanvovo.dashi.call.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.common.PayConfig;
import com.talvavan.lingjidashi.base.lib.listener.callback.IntCallback;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import oms.mmc.listener.SafeClickListener;

public class FreeCallDialog extends BaseDialog {

    private IntCallback rechargeCallback;//余额不足时的充值回调

    private IntCallback freeCallUseOutCallback;//免费时长不足一分钟，选择使用免费还是付费

    private BalanceEnum balanceEnum;

    private String vocMinutePrice;

    /**
     * Sets only rechargeCallback, which the non-free branch of onBindView reports to;
     * vocMinutePrice stays null.
     */
    public FreeCallDialog(FragmentActivity context, BalanceEnum balanceEnum, IntCallback callBack) {
        super(context);
        this.balanceEnum = balanceEnum;
        this.rechargeCallback = callBack;
        initDialog();
    }

    /**
     * Sets only freeCallUseOutCallback and the price text shown by the FREE_WILL_USE_OUT layout.
     */
    public FreeCallDialog(FragmentActivity context, BalanceEnum balanceEnum, String vocMinutePrice, IntCallback callBack) {
        super(context);
        this.balanceEnum = balanceEnum;
        this.vocMinutePrice = vocMinutePrice;
        freeCallUseOutCallback = callBack;
        initDialog();
    }

    @Override
    public int getLayoutId() {
        // A null or unlisted state falls back to the no-free-minutes layout, the same one the two
        // pay states use.
        if (balanceEnum != null) {
            switch (balanceEnum) {
                case PAY_BEGIN_AT_LEAST_THAN_5:
                case PAY_ING_NO_MORE_THAN_2:
                    return R.layout.call_dialog_no_free_left_minutes;
                case FREE_WILL_USE_OUT:
                    return R.layout.call_dialog_free_left_1_minutes;
            }
        }
        return R.layout.call_dialog_no_free_left_minutes;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                dismiss();
            }
        });
        // The only-use-free button reports 0 and the can-use-money button reports 1; both dismiss
        // the dialog before calling back.
        if (balanceEnum == BalanceEnum.FREE_WILL_USE_OUT) {
            TextView tvMinuteMoney = view.findViewById(R.id.call_free_voc_minitues_money);
            tvMinuteMoney.setText(getContext().getString(R.string.call_free_voc_minitues_money, vocMinutePrice, PayConfig.getPriceUnit()));

            TextView onlyUserFree = view.findViewById(R.id.only_use_free);
            TextView canUseMoney = view.findViewById(R.id.can_use_money);

            onlyUserFree.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    dismiss();
                    freeCallUseOutCallback.onResult(0);
                }
            });
            canUseMoney.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    dismiss();
                    freeCallUseOutCallback.onResult(1);
                }
            });
        } else {
            TextView info = view.findViewById(R.id.call_recharge_content);
            TextView recharge = view.findViewById(R.id.recharge);
            recharge.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // With a null rechargeCallback the button does nothing, not even dismissing.
                    if (rechargeCallback != null) {
                        dismiss();
                        rechargeCallback.onResult(1);
                    }
                }
            });

            // Before a call starts, closing also reports 0, replacing the plain dismiss listener
            // set above; in the in-call state closing only dismisses.
            if (balanceEnum == BalanceEnum.PAY_BEGIN_AT_LEAST_THAN_5) {
                close.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        dismiss();
                        rechargeCallback.onResult(0);
                    }
                });
                info.setText(R.string.call_connect_will_fail_at_least);
            } else if (balanceEnum == BalanceEnum.PAY_ING_NO_MORE_THAN_2) {
                info.setText(R.string.call_connect_will_fail);
            }
        }
    }

    @Override
    protected int[] computeSize(int windowWidth, int windowHeight) {
        // Width is 70% of the window, truncated to an int, so 1080 px gives 756; height wraps the
        // content.
        return new int[]{(int) (windowWidth * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

}
