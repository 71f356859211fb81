/*
 * Renders the row shown after a consultation ends, with two buttons that report the user's choice
 * to the shared ChatEventListener. Binding attaches a login-guarded click handler to each button,
 * and each handler passes the bound model. The continue button calls onConsultFinished and the
 * finish button calls onConsultFinish.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.FinishConsultModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 当前次咨询结束后的选择按钮，结束本次咨询 或者 开启下次咨询
 *
 */

public class FinishConsultViewBinder extends BaseMsgItem<FinishConsultModel, FinishConsultViewBinder.ViewHolder> {

    public FinishConsultViewBinder(ChatEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_chat_finish_consult_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final FinishConsultModel model) {
        // Read once at bind time and captured by both handlers, so a listener set after binding is
        // not seen until the row is rebound.
        final ChatEventListener listener = getListener();
        holder.continueConsultView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // Without a listener, a click is silently ignored instead of failing.
                if (listener != null) {
                    listener.onConsultFinished(model);
                }
            }
        });
        // Each bind replaces both handlers, so a recycled row always reports its current model.
        holder.finishConsultView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (listener != null) {
                    listener.onConsultFinish(model);
                }
            }
        });
    }

    protected static class ViewHolder extends RViewHolder {
        /**
         * Both buttons are looked up as TextView, so the layout ids must point to TextView or
         * subclass views.
         */
        private final TextView continueConsultView = findViewById(R.id.continue_consult);
        private final TextView finishConsultView = findViewById(R.id.finish_consult);


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
