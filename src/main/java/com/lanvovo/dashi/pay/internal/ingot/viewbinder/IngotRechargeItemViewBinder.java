/*
 * Draws one recharge option tile. Each bind shows the model's minutes and coin text with a small
 * ingot icon to the left of the coin, and picks a selected or plain background from isSelect. It
 * also sets a click listener that passes the model to the callback given in the constructor.
 * Selection lives in the model and the background is set only while binding, so a changed
 * selection appears only after the row is bound again.
 */
package com.lanvovo.dashi.pay.internal.ingot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ViewUtils;

/**
 * Description:元宝充值ItemViewBinder
 */

public class IngotRechargeItemViewBinder extends ItemViewBinder<IngotModel, IngotRechargeItemViewBinder.IngotRechargeItemViewHolder> {
    /**
     * Receives the tapped model. It may be null, and then taps do nothing.
     */
    private final ValueCallback2<IngotModel> listener;

    public IngotRechargeItemViewBinder(ValueCallback2<IngotModel> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected IngotRechargeItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new IngotRechargeItemViewHolder(inflater.inflate(R.layout.pay_tzingot_recharge_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull IngotRechargeItemViewHolder holder, @NonNull IngotModel model) {
        // A new listener is set on each bind, so a recycled row reports the model bound now, not
        // an earlier one. LoginGuardClickListener calls doClick to carry out the tap.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onValue(model);
                }
            }
        });
        holder.minute.setText(model.getMinute());
        holder.goldValue.setText(model.getCoin());
        // The icon is set again on every bind, together with the coin text.
        ViewUtils.setLeftResDrawable(holder.goldValue, R.drawable.pay_recharge_gold_ingot_small);
        // Both branches set a background, so a recycled row never keeps the selected look of an
        // earlier item.
        if (model.isSelect()) {
            holder.itemView.setBackgroundResource(R.drawable.pay_ingot_selected_bg);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.base_cornes5_empty_gray);
        }
    }

    /**
     * Finds the coin and minute text views once, when the holder is created.
     */
    static class IngotRechargeItemViewHolder extends RViewHolder {

        TextView goldValue;
        TextView minute;

        IngotRechargeItemViewHolder(View itemView) {
            super(itemView);
            goldValue = itemView.findViewById(R.id.pay_gold_ingot_value);
            minute = itemView.findViewById(R.id.minute);
        }
    }
}
