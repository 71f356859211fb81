/*
 * Binds comment replies into RecyclerView rows through BaseListAdapter, inflating the comment item
 * layout once per holder. Each bind fills in the avatar, nickname, level image, optional title,
 * text, date and like count, then wires the clicks. Avatar and nickname open the user centre
 * through the router-resolved UCenterService. Like, unlike and report are handed to the
 * ReplyListener. Because replies show no nested replies, the reply container and the comment icon
 * and count are hidden on every bind. All click handlers are LoginClickListener instances, created
 * anew on each bind.
 */
package com.lanvovo.dashi.comment.reply;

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
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.list.BaseListAdapter;
import com.talvavan.lingjidashi.base.lib.utils.DateFormatter;
import com.talvavan.lingjidashi.base.lib.utils.LevelImageHelper;
import mmc.image.ImageLoader;

/**
 * 评论回复适配器
 */
public class CommentReplyAdapter extends BaseListAdapter<CommentReplyModel, CommentReplyAdapter.ReplyViewHolder> {
    private Activity activity;
    private ReplyListener listener;
    private UCenterService uCenterService;

    public CommentReplyAdapter(Activity activity, ReplyListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The router lookup may return null; in that case taps on the avatar and nickname do
        // nothing.
        this.uCenterService = (UCenterService) RouterNavigator.navigation("/ucenters/main");
    }

    /**
     * Runs last in the bind, so the icon matches the same isLiked value that chose the toggle
     * listener.
     */
    private void setLikeIcon(ReplyViewHolder holder, boolean isLike) {
        holder.likeIconView.setImageResource(isLike ? R.drawable.base_small_liked_icon : R.drawable.base_small_un_like_icon);
    }


    @NonNull
    @Override
    protected ReplyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = inflater.inflate(R.layout.comment_content_item, viewGroup, false);
        return new ReplyViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ReplyViewHolder holder, @NonNull final CommentReplyModel item) {
        // The user is used without a null check, so every item must carry a user.
        User user = item.getUser();
        ImageLoader.getInstance().displayImage(getActivity(), user.getAvatar(), holder.avatarView, -1);
        holder.nicknameView.setText(user.getNickname());
        LevelImageHelper.show(getActivity(), holder.nicknameView, user.getLevelImage());
        String title = user.getJobTitle();
        // A null or empty title both clears the text and hides the view, so a recycled row never
        // shows the previous row's title.
        if (TextUtils.isEmpty(title)) {
            holder.titleView.setText("");
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(title);
            holder.titleView.setVisibility(View.VISIBLE);
        }

        String content = item.getContent();
        // An empty body clears the view, so a recycled holder does not keep a previous row's
        // text.
        if (!TextUtils.isEmpty(content)) {
            // 将字面的"\\n"替换为换行
            holder.commentView.setText(content.replace("\\n", "\n"));
        } else {
            holder.commentView.setText("");
        }
        // createTime is treated as seconds. The L suffix keeps the multiplication in long, since
        // any value above 2,147,483 seconds times 1000 would overflow int.
        holder.dateView.setText(DateFormatter.format("MM-dd HH:mm", item.getCreateTime() * 1000L));
        holder.likeCountView.setText(String.valueOf(item.getLikeCount()));
        // 跳转评论个人中心
        LoginClickListener UCenterLoginClickListener = new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (null != uCenterService) {
                    uCenterService.goUCenter(user.getId());
                }
            }
        };
        holder.avatarView.setOnClickListener(UCenterLoginClickListener);
        holder.nicknameView.setOnClickListener(UCenterLoginClickListener);

        //点赞和举报
        LoginClickListener likeClickListener = new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (null != listener) {
                    // The position comes from getPosition when the click happens, not when the row
                    // was bound.
                    listener.onLike(getPosition(holder), item);
                }
            }
        };

        LoginClickListener unlikeClickListener = new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (null != listener) {
                    listener.onUnlike(getPosition(holder), item);
                }
            }
        };

        LoginClickListener reportClickListener = new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (null != listener) {
                    // Report receives only the reply id, not its position.
                    listener.report(item.getId());
                }
            }
        };

        // The like icon and count trigger onUnlike when the item is liked and onLike otherwise,
        // while tapping the comment text triggers onLike.
        LoginClickListener toggleLikeClickListener = item.isLiked() ? unlikeClickListener : likeClickListener;
        holder.likeIconView.setOnClickListener(toggleLikeClickListener);
        holder.likeCountView.setOnClickListener(toggleLikeClickListener);


        holder.commentView.setOnClickListener(likeClickListener);
        holder.reportView.setOnClickListener(reportClickListener);

        //评论回复不显示评论.清除列表
        holder.replyContainer.removeAllViews();
        holder.replyContainer.setVisibility(View.GONE);
        holder.commentIconView.setVisibility(View.GONE);
        holder.commentCountView.setVisibility(View.GONE);

        setLikeIcon(holder, item.isLiked());
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Looks up every child view once when the row is inflated, so binding reuses the cached
     * references.
     */
    static class ReplyViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nicknameView;
        private TextView titleView;
        private TextView commentView;
        private TextView dateView;
        private ImageView commentIconView;
        private TextView commentCountView;
        private ImageView likeIconView;
        private TextView likeCountView;
        private TextView reportView;
        private LinearLayout replyContainer;

        ReplyViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }


        private void findViews(View itemView) {
            avatarView = itemView.findViewById(R.id.user_avatar);
            nicknameView = itemView.findViewById(R.id.user_nickname);
            titleView = itemView.findViewById(R.id.user_title);
            commentView = itemView.findViewById(R.id.user_comment);
            dateView = itemView.findViewById(R.id.comment_date);
            commentIconView = itemView.findViewById(R.id.comment_comment_icon);
            commentCountView = itemView.findViewById(R.id.comment_comment_count);
            likeIconView = itemView.findViewById(R.id.comment_like_icon);
            likeCountView = itemView.findViewById(R.id.comment_like_count);
            reportView = itemView.findViewById(R.id.report);
            replyContainer = itemView.findViewById(R.id.comment_reply_container);
        }

    }

    /**
     * Like and unlike receive both the holder position and the model, while report receives only
     * the id.
     */
    public interface ReplyListener {
        void onLike(int position, CommentReplyModel model);

        void onUnlike(int position, CommentReplyModel model);

        void report(String id);
    }
}
