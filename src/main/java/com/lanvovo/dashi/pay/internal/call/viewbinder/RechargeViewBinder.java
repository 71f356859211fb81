/*
 * Binds each recharge option to one row that shows its coin amount and minutes, marks the row
 * selected from the model's flag, and passes row clicks to the callback given at construction. The
 * binder only reads the selection flag and never changes it. To move the highlight, the callback's
 * owner must update the models and rebind the rows.
 */
package com.lanvovo.dashi.pay.internal.call.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.call.VocFixListModel;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.util.OnDebouncedClickListener;

public class RechargeViewBinder extends ItemViewBinder<VocFixListModel.ListModel, RechargeViewBinder.ViewHolder> {

    private ValueCallback2<VocFixListModel.ListModel> itemClickListener;

    public RechargeViewBinder(ValueCallback2<VocFixListModel.ListModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View layoutView = inflater.inflate(R.layout.pay_call_recharge_kind_item, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VocFixListModel.ListModel model) {
        holder.ingotView.setText(model.getCoin());
        holder.timeLengthView.setText(model.getMinute());
        // Selection is set on every bind, true or false, so a recycled row never keeps an old
        // highlight.
        holder.itemView.setSelected(model.isSelect());
        holder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                itemClickListener.onValue(model);
            }
        });
    }


    public static class ViewHolder extends RViewHolder {
        /**
         * Both lookups run after super(itemView), so findView can search the row.
         */
        private TextView timeLengthView = findView(R.id.time_length);
        private TextView ingotView = findView(R.id.ingot);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
