/*
 * Binds each payment-way model to one row of a list. It inflates the row, shows the model's name,
 * picks the row's background from the model's mark, and passes row clicks to the callback given at
 * construction. The binder keeps that one callback for its whole life, and each click hands it the
 * model bound to the tapped row.
 */
package com.lanvovo.dashi.pay.internal.call.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.PayWayModel;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.util.OnDebouncedClickListener;

public class PayWayViewBinder extends ItemViewBinder<PayWayModel, PayWayViewBinder.ViewHolder> {

    /**
     * Receives the bound PayWayModel on each row click; it is set once, in the constructor.
     */
    private ValueCallback2<PayWayModel> itemClickListener;

    public PayWayViewBinder(ValueCallback2<PayWayModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View layoutView = inflater.inflate(R.layout.pay_call_recharge_way_item, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PayWayModel model) {
        // The WeChat and Alipay marks get their own background. Any other mark shows its name with
        // no background, so nothing stays behind from a recycled row.
        if (model.getMark().equals("wechat_app") || model.getMark().equals("wechat_h5")) {
            holder.payWayView.setText(model.getName());
            holder.payWayView.setBackgroundResource(R.drawable.pay_call_pay_wechat);
        } else if (model.getMark().equals("alipay_app") || model.getMark().equals("alipay_wap")) {
            holder.payWayView.setText(model.getName());
            holder.payWayView.setBackgroundResource(R.drawable.pay_call_pay_ali);
        } else {
            holder.payWayView.setText(model.getName());
            holder.payWayView.setBackgroundResource(0);
        }
        // A new listener is set on every bind and replaces the old one, so a recycled row reports
        // the model it shows now, not one it showed before.
        holder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                itemClickListener.onValue(model);
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so findView already has the row to
         * search.
         */
        private TextView payWayView = findView(R.id.pay_way);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
