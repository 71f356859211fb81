/*
 * Draws the fixed header of the ingot recharge list by inflating pay_ingot_recharge_head. Binding
 * sets nothing, so the header always looks as inflated, whatever the IngotRechargeHeadModel holds.
 */
package com.lanvovo.dashi.pay.internal.ingot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotRechargeHeadModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Description:元宝充值头部
 */

public class IngotRechargeHeadViewBinder extends ItemViewBinder<IngotRechargeHeadModel, IngotRechargeHeadViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.pay_ingot_recharge_head, parent, false));
    }

    /**
     * Left empty because the header takes no data from its model.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IngotRechargeHeadModel item) {

    }

    /**
     * Keeps no view references, since nothing in the header is bound.
     */
    public static class ViewHolder extends RViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
