/*
 * Binds ingot recharge options into list rows. Each row shows the coin amount followed by a
 * highlighted bonus description, and a button labelled with a currency symbol and price. Tapping
 * the button logs a tracking event and passes the bound item to the callback given at
 * construction.
 */
package com.lanvovo.dashi.pay.internal.ingot.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotModel;
import com.talvavan.lingjidashi.base.lib.common.EventTracker;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.listener.callback.ItemClickCallback;
import com.talvavan.lingjidashi.base.lib.utils.CurrencyFormatter;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;

public class IngotRechargeItemBinder extends BaseItemBinder<IngotModel, IngotRechargeItemBinder.IngotRechargeViewHolder> {
    /**
     * May be null; clicks then only log the tracking event.
     */
    private final ItemClickCallback<IngotModel> callback;

    public IngotRechargeItemBinder(ItemClickCallback<IngotModel> callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    protected IngotRechargeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false returns the row view unattached, leaving attachment to the list.
        return new IngotRechargeViewHolder(inflater.inflate(R.layout.pay_ingot_recharge_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull IngotRechargeViewHolder holder, @NonNull IngotModel item) {
        // A new listener is set on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.rechargeButton.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                EventTracker.onEvent("my_topup_money","元宝充值_充值金额点击");
                if (callback != null) {
                    callback.onClick(item);
                }
            }
        });
        Context context = holder.getContext();
        String presentDesc = item.getPresentDesc();
        // The bonus text is appended after the formatted coin string so it can be found and
        // coloured below; presentDesc must be non-null, since concat throws NullPointerException
        // on null.
        String ingotText = context.getString(R.string.pay_ingot_value, item.getCoin()).concat(presentDesc);
        // Highlight the bonus description inside the ingot text
        TextViewUtils.setSpanText(context, holder.ingotValue, ingotText, presentDesc, R.color.pay_yellow_color);
        // The currency symbol is chosen from the item's code and formatted together with the price
        // into one label.
        holder.rechargeButton.setText(context.getString(R.string.base_ingot_money_text, CurrencyFormatter.getInstance().getSymbolByLanguage(item.getCode()), item.getPrice()));
    }


    /**
     * Views are looked up once when the row is created and reused on each bind.
     */
    static class IngotRechargeViewHolder extends RViewHolder {
        TextView ingotValue;
        TextView rechargeButton;

        IngotRechargeViewHolder(View itemView) {
            super(itemView);
            ingotValue = itemView.findViewById(R.id.pay_gold_ingot_value);
            rechargeButton = itemView.findViewById(R.id.pay_recharge);
        }
    }
}
