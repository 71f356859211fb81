/*
 * Draws one recharge record row from a RechargeRecordModel: the coin amount with its unit text and
 * the pay time as a date-time. The holder finds both text views when it is created, so each bind
 * only sets text.
 */
package com.lanvovo.dashi.pay.internal.ingot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.model.RechargeRecordModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

/**
 * 充值明细
 */
public class RechargeRecordViewBinder extends ItemViewBinder<RechargeRecordModel, RechargeRecordViewBinder.RechargeRecordViewHolder> {

    @NonNull
    @Override
    protected RechargeRecordViewBinder.RechargeRecordViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RechargeRecordViewBinder.RechargeRecordViewHolder(inflater.inflate(R.layout.pay_record_recharge, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RechargeRecordViewBinder.RechargeRecordViewHolder holder, @NonNull RechargeRecordModel item) {
        // The coin number is followed by the pay_ingot2 string, so 50 is shown as 50 and then that
        // unit text.
        holder.ingotValue.setText(item.getCoinNum() + holder.getString(R.string.pay_ingot2));
        // The pay time is in seconds. The long cast keeps the product long, so 1600000000 becomes
        // 1600000000000 milliseconds before formatting.
        holder.ingotTime.setText(TimeFormatter.formatDate("yyyy-MM-dd HH:mm:ss", item.getPayTime() * (long) 1000));
    }

    /**
     * Holds the amount and time text views for one row.
     */
    static class RechargeRecordViewHolder extends RViewHolder {

        TextView ingotValue,
                ingotTime;

        RechargeRecordViewHolder(View itemView) {
            super(itemView);
            ingotValue = findViewById(R.id.ingot_value);
            ingotTime = findViewById(R.id.ingot_time);
        }
    }
}
