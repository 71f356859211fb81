/*
 * Binds a plain reward chat item. It reuses the two reward layouts that RewardCoinViewBinder also
 * uses and picks between them by the video-live flag at creation. On bind it writes the sender's
 * nickname with a space and the reward-tip string, passes the reward to RewardAmountView, and sets
 * the notice icon. As in the coin binder, dashi mode decides the notice icon before video live
 * does.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardAmountView;
import com.lanvovo.dashi.livestream.model.IMUserRewardModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 描述：打赏
 */
public class RewardViewBinder extends ItemViewBinder<IMUserRewardModel, RewardViewBinder.ViewHolder> {

    private Activity activity;

    public RewardViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The choice is made once per holder, so the flag at creation time fixes the layout.
        View view = inflater.inflate(LiveRoomManager.getInstance().isVideoLive() ? R.layout.live_room_im_video_item_reward : R.layout.live_room_im_item_reward, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMUserRewardModel item) {
        // The tip's placeholder gets no gift name here, unlike the coin binder, so the amount is
        // shown only by amountView.
        holder.userContent.setText(item.getSendUser().getNickname().concat(" ").concat(activity.getString(R.string.live_room_reward_teacher_tip, "")));
        // The cast narrows the reward to an int before display; if the reward is a floating value
        // such as 9.9, the shown amount is 9.
        holder.amountView.setAmount((int) item.getReward(), false);
        // There are three outcomes: the dashi icon in dashi mode, otherwise the video icon for
        // video live, otherwise the normal icon.
        holder.noticeIcon.setImageResource(AppConfig.ConfigHolder.getInstance().isDashiMode()
                ? R.drawable.live_dashi_room_info_anouce_icon
                :  LiveRoomManager.getInstance().isVideoLive()? R.drawable.live_room_info_anouce_video_icon : R.drawable.live_room_info_anouce_icon);
    }


    public static class ViewHolder extends RViewHolder {
        TextView userContent;
        RewardAmountView amountView;
        ImageView noticeIcon;
        public ViewHolder(View view) {
            super(view);
            userContent = (TextView) view.findViewById(R.id.user_content);
            // Both reward layouts must hold a RewardAmountView with this id, or this cast fails
            // when the holder is created.
            amountView = (RewardAmountView) view.findViewById(R.id.amount_view);
            noticeIcon = view.findViewById(R.id.iv_notice);
        }
    }
}
