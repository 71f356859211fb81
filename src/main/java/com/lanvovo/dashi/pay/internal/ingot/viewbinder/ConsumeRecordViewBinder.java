/*
 * Draws one consumption record row from a ConsumeRecordModel: the coin amount with its unit text,
 * the pay time as a date-time and the type name. The row layout is inflated once per holder, and
 * the holder finds its three text views at creation. Each bind then only sets text.
 */
package com.lanvovo.dashi.pay.internal.ingot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.model.ConsumeRecordModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

/**
 * 消耗明细
 */
public class ConsumeRecordViewBinder extends ItemViewBinder<ConsumeRecordModel, ConsumeRecordViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.pay_record_consume, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ConsumeRecordModel item) {
        // The coin number is followed by the pay_ingot2 string, so 30 is shown as 30 and then that
        // unit text.
        holder.ingotValue.setText(item.getCoinNum() + holder.getString(R.string.pay_ingot2));
        // The pay time is in seconds. The long cast makes the product long, so 1600000000 becomes
        // 1600000000000 milliseconds instead of overflowing an int.
        holder.ingotTime.setText(TimeFormatter.formatDate("yyyy-MM-dd HH:mm:ss", item.getPayTime() * (long) 1000));
        holder.consumeType.setText(item.getTypeName());
    }

    /**
     * Holds the amount, time and type text views for one row.
     */
    public static class ViewHolder extends RViewHolder {

        TextView ingotValue,
                ingotTime,
                consumeType;

        public ViewHolder(View itemView) {
            super(itemView);
            ingotValue = findViewById(R.id.ingot_value);
            ingotTime = findViewById(R.id.ingot_time);
            consumeType = findViewById(R.id.consume_type);
        }
    }
}
