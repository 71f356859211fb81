/*
 * Binds each PayWayModel to a row with an icon, title, description, radio button and recharge
 * label. Taps go through LoginGuardClickListener to the OnPayWayListener, which also supplies the
 * balance string for rows marked gold_coin. Those rows compare that balance with
 * LoginStore.getUserIngot() and either stay selectable or switch to a recharge prompt. The adapter
 * only stores selectedPosition, so the owner sets it and must rebind rows for the check mark to
 * move.
 */
package com.lanvovo.dashi.pay.internal;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import mmc.image.ImageLoader2;

public class PayWayAdapter extends ItemViewBinder<PayWayModel, PayWayAdapter.PayWayViewHolder> {
    private OnPayWayListener listener;
    /**
     * Defaults to 0, so the first row shows as checked until setSelectedPosition is called.
     */
    private int selectedPosition = 0;
    private ImageLoader2 imageLoader;
    private Activity activity;

    public PayWayAdapter(Activity activity, OnPayWayListener listener) {
        imageLoader = ImageLoader2.getInstance();
        this.listener = listener;
        this.activity = activity;
    }

    public interface OnPayWayListener {

        void onPayWaySelected(int selectedPosition, PayWayModel regionModel);

        String getBalance();

        void onRechargeClick();
    }

    /**
     * Only stores the value; rows show it on their next bind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    @NonNull
    protected PayWayViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.pay_list_way_item, parent, false);
        return new PayWayViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull PayWayAdapter.PayWayViewHolder holder, @NonNull PayWayModel model) {
        if (!TextUtils.isEmpty(model.getIconUrl())) {
            imageLoader.loadUrlImage(getActivity(), model.getIconUrl(), holder.iconView, -1);
        } else {
            imageLoader.getLoader().loadDrawableResId(getActivity(), holder.iconView, R.drawable.pay_coin_gold);
        }

        holder.titleView.setText(model.getName());
        // Set on every bind so a recycled holder drops any recharge listener left from an earlier
        // gold_coin row; the position is read when the tap happens, not at bind time.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (listener != null) {
                    listener.onPayWaySelected(holder.getAdapterPosition(), model);
                }
            }
        });

        if (model.getMark().equals("gold_coin")) {
            updateBalanceView(holder, model.getName());
        } else {
            // Restores the visibilities that a recycled gold_coin row may have changed.
            holder.descView.setText(model.getDescription());
            holder.rechargeView.setVisibility(View.GONE);
            holder.radioButton.setVisibility(View.VISIBLE);
        }

        if (selectedPosition == holder.getAdapterPosition()) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
    }

    /**
     * Replaces the title set in onBindViewHolder with the pay_current_ingot text. Both strings are
     * parsed as doubles, so a non-numeric value throws NumberFormatException, while a null balance
     * counts as 0.0.
     */
    private void updateBalanceView(@NonNull PayWayAdapter.PayWayViewHolder holder, String name) {
        String needMoney = LoginStore.getUserIngot();

        String balance = listener.getBalance();
        Double balanceValue = balance != null ? Double.valueOf(balance) : 0.0;

        // True when the getUserIngot amount is at least the balance. With getUserIngot "10" and
        // balance "5", 10 - 5 = 5 is not below 0, so isEnough is true; with "3" and "5" it is
        // false.
        boolean isEnough = !(Double.parseDouble(needMoney) - balanceValue < 0);
        // A zero balance leaves descView empty.
        if (balanceValue != 0) {
            holder.descView.setText(name + ":" + balance);
        } else {
            holder.descView.setText("");
        }

        TextViewUtils.highlightText(getActivity(), holder.titleView, getActivity().getString(R.string.pay_current_ingot, needMoney),
                needMoney, isEnough ? R.color.base_orange : R.color.base_txt_color_red);

        // 余额是否足够
        if (isEnough) {
            holder.rechargeView.setVisibility(View.GONE);
            holder.radioButton.setVisibility(View.VISIBLE);
        } else {
            holder.rechargeView.setVisibility(View.VISIBLE);
            // Replaces the selection listener from onBindViewHolder, so tapping this row calls
            // onRechargeClick instead of onPayWaySelected.
            holder.itemView.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View view) {
                    if (listener != null) {
                        listener.onRechargeClick();
                    }
                }
            });
            holder.radioButton.setVisibility(View.GONE);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Looks up the five child views of pay_list_way_item once, when the holder is created.
     */
    static class PayWayViewHolder extends RViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private TextView descView;
        private RadioButton radioButton;
        private TextView rechargeView;

        PayWayViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            iconView = (ImageView) findView(R.id.pay_img);
            titleView = (TextView) findView(R.id.pay_title);
            descView = (TextView) findView(R.id.pay_desc);
            radioButton = (RadioButton) findView(R.id.pay_radio);
            rechargeView = (TextView) findView(R.id.pay_recharge);
        }
    }
}
