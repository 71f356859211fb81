/*
 * Binds recharge-package rows. Each row shows a coin amount followed by the package's gift
 * description, plus a price button whose currency symbol comes from the model's code. The binder
 * holds one ValueCallback2 supplied at construction. Tapping a row's price button passes that
 * row's IngotModel to it, leaving the purchase handling to the caller.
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
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.CurrencyFormatter;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;

public class IngotRechargeViewBinder extends ItemViewBinder<IngotModel, IngotRechargeViewBinder.IngotRechargeViewHolder> {

    /**
     * May be null. The click handler checks it at tap time, so rows still render without a
     * callback.
     */
    private final ValueCallback2<IngotModel> listener;

    public IngotRechargeViewBinder(ValueCallback2<IngotModel> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected IngotRechargeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new IngotRechargeViewHolder(inflater.inflate(R.layout.pay_ingot_recharge_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull IngotRechargeViewHolder holder, @NonNull IngotModel model) {
        // A new listener is set on every bind. This way a recycled holder reports the model it
        // currently shows, not the one it was first bound with.
        holder.rechargeText.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onValue(model);
                }
            }
        });
        Context context = holder.getContext();
        // 获取赠送元宝文案
        String presentDesc = model.getPresentDesc();
        // 获取元宝数量文案
        String goldString = context.getString(R.string.pay_ingot_value, model.getCoin());
        // The gift text is appended after the coin text. setSpanText then receives the full string
        // together with the gift part, to be coloured with pay_yellow_color.
        String text = goldString.concat(presentDesc);
        TextViewUtils.setSpanText(context, holder.goldValue, text, presentDesc, R.color.pay_yellow_color);
        // base_ingot_money_text takes two arguments in order: the currency symbol looked up from
        // model.getCode(), then the price.
        holder.rechargeText.setText(
                context.getString(R.string.base_ingot_money_text,
                        CurrencyFormatter.getInstance().getSymbolByLanguage(model.getCode()),
                        model.getPrice())
        );
    }

    static class IngotRechargeViewHolder extends RViewHolder {
        TextView goldValue;
        TextView rechargeText;

        /**
         * Both views are looked up once per holder and reused by each bind.
         */
        IngotRechargeViewHolder(View itemView) {
            super(itemView);
            goldValue = itemView.findViewById(R.id.pay_gold_ingot_value);
            rechargeText = itemView.findViewById(R.id.pay_recharge);
        }
    }
}
