/*
 * Binds each star price option in a list to a row showing its coin count and star amount, and
 * keeps one selected option across all rows. The selected model lives in a binder field shared by
 * every row. A row click moves the select flag from that model to the clicked one and reports the
 * clicked model to the callback. It then rebinds the whole list, so each row's background follows
 * its model's flag.
 */
package com.lanvovo.dashi.pay.internal.live.star.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.live.star.model.StarGiftPriceModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

public class RechargeStarViewBinder extends ItemViewBinder<StarGiftPriceModel, RechargeStarViewBinder.ViewHolder> {
    /**
     * Receives each clicked model; when it is null, clicks change no flag and trigger no rebind.
     */
    private ValueCallback2<StarGiftPriceModel> selectListener;
    /**
     * The one model whose select flag this binder last set; every row's click handler reads and
     * replaces it, so only one model is flagged at a time.
     */
    private StarGiftPriceModel selectedModel;

    public RechargeStarViewBinder(ValueCallback2<StarGiftPriceModel> callback2) {
        this.selectListener = callback2;
    }

    /**
     * Lets the caller seed the current selection, so the first click clears that model's flag
     * instead of leaving two models flagged; returns this for chaining.
     */
    public RechargeStarViewBinder setSelectedModel(StarGiftPriceModel selectedModel) {
        this.selectedModel = selectedModel;
        return this;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.pay_live_recharge_star_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final StarGiftPriceModel model) {
        holder.ingotValue.setText(String.format("×%s", TimeFormatter.formatCountWan(model.getCoin())));
        holder.moneyValue.setText(holder.getString(R.string.pay_star_plus,
                TimeFormatter.formatCountWan(model.getNumber())));
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (selectListener != null) {
                    // Clearing the previous flag before setting the new one keeps a single flagged
                    // model, even when the same row is clicked twice.
                    if (selectedModel != null) {
                        selectedModel.setSelect(false);
                    }
                    selectedModel = model;
                    selectedModel.setSelect(true);
                    selectListener.onValue(selectedModel);
                    // Rebinds every row, so the previously selected row's background loses its
                    // selected state and the new row's gains it; without this, only rows rebound
                    // later would update.
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
        // The background state is read from the model on every bind, not from the click, so
        // recycled rows always show the model's current flag.
        holder.bg.setSelected(model.isSelect());
    }

    public StarGiftPriceModel getSelectedModel() {
        return selectedModel;
    }

    public static class ViewHolder extends RViewHolder {
        View bg;
        TextView presentIngot;
        TextView ingotValue;
        TextView moneyValue;

        public ViewHolder(View itemView) {
            super(itemView);
            bg = findViewById(R.id.v_bg);
            presentIngot = findViewById(R.id.present_ingot);
            ingotValue = findViewById(R.id.ingot_value);
            moneyValue = findViewById(R.id.money_value);
        }
    }
}
