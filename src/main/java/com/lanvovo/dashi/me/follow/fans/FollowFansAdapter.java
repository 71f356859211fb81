/*
 * Binds User items to rows of a follow or fans list and gives each row three actions. The follow
 * button sends a follow or unfollow request through MineService and, on success, updates the User
 * and redraws the list. Tapping the row either returns the User to the calling activity in select
 * mode or opens that user's center page through UCenterService. The swipe menu's remove button
 * passes the user id and avatar to OnRemoveFansCallback. The like flag marks which list this is;
 * it sets the analytics keys and the order source and turns swiping off.
 */
package com.lanvovo.dashi.me.follow.fans;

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
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.analytics.AnalyticsUtil;
import com.talvavan.lingjidashi.base.lib.listener.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.Collections;

import oms.mmc.listener.OnSingleClickListener;

public class FollowFansAdapter extends ItemViewBinder<User, FollowFansAdapter.ViewHolder> {
    private FragmentActivity activity;
    private  UCenterService ucenterService;
    private  mmc.image.ImageLoader imageLoader;
    private MineService mineService;
    /**
     * When true, tapping a row picks that user and closes the activity instead of navigating.
     */
    private boolean select;
    private String tag;
    /**
     * True for the list of followed users and false for fans; it is fixed for the adapter's
     * lifetime.
     */
    private boolean like;
    private OnRemoveFansCallback removeFansCallback;

    public FollowFansAdapter(FragmentActivity activity, boolean isLike, boolean isSelected, String tag, OnRemoveFansCallback removeFansCallback) {
        this.tag = tag;
        this.like = isLike;
        this.select = isSelected;
        this.activity = activity;
        this.removeFansCallback = removeFansCallback;
        imageLoader = mmc.image.ImageLoader.getInstance();
        // These are router lookups by path, and either may return null; each click handler checks
        // its service first, so a null one only turns off that action.
        ucenterService = (UCenterService) RouterNavigator.navigateTo("/ucenters/main");
        mineService = (MineService) RouterNavigator.navigateTo("/mines/main");
    }

    /**
     * Text, text appearance and background are all set on every call, because holders are reused
     * and a row last bound as followed must be fully reset when it is bound as not followed.
     */
    private void setFollowStyle(Context context, TextView followStatus, boolean hasFollowed) {
        followStatus.setText(hasFollowed ? R.string.me_follow_already_text : R.string.me_follow_text);
        followStatus.setTextAppearance(context,
                hasFollowed ? R.style.base_button_solid_press : R.style.base_button_solid);
        followStatus.setBackgroundResource(hasFollowed ? R.drawable.base_common_btn_press : R.drawable.base_common_btn_bg6);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.me_follow_fans_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull User user) {
        imageLoader.loadAvatarImage(activity, user.getAvatar(), holder.avatar, -1);
        imageLoader.loadImage(activity, user.getTagIcon(), holder.tagIcon, 0);
        holder.name.setText(user.getNickname());
        // Both branches set the visibility, so a reused row that was hidden for an empty title
        // shows again for a user who has one.
        if (TextUtils.isEmpty(user.getJobTitle())) {
            holder.title.setText("");
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setText(user.getJobTitle());
            holder.title.setVisibility(View.VISIBLE);
        }
        // Only userType 1 shows the level image, but the image load below runs for every type.
        holder.level.setVisibility(user.getUserType() == 1 ? View.VISIBLE : View.GONE);
        imageLoader.loadImage(activity, user.getLevelImage(), holder.level, -1);
        holder.extend.setVisibility(View.GONE);
        // The click handler reads this copy taken at bind time; it stays correct because a
        // successful request rebinds every row with the new state.
        boolean hasFollowed = user.isFollow();
        setFollowStyle(holder.getContext(), holder.followStatus, hasFollowed);
        holder.followStatus.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (mineService != null) {
                    // The request asks for the opposite of the bound state; for example, a row
                    // bound as followed sends followed=false, which is an unfollow.
                    boolean followed = !hasFollowed;
                    mineService.reqFollow(activity, tag, Collections.singletonList(user.getId()), followed, (model) -> onFollowResult(followed, user, holder, model));
                }
            }

            private void onFollowResult(boolean newFollowedState, User user, ViewHolder holder, HttpModel model) {
                // The click is reported whatever the outcome; if the request fails, the User and
                // the button both stay unchanged.
                LoginStatistics.reportFollowClick(newFollowedState, like);
                if (HttpModel.dataSuccess(model)) {
                    user.setFollow(newFollowedState);
                    // Only a new follow is reported as a follow event, with MY_LIKE or MY_FANS as
                    // the source, chosen by like.
                    if (newFollowedState) {
                        LoginStatistics.reportFollowUser(like ? UserFollowSourceEnum.MY_LIKE :
                                UserFollowSourceEnum.MY_FANS, user.getId());
                    }
                    // The holder may have been recycled, moved or removed by the time the response
                    // arrives, so every visible row is rebound from its current data.
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
        // Debug message; the built string is not used
        new StringBuilder().append("mSelect = ").append(select).append(" mUCenterService is null = ").append(ucenterService == null).toString();
        holder.itemLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The User goes back under the extra_user_info key with RESULT_OK, and the
                // activity closes; the caller gets it only if it started this screen for a result.
                if (select) {
                    final Intent intent = new Intent();
                    intent.putExtra("extra_user_info", user);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else if (ucenterService != null) {
                    if (like) {
                        AnalyticsUtil.onEvent("my_focus_image_nickname", "我的_关注_头像昵称");
                    } else {
                        AnalyticsUtil.onEvent("my_fans_image_nickname", "我的_粉丝_头像昵称");
                    }
                    // The followed list passes LJDS_WDGZ and the fans list passes LJDS_WDFS as the
                    // source for the user center call.
                    OrderSourceEnum ose = like ? OrderSourceEnum.LJDS_WDGZ : OrderSourceEnum.LJDS_WDFS;
                    ucenterService.goUCenter(user.getId(), ose.getSource(), null);
                }
            }
        });
        // Swiping to show the remove button works only in the fans list, since like is false
        // there.
        holder.swipeLayout.setSwipeEnable(!like);
        holder.removeFans.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // With no callback the remove button does nothing, and the adapter never removes
                // the row by itself; the callback gets the id and avatar and handles the removal.
                if (removeFansCallback != null) {
                    removeFansCallback.onRemoveFans(user.getId(), user.getAvatar());
                }
            }
        });
    }

    public interface OnRemoveFansCallback {
        void onRemoveFans(String fansId, String avatar);
    }

    static class ViewHolder extends RViewHolder {
        /**
         * 头像
         */
        private ImageView avatar;
        /**
         * 用户等级，颜色等级
         */
        private ImageView level;
        /**
         * 用户名称
         */
        private TextView name;
        /**
         * 用户头衔
         */
        private TextView title;
        /**
         * 用户描述
         */
        private TextView extend;
        /**
         * 关注状态
         */
        private TextView followStatus;
        /**
         * 移除粉丝
         */
        private TextView removeFans;
        /**
         * item clickview
         */
        private RelativeLayout itemLayout;
        /**
         * 标签图标
         */
        private ImageView tagIcon;

        private SwipeMenuLayout swipeLayout;

        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            initViews();
        }

        /**
         * Each id must exist in me_follow_fans_item, the layout inflated in onCreateViewHolder,
         * because onBindViewHolder uses every one of these views without a null check.
         */
        private void initViews() {
            swipeLayout = (SwipeMenuLayout) findViewById(R.id.swipe_layout);
            itemLayout = (RelativeLayout) findViewById(R.id.rl_item);
            avatar = (ImageView) findViewById(R.id.me_user_avatar);
            tagIcon = (ImageView) findViewById(R.id.tag_icon);
            name = (TextView) findViewById(R.id.me_user_name);
            title = (TextView) findViewById(R.id.me_user_title);
            extend = (TextView) findViewById(R.id.me_user_extend);
            followStatus = (TextView) findViewById(R.id.me_follow_status);
            removeFans = (TextView) findViewById(R.id.tv_remove_fans);
            level = (ImageView) findViewById(R.id.iv_level);
        }
    }
}
