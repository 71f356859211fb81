/*
 * Binds one reply model into a comment row: author avatar, nickname with a level icon, an optional
 * job title, the text, a formatted date and a like count. Each bind builds four login-guarded
 * click handlers. Avatar and nickname open the author's user center through a service fetched by
 * route in the constructor. Content and like taps pass the row position and model to the host's
 * CommentActionListener, and report passes only the reply id. Likes are shown only as an icon
 * swap.
 */
package com.lanvovo.dashi.comment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import mmc.image.ImageLoader2;

public class CommentReplyAdapter extends ItemViewBinder<CommentReplyModel, CommentReplyAdapter.CommentViewHolder> {

    private Activity activity;

    private CommentActionListener listener;

    private UCenterService uCenterService;

    public CommentReplyAdapter(Activity activity, CommentActionListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The service is looked up once per adapter by router path and may be null, which is why
        // the avatar handler checks it before calling it.
        uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
    }

    @NonNull
    @Override
    protected CommentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.comment_content_item, viewGroup, false);
        return new CommentViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommentViewHolder holder, @NonNull final CommentReplyModel model) {
        final User user = model.getUser();
        ImageLoader2.getInstance().display(getActivity(), user.getAvatar(), holder.avatarImage, -1);
        holder.nicknameText.setText(user.getNickname());
        ViewDrawableUtils.loadSmallIconInto(getActivity(), holder.nicknameText, user.getLevelImage());
        String jobTitle = user.getJobTitle();
        // A null or empty title hides the view with GONE so it takes no space; the text is also
        // cleared because a recycled holder could still hold another row's title.
        if (TextUtils.isEmpty(jobTitle)) {
            holder.jobTitleText.setText("");
            holder.jobTitleText.setVisibility(View.GONE);
        } else {
            holder.jobTitleText.setText(jobTitle);
            holder.jobTitleText.setVisibility(View.VISIBLE);
        }
        holder.contentText.setText(model.getContent());
        // The factor turns the seconds value into the milliseconds given to the formatter, and the
        // L suffix forces long arithmetic, so 1700000000 becomes 1700000000000 instead of wrapping
        // as int math would.
        holder.dateText.setText(TimeFormatter.formatDate("MM-dd HH:mm", model.getCreateTime() * 1000L));
        holder.likeCountText.setText(String.valueOf(model.getLikeCount()));
        // Handlers are rebuilt on every bind so they capture this row's user and model, not those
        // of the item a recycled holder showed before.
        LoginGuardClickListener clickListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (uCenterService != null) {
                    uCenterService.goUCenter(user.getId());
                }
            }
        };
        LoginGuardClickListener commentListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    // The position is read from the holder at click time, not captured at bind, so
                    // it reflects any moves in the list since binding.
                    listener.onComment(getPosition(holder), model);
                }
            }
        };
        LoginGuardClickListener like = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onLike(getPosition(holder), model);
                }
            }
        };
        LoginGuardClickListener reportListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    // Report is keyed only by the reply id and needs no position.
                    listener.report(model.getId());
                }
            }
        };
        holder.avatarImage.setOnClickListener(clickListener);
        holder.nicknameText.setOnClickListener(clickListener);
        holder.contentText.setOnClickListener(commentListener);
        holder.likeIcon.setOnClickListener(like);
        holder.likeCountText.setOnClickListener(like);
        holder.reportText.setOnClickListener(reportListener);
        // Replies are not shown nested inside a reply item
        holder.replyContainer.removeAllViews();
        holder.replyContainer.setVisibility(View.GONE);
        // The comment icon and count are hidden as well, so a tap on the content text is this
        // row's only route to onComment.
        holder.commentIcon.setVisibility(View.GONE);
        holder.commentCountText.setVisibility(View.GONE);
        // Only the icon reflects the liked flag; the count text was already set from the model
        // above.
        setLikeState(holder, model.isLiked());
    }

    private void setLikeState(CommentViewHolder holder, boolean isLiked) {
        holder.likeIcon.setImageResource(isLiked ? R.drawable.base_small_liked_icon : R.drawable.base_small_un_like_icon);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Callbacks the host implements; every call is made only when a listener was supplied, since
     * each handler checks for null first.
     */
    public interface CommentActionListener {

        void report(String commentId);

        void onComment(int position, CommentReplyModel model);

        void onLike(int position, CommentReplyModel model);
    }

    /**
     * Looks up child views once when the holder is created, so each bind only sets their content.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarImage;

        private TextView nicknameText;

        private TextView jobTitleText;

        private TextView contentText;

        private TextView dateText;

        private ImageView commentIcon;

        private TextView commentCountText;

        private ImageView likeIcon;

        private TextView likeCountText;

        private LinearLayout replyContainer;

        private TextView reportText;

        CommentViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        /**
         * Each id must exist in the inflated layout; a missing id leaves its field null and the
         * next bind throws a NullPointerException.
         */
        private void findViews(View view) {
            avatarImage = view.findViewById(R.id.user_avatar);
            nicknameText = view.findViewById(R.id.user_nickname);
            jobTitleText = view.findViewById(R.id.user_title);
            contentText = view.findViewById(R.id.user_comment);
            dateText = view.findViewById(R.id.comment_date);
            commentIcon = view.findViewById(R.id.comment_comment_icon);
            commentCountText = view.findViewById(R.id.comment_comment_count);
            likeIcon = view.findViewById(R.id.comment_like_icon);
            likeCountText = view.findViewById(R.id.comment_like_count);
            reportText = view.findViewById(R.id.report);
            replyContainer = view.findViewById(R.id.comment_reply_container);
        }
    }
}
