/*
 * Renders a warm tools chat message received from the other side. It inflates the receiver layout
 * and fills in a fixed common title, an effect line built from the tool's name, and the sender's
 * avatar. The whole row is clickable, and a tap hands the tool's type to the chat listener's
 * onImageClick, so the listener decides what opening a tool does. WarmToolsSenderItem reuses this
 * binding with its own layout.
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
import com.lanvovo.dashi.websocket.model.response.msg.WarmToolsMsg;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 暖心工具消息，对方发送
 */
public class WarmToolsItem extends BaseMsgItem<MsgListModel.MsgItem, WarmToolsItem.WarmToolsHolder> {

    /**
     * Used for avatar binding; protected so the sender subclass can reuse it for loadFrame.
     */
    protected Activity activity;

    public WarmToolsItem(Activity activity,  ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected WarmToolsHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new WarmToolsHolder(inflater.inflate(R.layout.answer_chat_warm_tools_msg_receiver_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull WarmToolsHolder holder, @NonNull MsgListModel.MsgItem item) {
        // The handler below captures this message, so each rebind replaces the row's click
        // listener with one for the current item.
        WarmToolsMsg msg = item.getWarmTools();
        holder.nameView.setText(holder.getString(R.string.base_warm_tool_common_title));
        holder.effectView.setText(holder.getString(R.string.base_warm_tool_effect, msg.getName()));
        bindAvatar(activity, holder.avatarView, item);
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                getListener().onImageClick(msg.getType());
            }
        });
    }

    static class WarmToolsHolder extends RViewHolder {
        private TextView nameView;
        private TextView effectView;
        ImageView avatarView;

        public WarmToolsHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tool_name);
            effectView = itemView.findViewById(R.id.tool_effect_tip);
            avatarView = (ImageView)findViewById(R.id.avatar);
        }
    }
}
