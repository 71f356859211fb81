/*
 * Binds each User in a follow or fans list to a row with avatar, tag icon, nickname, optional job
 * title, level badge and a follow toggle. Tapping the toggle asks the mine service to flip the
 * follow state for that single user; on success the model is updated and the adapter rebinds,
 * which redraws the button. Tapping the row either hands the user back to the calling activity
 * (pick mode) or opens that user's center page. The swipe menu works only when isFollowPage is
 * false, and its remove action is passed to the caller's listener.
 */
package com.lanvovo.dashi.me.follow.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.Collections;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

public class FollowFansAdapter extends ItemViewBinder<User, FollowFansAdapter.ViewHolder> {


    private FragmentActivity activity;
    /**
     * Passed unchanged to every reqFollow call as the request source.
     */
    private String source;
    /**
     * Chooses the statistics event names, the follow-source and order-source enums, and turns the
     * swipe menu off when true.
     */
    private boolean isFollowPage;
    /**
     * When true, a row tap returns the user as the activity result instead of opening the user
     * center.
     */
    private boolean isPickMode;
    private ImageLoader2 imageLoader;
    private MineService mineService;
    private UCenterService uCenterService;
    private OnAvatarClickListener avatarListener;

    public FollowFansAdapter(FragmentActivity activity, boolean isFollowPage,  boolean isPickMode, String source, OnAvatarClickListener listener) {
        this.source = source;
        this.isFollowPage = isFollowPage;
        this.isPickMode = isPickMode;
        this.activity = activity;
        this.avatarListener = listener;
        imageLoader = ImageLoader2.getInstance();
        // Both services are looked up by route path and may be null; the click handlers check for
        // null before using them.
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        mineService = (MineService) NavigationHelper.getService("/mines/main");
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final User user) {
        imageLoader.loadAvatarImage(activity, user.getAvatar(), holder.avatar, -1);

        imageLoader.loadImage(activity, user.getTagIcon(), holder.tagIcon, 0);
        holder.nameText.setText(user.getNickname());

        // Clearing the text and hiding the view for a null or empty title keeps a recycled row
        // from showing the previous user's title.
        if (TextUtils.isEmpty(user.getJobTitle())) {
            holder.jobTitleText.setText("");
            holder.jobTitleText.setVisibility(View.GONE);
        } else {
            holder.jobTitleText.setText(user.getJobTitle());
            holder.jobTitleText.setVisibility(View.VISIBLE);
        }
        // The badge is visible only for userType 1, but its image is loaded for every row.
        holder.levelImage.setVisibility(user.getUserType() == 1 ? View.VISIBLE : View.GONE);
        imageLoader.loadImage(activity, user.getLevelImage(), holder.levelImage, -1);
        holder.extendText.setVisibility(View.GONE);

        // The click below flips this captured value, so it stays correct only because a successful
        // response rebinds the row. For example, a row bound with false sends follow=true; on
        // success user.setFollow(true) and the rebind captures true, so the next click sends
        // false.
        boolean isFollow = user.isFollow();
        updateFollowButton(holder.getContext(), holder.followStatus, isFollow);
        holder.followStatus.setOnClickListener(new ThrottledClickListener() {

            @Override
            public void doClick(View v) {
                if (mineService != null){
                    boolean follow = !isFollow;
                    mineService.reqFollow(activity, source, Collections.singletonList(user.getId()), follow, httpModel -> {
                        // Reported on every response, before the success check, so failed requests
                        // are counted too.
                        LoginStatistics.reportFollowClick(follow, isFollowPage);
                        if (HttpModel.dataSuccess(httpModel)) {
                            user.setFollow(follow);
                            if (follow) {
                                // Only a successful follow is reported here; an unfollow is not.
                                LoginStatistics.reportFollowUser(isFollowPage ? UserFollowSourceEnum.MY_LIKE : UserFollowSourceEnum.MY_FANS, user.getId());
                            }
                            // Only the model is updated above; rebinding redraws the button from
                            // user.isFollow(). The holder may have been recycled, moved or removed
                            // by the time the response arrives, so every visible row is rebound.
                            getAdapter().notifyDataSetChanged();
                        }
                    });

                }

            }
        });
        new StringBuilder().append("mSelect = ").append(isPickMode)
                .append(" mUCenterService is null = ").append(uCenterService == null)
                .toString();
        holder.itemLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Pick mode puts the User into the result Intent under "extra_user_info", sets
                // RESULT_OK and finishes. The return skips the statistics and navigation below.
                if (isPickMode) {  //可直接返回结果
                    Intent intent = new Intent();
                    intent.putExtra("extra_user_info", user);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    return;
                }
                if (uCenterService != null) {
                    if (isFollowPage) {
                        StatisticsHelper.onEvent("my_focus_image_nickname", "我的_关注_头像昵称");
                    } else {
                        StatisticsHelper.onEvent("my_fans_image_nickname", "我的_粉丝_头像昵称");
                    }
                    // Follow-page taps and fans-page taps carry different order sources into the
                    // user center.
                    OrderSourceEnum orderSourceEnum = isFollowPage ? OrderSourceEnum.LJDS_WDGZ : OrderSourceEnum.LJDS_WDFS;
                    uCenterService.goUCenter(user.getId(), orderSourceEnum.getSource(), null);
                }
            }
        });

        // Swiping to reveal the remove action is possible only when isFollowPage is false.
        holder.swipeLayout.setSwipeEnable(!isFollowPage);

        holder.removeFansText.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // The listener is optional; with none set, the remove action does nothing.
                if (avatarListener != null){
                    avatarListener.onAvatarClick(user.getId(), user.getAvatar());
                }
            }
        });


    }

    /**
     * One flag drives the button's text, text appearance and background together, so they cannot
     * disagree.
     */
    private void updateFollowButton(Context context, TextView followStatus, boolean isFollow) {
        followStatus.setText(isFollow ? R.string.me_follow_already_text : R.string.me_follow_text);
        followStatus.setTextAppearance(context, isFollow ? R.style.base_button_solid_press : R.style.base_button_solid);
        followStatus.setBackgroundResource(isFollow ? R.drawable.base_common_btn_press : R.drawable.base_common_btn_bg6);
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.me_follow_fans_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up all row views once in the constructor, so binding does no findViewById calls.
     */
    static class ViewHolder extends RViewHolder {
        private SwipeMenuLayout swipeLayout;
        private RelativeLayout itemLayout;
        private ImageView avatar;
        private ImageView tagIcon;
        private TextView nameText;
        private TextView jobTitleText;
        private ImageView levelImage;
        private TextView extendText;
        private TextView followStatus;
        private TextView removeFansText;

        ViewHolder(View view) {
            super(view.getContext(), view);
            findViews();
        }

        private void findViews() {
            swipeLayout = findViewById(R.id.swipe_layout);
            itemLayout = findViewById(R.id.rl_item);
            avatar = findViewById(R.id.me_user_avatar);
            tagIcon = findViewById(R.id.tag_icon);
            nameText = findViewById(R.id.me_user_name);
            jobTitleText = findViewById(R.id.me_user_title);
            extendText = findViewById(R.id.me_user_extend);
            followStatus = findViewById(R.id.me_follow_status);
            removeFansText = findViewById(R.id.tv_remove_fans);
            levelImage = findViewById(R.id.iv_level);
        }

    }

    /**
     * Called from the remove-fans view with the user's id and avatar string, not from the avatar
     * itself.
     */
    public interface OnAvatarClickListener{
        void onAvatarClick(String uid, String avatar);
    }
}
