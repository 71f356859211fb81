/*
 * Binds an assess-tools card from a message: it inflates the receiver layout and fills title,
 * description and count from the message's AssessToolsMsg. It binds the sender's avatar through
 * the base helper and forwards a tap on the card to the listener's onVoiceState with the assess id
 * and finish flag. SenderAssessToolsItem reuses this binding with another layout.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.AssessToolsMsg;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ReceiverAssessToolsItem extends BaseMsgItem<MsgListModel.MsgItem, ReceiverAssessToolsItem.AssessToolsViewHolder> {
    /**
     * Protected so the sender subclass can pass it to loadFrame.
     */
    protected Activity activity;

    public ReceiverAssessToolsItem(Activity activity, BaseMsgItem.ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected AssessToolsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AssessToolsViewHolder(inflater.inflate(R.layout.answer_chat_assess_tools_msg_receiver_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull AssessToolsViewHolder holder, @NonNull final MsgListModel.MsgItem item) {
        // Dereferenced with no null check, so this binder must only receive items that carry an
        // assess-tools payload.
        final AssessToolsMsg assessTools = item.getAssessTools();
        holder.title.setText(assessTools.getTitle());
        holder.content.setText(assessTools.getContent());
        // The count is inserted into the answer_chat_assess_num format string.
        holder.num.setText(holder.getString(R.string.answer_chat_assess_num, assessTools.getNum()));
        bindAvatar(activity, holder.avatar, item);
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The listener is not null-checked here, so this binder needs a non-null listener;
                // the assess fields are read from the payload captured at bind time.
                getListener().onVoiceState(assessTools.getAssessId(), assessTools.isFinish());
            }
        });
    }

    /**
     * Looks up views by id once, so any layout passed in must contain avatar, assess_title,
     * assess_describe and assess_num.
     */
    static class AssessToolsViewHolder extends RViewHolder {
        private TextView title, content, num;
        ImageView avatar;

        public AssessToolsViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) findView(R.id.avatar);
            title = itemView.findViewById(R.id.assess_title);
            content = itemView.findViewById(R.id.assess_describe);
            num = itemView.findViewById(R.id.assess_num);
        }
    }
}
