/*
 * Binds User objects to teacher rows showing an avatar, nickname and job title, plus a follow
 * button whose text, colour and background come from the user's follow flag. The viewType given at
 * construction picks one layout for every row. Tapping the avatar opens that user's centre through
 * a UCenterService found by router path. Tapping follow sends the single user id to
 * FollowClient.follow with the adapter's sourceTag. Only when FollowClient runs the supplied
 * callback is the User's flag flipped in place, a follow statistic possibly reported and the
 * button restyled, so a later rebind shows the new state.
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

import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.follow.FollowClient;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

import java.util.Collections;

import mmc.image.ImageLoader2;

/**
 * 导师显示列表
 */
public class FollowTeacherAdapter extends ItemViewBinder<User, FollowTeacherAdapter.TeacherViewHolder> {
    /**
     * TYPE_ALTERNATE selects topic_follow_teacher_item. TYPE_DEFAULT, or any other value, selects
     * topic_follow_teacher_item2.
     */
    public static final int TYPE_ALTERNATE = 1;
    public static final int TYPE_DEFAULT = 2;

    private Activity activity;
    private ImageLoader2 imageLoader;
    private UCenterService userCenterService;
    /**
     * Passed unchanged as the source argument of every FollowClient.follow call made from this
     * adapter.
     */
    private String sourceTag;
    /**
     * show style
     */
    private int viewType;
    private FollowClient followClient;

    public FollowTeacherAdapter(Activity activity, String sourceTag, FollowClient followClient, int viewType) {
        this.activity = activity;
        this.sourceTag = sourceTag;
        this.followClient = followClient;
        this.viewType = viewType;
        this.imageLoader = ImageLoader2.getInstance();
        // Looked up once for the whole adapter. The avatar click checks it for null before use, so
        // a failed lookup only disables opening the user centre.
        userCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
    }

    /**
     * Applies one of two styles. For example, isFollow true gives the "already followed" string,
     * the hint colour and the bordered background, while false gives the follow string, the
     * primary text colour and the solid background.
     */
    private void updateFollowButton(Context context, TextView followButton, boolean isFollow) {
        followButton.setText(isFollow ?
                R.string.topic_follow_already : R.string.topic_follow);
        int alreadyFollowColor = context.getResources().getColor(R.color.base_txt_color_hint2);
        int blueColor = context.getResources().getColor(R.color.base_text_color_primary);
        Drawable alreadyFollowBg =
                context.getResources().getDrawable(R.drawable.base_btn_border_pressed2);
        Drawable followDrawable = context.getResources().getDrawable(R.drawable.base_btn_solid_normal);
        followButton.setTextColor(isFollow ? alreadyFollowColor : blueColor);
        followButton.setBackground(isFollow ? alreadyFollowBg : followDrawable);
    }

    @NonNull
    @Override
    protected TeacherViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        View view;
        // viewType is fixed per adapter instance, so every row it creates uses the same layout.
        if (viewType == TYPE_ALTERNATE) {
            view = inflater.inflate(R.layout.topic_follow_teacher_item, parent, false);
        } else {
            view = inflater.inflate(R.layout.topic_follow_teacher_item2, parent, false);
        }
        return new TeacherViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TeacherViewHolder holder, @NonNull User item) {
        imageLoader.display(activity, item.getAvatar(), holder.avatarView, -1);
        holder.nameView.setText(item.getNickname());
        holder.titleView.setText(item.getJobTitle());
        // Sets the initial button style from the User's current flag. Without this, a recycled row
        // would keep the previous user's style.
        updateFollowButton(holder.getContext(), holder.followButton, item.isFollow());
        // 查看 个人信息
        holder.avatarView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (userCenterService != null) {
                    userCenterService.goUCenter(item.getId());
                }
            }
        });
        // 关注
        holder.followButton.setOnClickListener(new LoginGuardClickListener() {
            // Flips the flag instead of setting it, so the result depends on its value when the
            // callback runs. For example, false becomes true, a follow is reported with the fixed
            // HOME_FOLLOW source and the user id, whatever sourceTag is, and the button is
            // restyled. true becomes false with no report.
            private void toggleFollow(User user, TeacherViewHolder holder) {
                user.setFollow(!user.isFollow());
                if (user.isFollow()) {
                    LoginStatistics.reportFollowUser(UserFollowSourceEnum.HOME_FOLLOW, user.getId());
                }
                updateFollowButton(holder.getContext(), holder.followButton, user.isFollow());
            }

            @Override
            public void doClick(View v) {
                // Nothing changes at click time. The toggle is deferred to the callback passed to
                // FollowClient, and the id is wrapped in a one-element immutable list.
                followClient.follow(sourceTag, Collections.singletonList(item.getId()),
                        () -> toggleFollow(item, holder));
            }
        });
    }

    static class TeacherViewHolder extends RViewHolder {
        private ImageView avatarView;
        private TextView followButton;
        private TextView nameView;
        private TextView titleView;

        TeacherViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            bindViews(itemView);
        }

        /**
         * Resolves the four views once, when the holder is created, so binding does no view
         * lookups.
         */
        private void bindViews(View view) {
            avatarView = view.findViewById(R.id.topic_user_avatar);
            nameView = view.findViewById(R.id.topic_user_name);
            titleView = view.findViewById(R.id.topic_user_title);
            followButton = view.findViewById(R.id.topic_user_follow);
        }
    }
}
