/*
 * Binds each ingot recharge option to a list row. The row shows its coin amount, a price prefixed
 * with the currency symbol for the model's code, and an optional bonus line. A binder field holds
 * the last clicked model. A click clears that model's select flag, sets the clicked model's flag
 * and hands it to the callback. onBindViewHolder reads no select flag, so the selection reaches
 * other code only through the callback and the models' flags.
 */
package com.lanvovo.dashi.pay.internal.live.viewbinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.ui.price.PriceTextHelper;
import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.CurrencyFormatter;

public class RechargeIngotViewBinder extends ItemViewBinder<IngotModel, RechargeIngotViewBinder.ViewHolder> {
    /**
     * When this is null, clicks neither move the select flag nor report anything.
     */
    private ValueCallback2<IngotModel> selectListener;
    /**
     * Starts null, so the first click has no earlier flag to clear.
     */
    private IngotModel selectedModel;

    public RechargeIngotViewBinder(ValueCallback2<IngotModel> selectListener) {
        this.selectListener = selectListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.pay_live_recharge_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final IngotModel model) {
        holder.ingotValue.setText(model.getCoin());

        Context context = holder.getContext();
        PriceTextHelper.setPriceText(false,
                model.getPrice(),
                holder.moneyValue);
        // The format string gets two arguments in order: first the symbol looked up from the
        // model's currency code, then the raw price string.
        holder.moneyValue.setText(context.getString(R.string.base_ingot_money_text,
                CurrencyFormatter.getInstance().getSymbolByLanguage(model.getCode()),
                model.getPrice()));

        String presentCoin = model.getPresentCoin();
        // The bonus line is shown only for a non-empty string that parses to a non-zero number:
        // "50" shows it, while "0" or "0.00" hides it. A non-numeric string makes Double.valueOf
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(presentCoin) && Double.valueOf(presentCoin) != 0) {
            holder.presentIngot.setVisibility(View.VISIBLE);
            holder.presentIngot.setText(context.getString(R.string.pay_live_recharge_present, presentCoin));
        } else {
            // GONE collapses the space. It also resets a recycled row that last showed a bonus.
            holder.presentIngot.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (selectListener != null) {
                    // Unflagging the previous model first keeps at most one flagged model among
                    // those clicked through this binder.
                    if (selectedModel != null) {
                        selectedModel.setSelect(false);
                    }
                    selectedModel = model;
                    selectedModel.setSelect(true);
                    selectListener.onValue(selectedModel);
                }
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        TextView presentIngot;
        TextView ingotValue;
        TextView moneyValue;

        public ViewHolder(View itemView) {
            super(itemView);
            presentIngot = findViewById(R.id.present_ingot);
            ingotValue = findViewById(R.id.ingot_value);
            this.moneyValue = findViewById(R.id.money_value);
        }
    }
}
