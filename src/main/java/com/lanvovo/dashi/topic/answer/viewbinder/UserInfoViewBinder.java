/*
 * Binds the user header row of an answer detail: it shows the avatar, the nickname with a level
 * icon, an optional tag icon, a job title and a follow/chat button. Follow clicks go to a listener
 * supplied by the host, while avatar clicks report analytics and open the user centre. Title and
 * button visibility is set twice in onBindViewHolder, and the final isTeacher block decides the
 * result, so non-teachers never see either.
 */
package com.lanvovo.dashi.topic.answer.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.ApiContracts;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;

import mmc.image.ImageLoader2;

/**
 * 老师信息 界面 ViewBinder
 */
public class UserInfoViewBinder extends ItemViewBinder<User, UserInfoViewBinder.UserInfoViewHolder> {
    private FragmentActivity activity;
    private UserInfoListener listener;
    private UCenterService uCenterService;
    private ImageLoader2 imageLoader;

    public UserInfoViewBinder(FragmentActivity activity, UserInfoListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The shared ImageLoader2 instance is kept for the avatar; the tag icon fetches the same
        // singleton again.
        imageLoader = ImageLoader2.getInstance();

        // The service may be null; the avatar click checks for that before navigating.
        uCenterService = (UCenterService) ApiContracts.getService("/ucenters/main");
    }

    @NonNull
    @Override
    protected UserInfoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_answer_detail_user_info_item, parent, false);
        return new UserInfoViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull UserInfoViewHolder holder, @NonNull User item) {
        imageLoader.displayAvatar(activity, item.getAvatar(), holder.avatarView, -1);
        holder.nicknameView.setText(item.getNickname());

        // The tag icon is hidden when there is no URL, so a recycled holder does not keep a
        // previous row's icon.
        if (!TextUtils.isEmpty(item.getTagIcon())) {
            holder.tagIconView.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().displayImage(activity, item.getTagIcon(), holder.tagIconView, 0);
        } else {
            holder.tagIconView.setVisibility(View.GONE);
        }

        ViewDrawableUtils.loadSmallIconInto(activity, holder.nicknameView, item.getLevelImage());

        String jobTitle = item.getJobTitle();
        holder.titleView.setText(jobTitle);
        if (TextUtils.isEmpty(jobTitle)) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
        }

        // Followed users get the chat label and unfollowed users the follow label; the visibility
        // set here is later replaced by the isTeacher block.
        if (item.isFollow()) {
            holder.followView.setText(R.string.topic_chat);
            if (item.isTeacher()) {
                holder.followView.setVisibility(View.VISIBLE);
            } else {
                holder.followView.setVisibility(View.GONE);
            }
        } else {
            holder.followView.setText(R.string.topic_follow);
            holder.followView.setVisibility(View.VISIBLE);
        }

        // No user is passed to the listener, so the host must already know which user the row
        // shows.
        holder.followView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onFollowClick();
                }
            }
        });

        holder.avatarView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (uCenterService != null) {
                    // The analytics report is sent only when the service exists, just before
                    // navigating with the point-detail order source.
                    TopicAnalytics.reportViewpointTeacherAvatar(holder.getContext(), item.getId());
                    uCenterService.goUCenter(item.getId(), OrderSourceEnum.LJDS_POINT_DETAIL.getSource(), null);
                }
            }
        });


        // This block overrides the earlier visibility: for example, with isFollow false and
        // isTeacher false, the follow button set VISIBLE above ends up GONE.
        if (item.isTeacher()) {
            holder.titleView.setVisibility(TextUtils.isEmpty(jobTitle) ? View.GONE : View.VISIBLE);
            holder.followView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
            holder.followView.setVisibility(View.GONE);
        }
    }

    static class UserInfoViewHolder extends RViewHolder {
        private ImageView avatarView;
        private TextView nicknameView;
        private ImageView onlineView;
        private TextView titleView;
        private TextView followView;
        private ImageView tagIconView;

        UserInfoViewHolder(View itemView) {
            super(itemView.getContext(), itemView);

            avatarView = (ImageView) findView(R.id.user_avatar);
            nicknameView = (TextView) findView(R.id.user_nickname);
            onlineView = (ImageView) findView(R.id.online);
            titleView = (TextView) findView(R.id.user_title);
            followView = (TextView) findView(R.id.user_follow);
            tagIconView = (ImageView) findView(R.id.iv_tag_icon);
        }
    }

    /**
     * Implemented by the host to act on follow taps; the row itself changes no follow state.
     */
    public interface UserInfoListener {
        void onFollowClick();
    }
}
