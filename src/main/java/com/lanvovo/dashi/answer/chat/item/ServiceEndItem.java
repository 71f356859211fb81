/*
 * Shows the end-of-service notice and its evaluate button. Binding fills the notice text with the
 * service name. A tap on the button hands the same ServiceEnd object to the chat listener's
 * onServiceEnd.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.ServiceEnd;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 评价
 */
public class ServiceEndItem extends BaseMsgItem<MsgListModel.MsgItem, ServiceEndItem.ServiceEndHolder> {

    public ServiceEndItem(ChatEventListener listener) {
        super(listener);
    }

    @Override
    protected ServiceEndHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ServiceEndHolder(inflater.inflate(R.layout.answer_chat_service_end_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ServiceEndHolder holder, @NonNull MsgListModel.MsgItem item) {
        final ServiceEnd serviceEnd = item.getServiceEnd();
        if (serviceEnd != null) {
            // The service name fills the format argument of the answer_chat_service_end string.
            holder.contentView.setText(holder.getString(R.string.answer_chat_service_end, serviceEnd.getServiceName()));
            holder.evaluateView.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    // The listener is read when the button is tapped rather than at bind time, and
                    // a null listener makes the tap do nothing.
                    final ChatEventListener listener = getListener();
                    if (listener != null) {
                        listener.onServiceEnd(serviceEnd);
                    }
                }
            });
        }
    }

    /**
     * Looks up the notice text and the evaluate button once per inflated row. TeacherCallingItem's
     * holder reads the same two ids.
     */
    static class ServiceEndHolder extends RViewHolder {
        private final TextView contentView;
        private final TextView evaluateView;

        public ServiceEndHolder(View itemView) {
            super(itemView);
            this.contentView = (TextView) getView(R.id.content);
            this.evaluateView = (TextView) getView(R.id.evaluate);
        }
    }
}
