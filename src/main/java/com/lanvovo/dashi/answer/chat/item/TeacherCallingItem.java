/*
 * Shows a teacher-calling notice in the same layout as the service-end card and relabels its
 * button as a call reminder. Binding sets the notice text from the message. A tap asks the chat
 * listener to refresh and records an analytics event.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.TeacherCalling;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 老师通话提醒消息
 */
public class TeacherCallingItem extends BaseMsgItem<MsgListModel.MsgItem, TeacherCallingItem.TeacherCallingHolder> {

    public TeacherCallingItem(ChatEventListener listener) {
        super(listener);
    }

    @Override
    protected TeacherCallingHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Reuses answer_chat_service_end_item, so this holder expects the content and evaluate ids
        // defined in that layout.
        return new TeacherCallingHolder(inflater.inflate(R.layout.answer_chat_service_end_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TeacherCallingHolder holder, @NonNull MsgListModel.MsgItem item) {
        TeacherCalling teacherCalling = item.getTeacherCalling();
        if (teacherCalling != null) {
            holder.contentView.setText(teacherCalling.getContent());
            // Each bind replaces the button's label with the reminder text instead of the layout's
            // default.
            holder.evaluateView.setText(R.string.answer_chat_couldcall_tip);
            holder.evaluateView.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    final ChatEventListener listener = getListener();
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    // The event is logged on every tap, even when no listener is set.
                    StatisticsHelper.onEvent("chat_room_remind_me", "咨询室_结束后提醒我");
                }
            });
        }
    }

    /**
     * Does the same view lookups as ServiceEndItem's holder, once per inflated row.
     */
    static class TeacherCallingHolder extends RViewHolder {
        private final TextView contentView;
        private final TextView evaluateView;

        public TeacherCallingHolder(View itemView) {
            super(itemView);
            this.contentView = (TextView) getView(R.id.content);
            this.evaluateView = (TextView) getView(R.id.evaluate);
        }
    }
}
