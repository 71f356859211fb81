/*
 * Binds a reward ranking entry to a compact bar item that shows only the avatar. The first three
 * layout positions also get a gold, silver or copper badge over the avatar. The list framework
 * inflates each row through onCreateViewHolder and fills it through onBindViewHolder.
 */
package com.lanvovo.dashi.live.room.reward.viewbinder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

import mmc.image.ImageLoader2;

/**
 * 打赏排行榜-数据视图绑定器
 *
 */
public class RewardRankingBarItemViewBinder extends ItemViewBinder<IMRewardListModel.RewardRankingModel, RewardRankingBarItemViewBinder.ViewHolder> {
    private final Activity activity;
    /**
     * Indexed by layout position 0 to 2, so this order gives first place gold, second silver and
     * third copper.
     */
    private int[] rankIcons = new int[]{R.drawable.live_room_reward_ranking_gold,R.drawable.live_room_reward_ranking_silver,R.drawable.live_room_reward_ranking_copper};

    public RewardRankingBarItemViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.live_room_reward_ranking_bar_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMRewardListModel.RewardRankingModel item) {

        // The check keeps the rankIcons index within 0 to 2; for example, position 4 hides the
        // badge. Hiding it in the else branch stops a reused holder from keeping a badge set for
        // an earlier item.
        if(holder.getLayoutPosition()<3){
            holder.avatarWear.setVisibility(View.VISIBLE);
            holder.avatarWear.setImageResource(rankIcons[holder.getLayoutPosition()]);
        }else{
            holder.avatarWear.setVisibility(View.GONE);
        }

        ImageLoader2.getInstance().display(activity, item.getAvatar(), holder.avatar, -1);

    }

    /**
     * Non-static inner holder that looks up the avatar and badge views once for each inflated row.
     */
    public class ViewHolder extends RViewHolder {
        ImageView avatar, avatarWear;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            avatarWear = itemView.findViewById(R.id.avatar_wear);
        }

    }
}
