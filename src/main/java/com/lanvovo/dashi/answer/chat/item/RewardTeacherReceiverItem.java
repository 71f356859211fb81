/*
 * Renders a received reward message: the sender's avatar, the reward amount in coins or yuan
 * depending on the app's configured mode, and a description that names the room user given at
 * construction. The holder caches the avatar, amount and description views, and binding only fills
 * them from the chat entry.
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
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class RewardTeacherReceiverItem extends BaseMsgItem<MsgListModel.MsgItem, RewardTeacherReceiverItem.RewardViewHolder> {

    protected Activity activity;
    private RoomUserModel roomUser;

    public RewardTeacherReceiverItem(Activity activity, RoomUserModel roomUser, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
        this.roomUser = roomUser;
    }

    @NonNull
    @Override
    protected RewardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RewardViewHolder(inflater.inflate(R.layout.answer_chat_reward_teacher_receiver_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RewardViewHolder holder, @NonNull MsgListModel.MsgItem entity) {
        bindAvatar(activity, holder.avatarView, entity);

        String amount;
        // A nested reward object takes priority over the flat amount field on the entry.
        if (entity.getReward() != null) {
            amount = entity.getReward().getAmount();
        } else {
            amount = entity.getRewardAmount();
        }
        // Coin mode is read on every bind, so a change of mode shows up the next time a row is
        // bound; the amount string is inserted as is in either format.
        if (AppConfig.ConfigHolder.getInstance().isCoinMode()) {
            holder.moneyView.setText(holder.getString(R.string.answer_ask_reward_coin, amount));
        } else {
            holder.moneyView.setText(holder.getString(R.string.answer_ask_reward_yuan, amount));
        }
        // Without a room user the description is not set here, so the view keeps whatever text it
        // already had.
        if (roomUser != null) {
            String nickname = roomUser.getNickname();
            holder.descView.setText(holder.getString(R.string.answer_ask_reward_desc, nickname));
        }

    }

    static class RewardViewHolder extends RViewHolder {
        /**
         * Assigned in field initializers, which run after super(itemView), so each lookup happens
         * once per holder and not on every bind.
         */
        private final ImageView avatarView = findViewById(R.id.avatar);
        private final TextView moneyView = findViewById(R.id.money);
        private final TextView descView = findViewById(R.id.desc);

        public RewardViewHolder(View itemView) {
            super(itemView);
        }

    }
}
