/*
 * Shows one chat message that carries a call request result as a row built from the receiver
 * call-result layout. Binding puts the message's text result into the content view, hands avatar
 * loading to the base class with the stored activity, and sets a click handler on the text. That
 * handler asks the chat event listener to show its panel.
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
import com.lanvovo.dashi.websocket.model.response.msg.TextMsg;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 拨打电话请求结果返回 头像左对齐
 */
public class CallResultAdapter extends BaseMsgItem<MsgListModel.MsgItem, CallResultAdapter.CallResultReceiverViewHolder> {
    /**
     * Kept for avatar loading here and read by the sender subclass for its frame image, hence
     * protected.
     */
    protected Activity activity;

    public CallResultAdapter(Activity activity, BaseMsgItem.ChatEventListener mChatEventListener) {
        super(mChatEventListener);
        this.activity = activity;
    }

    @Override
    protected @NonNull
    CallResultReceiverViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CallResultReceiverViewHolder(inflater.inflate(R.layout.answer_chat_callresult_msg_receiver_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CallResultReceiverViewHolder holder, @NonNull MsgListModel.MsgItem model) {
        TextMsg textMsg = model.getTextResult();

        // A missing text result becomes an empty string, so the view is always set and a reused
        // row never keeps an earlier message's text.
        final String content = null!=textMsg ? textMsg.getContent() : "";

        holder.contentView.setText(content);

        bindAvatar(activity, holder.avatarView, model);

        //点击文字 聊天气泡响应
        holder.contentView.setOnClickListener(new SafeClick.LoginGuardClickListener(500) {
            @Override
            public void doClick(View v) {
                // The listener is fetched at click time, not bind time; with no listener, or no
                // text result on the message, the click does nothing.
                BaseMsgItem.ChatEventListener listener = getListener();
                if (null != listener && null != textMsg) {
                    listener.onPanelShow();
                }
            }
        });

    }

    /**
     * The field initializers run after super(itemView) returns, so findView can already look both
     * views up by id from the inflated row.
     */
    static class CallResultReceiverViewHolder extends RViewHolder {
        private final ImageView avatarView = findView(R.id.avatar);
        private final TextView contentView = findView(R.id.content);

        public CallResultReceiverViewHolder(View itemView) {
            super(itemView);
        }
    }
}
