/*
 * Binds a static chat tip for a successful server-side purchase: each holder inflates the fixed
 * layout and binding leaves every view as inflated.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.PayServerSuccessTipModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 推送服务端后台购买成功提示
 */
public class PayServerSuccessTipViewBinder extends BaseMsgItem<PayServerSuccessTipModel, PayServerSuccessTipViewBinder.ViewHolder> {

    public PayServerSuccessTipViewBinder(ChatEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_chat_consult_pay_success_item, parent, false));
    }

    /**
     * Left empty, so nothing from the model is written to the view.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PayServerSuccessTipModel item) {
    }

    /**
     * Adds nothing to RViewHolder; it only gives the binder its own holder type.
     */
    protected static class ViewHolder extends RViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

}
