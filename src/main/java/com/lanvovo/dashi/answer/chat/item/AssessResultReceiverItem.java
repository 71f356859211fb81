/*
 * Renders one chat message carrying an assess result on the receiving side. onCreateViewHolder
 * inflates the row layout into the nested ViewHolder, which looks up its four views once.
 * onBindViewHolder then fills the title and icon from the message's AssessResultMsg, binds the
 * avatar and wires the look button to the shared chat listener. The protected activity feeds the
 * image loader and avatar binding, and subclasses reuse it.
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
import com.lanvovo.dashi.websocket.model.response.msg.AssessResultMsg;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class AssessResultReceiverItem extends BaseMsgItem<MsgListModel.MsgItem, AssessResultReceiverItem.ViewHolder> {
    protected Activity activity;

    public AssessResultReceiverItem(Activity activity, ChatEventListener l) {
        super(l);
        this.activity = activity;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_chat_assess_result_msg_receiver_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MsgListModel.MsgItem model) {

        // The message must carry an assess result, since a null one would throw at getTitle.
        final AssessResultMsg assessResult = model.getAssessResult();
        holder.assessResultText.setText(assessResult.getTitle());
        // The click handler captures this bind's assessResult, so a recycled row gets a fresh
        // handler with the new ids whenever it is rebound.
        holder.btnLook.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                getListener().onLinkOpen(assessResult.getAssessId(),assessResult.getUid());
            }
        });

        // The bundled drawable is passed as the last argument, alongside the image from the
        // message.
        getImageLoader().load(activity, assessResult.getImage(), holder.icon, R.drawable.answer_chat_assess_result_icon);

        bindAvatar(activity,holder.avatar, model);

    }

    static class ViewHolder extends RViewHolder {

        /**
         * Field initializers run after super(itemView), so findView already works here.
         */
        private ImageView avatar = (ImageView) findView(R.id.avatar);
        private ImageView icon = (ImageView) findView(R.id.iv_icon);
        private TextView assessResultText ;
        private TextView btnLook;

        public ViewHolder(View itemView) {
            super(itemView);
            assessResultText = (TextView) itemView.findViewById(R.id.assess_result_text);
            btnLook = (TextView) itemView.findViewById(R.id.btn_look);
        }
    }
}
