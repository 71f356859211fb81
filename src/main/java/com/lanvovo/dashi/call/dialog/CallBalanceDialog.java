/*
 * Shows a fixed-width popup about call balance, whose layout, text and buttons depend on a
 * BalanceEnum value fixed at construction. The base dialog asks getLayoutId and computeSize for
 * the layout and size, then onBindView wires the views. The user's choice goes back through a
 * StatusListener as 0 or 1. The free-minutes case reports through the callback set by the
 * four-argument constructor, and the paid cases report through the one set by the three-argument
 * constructor.
 */
package com.lanvovo.dashi.call.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.view.BaseActivityDialog;

import oms.mmc.util.OnDebouncedClickListener;

public class CallBalanceDialog extends BaseActivityDialog {
    private BalanceEnum balanceType;
    /**
     * Receives 1 after Recharge, and 0 after close for PAY_BEGIN_AT_LEAST_THAN_5; only the
     * three-argument constructor sets it.
     */
    private StatusListener callback;
    /**
     * Receives the FREE_WILL_USE_OUT choices; only the four-argument constructor sets it.
     */
    private StatusListener secondCallback;
    /**
     * Becomes the first format argument of the free-minutes message; it stays null with the
     * three-argument constructor.
     */
    private String freeTimeText;

    public CallBalanceDialog(FragmentActivity context, BalanceEnum type, StatusListener call) {
        super(context);
        this.balanceType = type;
        this.callback = call;
        // Fields are assigned before initData() so they are already in place when it runs.
        initData();
    }

    public CallBalanceDialog(FragmentActivity context, BalanceEnum type, String free, StatusListener call) {
        super(context);
        this.balanceType = type;
        this.freeTimeText = free;
        this.secondCallback = call;
        initData();
    }

    @Override
    public int getLayoutId() {
        // A null type, or any value reaching default, falls back to the same no-free layout that
        // both paid cases use.
        if (balanceType != null) {
            switch (balanceType) {
                case FREE_WILL_USE_OUT:
                    return R.layout.call_dialog_free_left_1_minutes;
                case PAY_BEGIN_AT_LEAST_THAN_5:
                case PAY_ING_NO_MORE_THAN_2:
                    return R.layout.call_dialog_no_free_left_minutes;
                default:
                    break;
            }
        }
        return R.layout.call_dialog_no_free_left_minutes;
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Width is 70% of the screen, truncated, so 1080 gives 756; height wraps the content.
        return new int[]{(int) (screenWidth * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onBindView(View contentView) {
        super.onBindView(contentView);
        // Close only dismisses by default; the PAY_BEGIN_AT_LEAST_THAN_5 branch below replaces
        // this listener.
        ImageView close = contentView.findViewById(R.id.close);
        close.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                CallBalanceDialog.this.dismiss();
            }
        });
        if (balanceType == BalanceEnum.FREE_WILL_USE_OUT) {
            TextView personalTextView = contentView.findViewById(R.id.call_free_voc_minitues_money);
            personalTextView.setText(getContext().getString(R.string.call_free_voc_minitues_money, freeTimeText, AppConfig.getVisitorMode()));

            TextView onlyUseFreeView = contentView.findViewById(R.id.only_use_free);
            TextView canUseMoneyView = contentView.findViewById(R.id.can_use_money);
            onlyUseFreeView.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    CallBalanceDialog.this.dismiss();
                    // Dismiss runs first, then the choice is reported: 0 for keeping to free time,
                    // 1 for going on with paid time.
                    secondCallback.onStatusChanged(0);
                }
            });
            canUseMoneyView.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    CallBalanceDialog.this.dismiss();
                    secondCallback.onStatusChanged(1);
                }
            });
        } else {
            TextView info = contentView.findViewById(R.id.call_recharge_content);
            TextView recharge = contentView.findViewById(R.id.recharge);
            recharge.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    // With no callback the click does nothing and the dialog stays open.
                    if (callback != null) {
                        CallBalanceDialog.this.dismiss();
                        callback.onStatusChanged(1);
                    }
                }
            });
            if (balanceType == BalanceEnum.PAY_BEGIN_AT_LEAST_THAN_5) {
                // This replacement makes closing report 0. CallDialogs makes this dialog
                // non-cancelable, so close and recharge are its only exits.
                close.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    protected void onDebouncedClick(View v) {
                        CallBalanceDialog.this.dismiss();
                        callback.onStatusChanged(0);
                    }
                });

                info.setText(R.string.call_connect_will_fail_at_least);
            } else if (balanceType == BalanceEnum.PAY_ING_NO_MORE_THAN_2) {
                info.setText(R.string.call_connect_will_fail);
            }
        }
    }
}
