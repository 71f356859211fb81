/*
 * Binds a reward ranking entry to a full list row: a rank medal or number, the avatar with an
 * optional frame, the nickname, highlighted points, a sex icon and a level badge. The logged-in
 * user's own row shows a fixed avatar, and tapping it opens the avatar edit flow. Tapping any
 * other row passes the item to the callback given at construction. Secret rows hide the frame, sex
 * and level after the earlier steps have set them.
 */
package com.lanvovo.dashi.live.room.reward.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;

import mmc.image.ImageLoader2;

/**
 * 打赏排行榜-数据视图绑定器
 *
 */
public class RewardRankingViewBinder extends ItemViewBinder<IMRewardListModel.RewardRankingModel, RewardRankingViewBinder.ViewHolder> {
    private FragmentActivity activity;
    /**
     * 当前登录用户ID
     */
    private String currentUserId;
    /**
     * 点击的回调
     */
    private ValueCallback2<IMRewardListModel.RewardRankingModel> callback;
    /**
     * Indexed by layout position 0 to 2, so these icons mark first, second and third place.
     */
    int[] rankIcons = new int[]{R.drawable.live_room_ranking_list_no1, R.drawable.live_room_ranking_list_no2, R.drawable.live_room_ranking_list_no3};
    private LoginService loginService;

    public RewardRankingViewBinder(FragmentActivity activity, ValueCallback2<IMRewardListModel.RewardRankingModel> callback) {
        this.activity = activity;
        this.callback = callback;
        // The user ID is read only once, here. isMe compares against the ID that was current when
        // this binder was built.
        currentUserId = LoginStore.getUid();
        // Resolved through the router path; the click handler checks it for null before using it.
        loginService = (LoginService) NavigationHelper.navigate("/logins/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.live_room_reward_ranking_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMRewardListModel.RewardRankingModel item) {

        // The top three positions show a medal icon. Later positions hide the icon and show a
        // 1-based number instead, so position 5 shows "6". rankingText is set only in the else
        // branch.
        if (holder.getLayoutPosition() < 3) {
            holder.rankingIv.setVisibility(View.VISIBLE);
            holder.rankingIv.setImageResource(rankIcons[holder.getLayoutPosition()]);
        } else {
            holder.rankingIv.setVisibility(View.GONE);
            holder.rankingText.setText(String.valueOf(holder.getLayoutPosition() + 1));
        }

        // Both conditions are needed: a match on the stored ID counts only while logged in. equals
        // is called on the item's ID, so that ID must be non-null whenever the user is logged in.
        boolean isMe = LoginStore.isLogin() && item.getUserId().equals(currentUserId);

        // The own row uses a fixed "me" drawable instead of loading the item's avatar URL.
        if (isMe) {
            holder.avatar.setImageResource(R.drawable.base_avatar_round_me);
        } else {
            ImageLoader2.getInstance().display(activity, item.getAvatar(), holder.avatar, -1);
        }

        //头像挂件
        if (TextUtils.isEmpty(item.getFrameImage())) {
            // Without a frame, the avatar draws its own 2dp stroke. With a frame, the stroke is
            // set to 0 and the frame image is shown around the avatar instead.
            holder.userAvatarWear.setVisibility(View.GONE);
            holder.avatar.setStrokeWidth(DensityUtils.dip2px(holder.getContext(), 2.0f));
        } else {
            holder.avatar.setStrokeWidth(0);
            holder.userAvatarWear.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(activity, item.getFrameImage(), holder.userAvatarWear, 0);
        }

        holder.name.setText(item.getNickname());

        // The points string is inserted into the formatted string resource, and then that same
        // substring is highlighted in base_orange within the result.
        String integralStr = item.getIntegral();
        String content = activity.getString(R.string.live_room_reward_ranking_integral, integralStr);
        TextViewUtils.setHighlightText(activity, holder.integral, content, integralStr, R.color.base_orange);

        // Only male and female values show an icon; any other sex value hides it, so a reused row
        // does not keep an old icon.
        if (User.isMale(item.getSex())) {
            holder.sex.setVisibility(View.VISIBLE);
            holder.sex.setImageResource(R.drawable.live_room_user_sex_male);
        } else if (User.isFemale(item.getSex())) {
            holder.sex.setVisibility(View.VISIBLE);
            holder.sex.setImageResource(R.drawable.live_room_user_sex_female);
        } else {
            holder.sex.setVisibility(View.GONE);
        }

        // This block runs after the frame and sex logic and overrides their visibility. A secret
        // row hides frame, sex and level. Otherwise the frame is shown only when there is a
        // frame image.
        if (item.isSecret()) {
            holder.userAvatarWear.setVisibility(View.GONE);
            holder.sex.setVisibility(View.GONE);
            holder.level.setVisibility(View.GONE);
        } else {
            holder.userAvatarWear.setVisibility(TextUtils.isEmpty(item.getFrameImage()) ? View.GONE : View.VISIBLE);
            holder.level.setVisibility(View.VISIBLE);
            // The level image is loaded only for rows that are not secret.
            ImageLoader2.getInstance().loadImage(activity, item.getLevelImage(), holder.level, 0);
        }

        // Each bind sets a new listener that captures this item and its isMe value, replacing the
        // listener left from the row's previous item.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // The own row opens avatar editing and returns early, so the callback never
                // receives the current user's row.
                if (isMe) {
                    if (loginService != null) {
                        loginService.routerUserAvatarModify(activity, true, false, false);
                    }
                    return;
                }
                // Every other row is handed to the constructor's callback, which may be null.
                if (callback != null) {
                    callback.onValue(item);
                }
            }
        });


    }

    /**
     * Static holder that looks up each row view once per inflated layout.
     */
    public static class ViewHolder extends RViewHolder {
        TextView rankingText;
        ImageView rankingIv;
        ImageView sex;
        ImageView level;
        RCImageView avatar;
        ImageView userAvatarWear;
        TextView name;
        TextView integral;

        public ViewHolder(View itemView) {
            super(itemView);
            rankingText = itemView.findViewById(R.id.ranking_text);
            rankingIv = itemView.findViewById(R.id.ranking_iv);
            sex = itemView.findViewById(R.id.sex);
            level = itemView.findViewById(R.id.level);
            avatar = itemView.findViewById(R.id.avatar);
            userAvatarWear = itemView.findViewById(R.id.user_avatar_wear);
            name = itemView.findViewById(R.id.name);
            integral = itemView.findViewById(R.id.integral);
        }

    }
}
