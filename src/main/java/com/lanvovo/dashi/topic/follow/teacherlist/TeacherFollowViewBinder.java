/*
 * Binds User items into rows of a followed-teacher list, choosing a full or compact row layout
 * from the type given at construction. Each bind shows the avatar, nickname and job title, and
 * styles the follow button from the user's follow flag. It also installs two listeners: tapping
 * the avatar opens the user centre for that id, and tapping the button calls FollowClient with
 * this binder's tag. When FollowClient runs the callback, the flag is flipped on the User object,
 * a follow event is reported only when the flag becomes true, and the button is restyled.
 */
package com.lanvovo.dashi.topic.follow.teacherlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.follow.FollowClient;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import java.util.Collections;

/**
 * 我的关注师傅展示
 */
public class TeacherFollowViewBinder extends BaseItemViewBinder<User, TeacherFollowViewBinder.FollowViewHolder> {

    /**
     * Row layout selectors; any type other than TYPE_NORMAL falls back to the compact layout in
     * onCreateViewHolder.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_COMPACT = 2;

    private Activity activity;
    private mmc.image.ImageLoader imageLoader;
    private UCenterService uCenterService;
    private FollowClient followClient;
    /**
     * Passed as the first argument of every follow request made from this list.
     */
    private String tag;
    private int type;

    public TeacherFollowViewBinder(Activity activity, String tag, FollowClient followClient, int type) {
        this.activity = activity;
        this.tag = tag;
        this.followClient = followClient;
        this.type = type;
        imageLoader = mmc.image.ImageLoader.getInstance();
        // May be null, in which case avatar taps do nothing.
        uCenterService = (UCenterService) RouterNavigator.navigateTo("/ucenters/main");
    }

    @NonNull
    @Override
    protected FollowViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull
            ViewGroup parent) {
        View view = null;
        if (type == TYPE_NORMAL) {
            view = inflater.inflate(R.layout.topic_follow_teacher_item, parent, false);
        } else {
            view = inflater.inflate(R.layout.topic_follow_teacher_item2, parent, false);
        }
        return new FollowViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull FollowViewHolder holder, @NonNull User item) {
        imageLoader.displayImage(activity, item.getAvatar(),
                holder.avatarView, -1);
        holder.nameView.setText(item.getNickname());
        holder.titleView.setText(item.getJobTitle());
        updateFollowButton(holder.getContext(), holder.followButton, item.isFollow());

        holder.avatarView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (uCenterService != null) {
                    uCenterService.goUCenter(item.getId());
                }
            }
        });

        holder.followButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The flag is flipped only inside the callback given to follow, so the button
                // changes when FollowClient calls back rather than at the moment of the tap.
                followClient.follow(tag, Collections.singletonList(item.getId()), () ->
                        toggleFollow(item, holder)
                );
            }

            private void toggleFollow(User user, FollowViewHolder viewHolder) {
                // Changing the User itself keeps the new state when the row is rebound later,
                // because onBindViewHolder reads isFollow again.
                user.setFollow(!user.isFollow());
                if (user.isFollow()) {
                    addTracker(user);
                }
                updateFollowButton(viewHolder.getContext(),
                        viewHolder.followButton, user.isFollow());
            }

            private void addTracker(User user) {
                LoginStatistics.reportFollowUser(UserFollowSourceEnum.HOME_FOLLOW, user.getId());
            }
        });

    }

    static class FollowViewHolder extends RViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView titleView;
        private TextView followButton;

        FollowViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            initViews(itemView);
        }

        private void initViews(View rootView) {
            this.avatarView = rootView.findViewById(R.id.topic_user_avatar);
            this.nameView = rootView.findViewById(R.id.topic_user_name);
            this.titleView = rootView.findViewById(R.id.topic_user_title);
            this.followButton = rootView.findViewById(R.id.topic_user_follow);
        }
    }

    /**
     * Picks text, colour and background from the flag. When followed, the button shows the
     * already-followed text in the hint colour on the pressed-border drawable; otherwise it shows
     * the follow text in the primary colour on the solid drawable. Both drawables and both colours
     * are loaded on every call.
     */
    private void updateFollowButton(Context context, TextView followButton, boolean follow) {
        followButton.setText(follow ? R.string.topic_follow_already : R.string.topic_follow);
        int colorHint = context.getResources().getColor(R.color.base_txt_color_hint2);
        int colorNormal = context.getResources().getColor(R.color.base_text_color_primary);
        Drawable follwed = context.getResources().getDrawable(R.drawable.base_btn_border_pressed2);
        Drawable unfollow = context.getResources().getDrawable(R.drawable.base_btn_solid_normal);
        followButton.setTextColor(follow ? colorHint : colorNormal);
        followButton.setBackground(follow ? follwed : unfollow);
    }
}
