/*
 * Binds a coin-reward chat item. The text is the sender's nickname, a space and the reward-tip
 * string filled with the item's description, and the tip part is colored white. The item icon is
 * loaded through ImageLoader2 with a round avatar placeholder. A count label appears only for
 * counts above one. The notice icon depends on dashi mode and then on video live. The layout,
 * video or normal, is chosen when the holder is created, not when it is bound.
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
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import mmc.image.ImageLoader2;

/**
 * 描述：满币打赏
 */

public class RewardCoinViewBinder extends ItemViewBinder<IMUserRewardCoinModel, RewardCoinViewBinder.ViewHolder> {

    /**
     * Singleton fetched once in the constructor and reused for every bind.
     */
    private ImageLoader2 imageLoader;
    private Activity activity;

    public RewardCoinViewBinder(Activity activity) {
        this.activity = activity;
        imageLoader = ImageLoader2.getInstance();
    }

    @NonNull
    @Override
    protected RewardCoinViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The video-live flag is read only at creation, so a holder built under one flag keeps
        // that layout even if the flag changes later.
        View view = inflater.inflate(LiveRoomManager.getInstance().isVideoLive() ? R.layout.live_room_im_video_item_reward : R.layout.live_room_im_item_reward, parent, false);
        return new RewardCoinViewBinder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RewardCoinViewBinder.ViewHolder holder, @NonNull IMUserRewardCoinModel item) {
        // An empty description is replaced with "", so the template still formats when the item
        // has no description.
        String coinString = holder.getString(R.string.live_room_reward_teacher_tip, NumberFormatUtils.defaultIfEmpty(item.getDescription(), ""));
        String content = item.getSendUser().getNickname().concat(" ").concat(coinString);
        TextViewUtils.setSpanText(holder.getContext(), holder.userContent, content, coinString, R.color.oms_mmc_white);
        imageLoader.displayImage(activity, item.getIcon(), holder.bag, R.drawable.base_avatar_round);
        // A count of 3 shows the "more click" string with 3; for 1 or less the label is set to
        // GONE, which also hides a label left visible by a recycled holder.
        if(item.getCount() > 1){
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(activity.getString(R.string.live_room_reward_more_click, item.getCount()));
        }else {
            holder.count.setVisibility(View.GONE);
        }
        // Dashi mode takes precedence: the video icon is used only when not in dashi mode and the
        // room is a video live.
        holder.noticeIcon.setImageResource(AppConfig.ConfigHolder.getInstance().isDashiMode()
                ? R.drawable.live_dashi_room_info_anouce_icon
                :  LiveRoomManager.getInstance().isVideoLive()? R.drawable.live_room_info_anouce_video_icon : R.drawable.live_room_info_anouce_icon);
    }


    public static class ViewHolder extends RViewHolder {
        private TextView userContent;
        private TextView count;
        private ImageView bag;
        private ImageView noticeIcon;

        public ViewHolder(View view) {
            super(view);
            userContent = (TextView) view.findViewById(R.id.user_content);
            bag = (ImageView) view.findViewById(R.id.bag);
            count = (TextView) view.findViewById(R.id.count);
            noticeIcon = view.findViewById(R.id.iv_notice);
        }


    }

}
