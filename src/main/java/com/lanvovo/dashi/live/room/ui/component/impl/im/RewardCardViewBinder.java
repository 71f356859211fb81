/*
 * Binds reward-card chat messages to a layout chosen by video mode, showing a title and a message,
 * and forwards taps on the go view to the listener given at construction along with the item's
 * position and model. Binding first runs the base binder's onBindViewHolder, then fills in the
 * card's own views.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMRewardCardModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;

/**
 * 打赏卡片
 *
 */

public class RewardCardViewBinder extends BaseViewBinder<IMRewardCardModel, RewardCardViewBinder.RewardCardViewHolder> {


    public interface OnRewardItemClickListener {
        void onRewardItemClick(int position, IMRewardCardModel model);
    }

    /**
     * May be null; the click handler checks it before calling.
     */
    private OnRewardItemClickListener rewardItemClickListener;

    public RewardCardViewBinder(Activity mContext,
                                UserActionListener userActionListener,
                                OnRewardItemClickListener rewardItemClickListener) {
        super(mContext, userActionListener);
        this.rewardItemClickListener = rewardItemClickListener;
    }

    @NonNull
    @Override
    protected RewardCardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is picked from isVideoMode() when the holder is created, so both layouts must
        // define reward_title, reward_text and go_reward.
        View view = inflater.inflate(isVideoMode() ? R.layout.live_room_im_video_item_reward_card : R.layout.live_room_im_item_reward_card, parent, false);
        return new RewardCardViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RewardCardViewHolder holder, @NonNull IMRewardCardModel model) {
        super.onBindViewHolder(holder, model);
        // With no title, the message moves into the title view and the second line is hidden. For
        // example, title "" and msg "Thanks" shows only "Thanks". Otherwise text is made visible
        // again, which matters if this holder hid it on an earlier bind.
        if (TextUtils.isEmpty(model.getTitle())) {
            holder.title.setText(model.getMsg());
            holder.text.setVisibility(View.GONE);
        } else {
            holder.title.setText(model.getTitle());
            holder.text.setText(model.getMsg());
            holder.text.setVisibility(View.VISIBLE);
        }
        holder.go.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (rewardItemClickListener != null) {
                    // Position is read at click time, not at bind time, while the model is the one
                    // captured during this bind.
                    rewardItemClickListener.onRewardItemClick(holder.getAdapterPosition(), model);
                }
            }
        });
        if (isVideoMode()) {
            holder.fanTitle.setVisibility(View.GONE);
            holder.role.setVisibility(View.GONE);
        }
    }

    static class RewardCardViewHolder extends BaseViewBinder.ViewHolder {

        /**
         * These initializers run after the super(itemView) call returns and before the constructor
         * body, in declaration order.
         */
        private TextView title = findView(R.id.reward_title);
        private TextView text = findView(R.id.reward_text);
        private TextView go = findView(R.id.go_reward);

        RewardCardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
