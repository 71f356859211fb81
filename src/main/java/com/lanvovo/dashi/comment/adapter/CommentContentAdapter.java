/*
 * Binds each CommentModel into one row of a RecyclerView list: it inflates a row layout, fills in
 * the author, text, counts and date, adds at most two reply previews plus a "see more" entry, and
 * wires the click handlers. Taps on the comment, like or report views go to the optional
 * CommentItemListener, which gets the holder's current position and the model or the comment id.
 * Taps on the nickname or avatar go to the UCenterService found by route path. hideActions selects
 * a compact mode that hides the action views and replies and dates the row from getTime instead of
 * getCreateTime.
 */
package com.lanvovo.dashi.comment.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import mmc.image.ImageLoader2;

import java.util.List;

/**
 * Desc: 文章评论列表适配器
 */

public class CommentContentAdapter extends ItemViewBinder<CommentModel, CommentContentAdapter.CommentViewHolder> {
    private Activity activity;
    private CommentItemListener listener;
    private boolean hideActions;
    /**
     * Built from the constructor's activity and used only for the reply rows; each row itself is
     * inflated with the inflater passed to onCreateViewHolder.
     */
    private LayoutInflater inflater;
    private UCenterService uCenterService;

    public CommentContentAdapter(Activity activity, boolean hideActions, CommentItemListener listener) {
        this.activity = activity;
        this.hideActions = hideActions;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
        // The lookup can return null, so the avatar and nickname click handler checks the field
        // before use.
        this.uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
    }

    /**
     * Called as the last step of every bind, so a recycled holder never keeps the like state of a
     * previous comment.
     */
    private void updateLikeIcon(@NonNull final CommentViewHolder holder, boolean isLiked) {
        holder.likeIcon.setImageResource(isLiked ? R.drawable.base_small_liked_icon : R.drawable.base_small_un_like_icon);
    }

    @NonNull
    @Override
    protected CommentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View view = inflater.inflate(R.layout.comment_content_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final CommentViewHolder holder, @NonNull final CommentModel model) {
        // 初始化数据
        ImageLoader2.getInstance().display(getActivity(), model.getUser().getAvatar(), holder.avatar, -1);
        holder.nickname.setText(model.getUser().getNickname());
        ViewDrawableUtils.loadSmallIconInto(getActivity(), holder.nickname, model.getUser().getLevelImage());
        // Held in a final local so the author click handler below can read the user's id.
        final User user = model.getUser();
        String jobTitle = user.getJobTitle();
        // A null or empty title hides the view, and the text is also cleared so a recycled row
        // cannot show an old title.
        if (TextUtils.isEmpty(jobTitle)) {
            holder.jobTitle.setText("");
            holder.jobTitle.setVisibility(View.GONE);
        } else {
            holder.jobTitle.setText(jobTitle);
            holder.jobTitle.setVisibility(View.VISIBLE);
        }
        holder.content.setText(model.getContent());
        holder.likeCount.setText(String.valueOf(model.getLikeCount()));
        holder.commentCount.setText(String.valueOf(model.getReplyCount()));
        // Stored times are in seconds, so they are scaled to milliseconds; for example, 60 becomes
        // 60000 before formatting. Compact mode reads getTime, and full mode reads getCreateTime.
        holder.date.setText(TimeFormatter.formatDate("MM-dd HH:mm", 1000L * (hideActions ? model.getTime() : model.getCreateTime())));

        LoginGuardClickListener commentClick = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener == null) {
                    return;
                }
                StatisticsHelper.trackEvent("article_detail_discuss_area_discuss",
                        "\u6587\u7ae0_\u8be6\u60c5\u9875_\u8bc4\u8bba\u533a_\u8bc4\u8bba");
                // Copies the creation time into the time field before the model is handed on, so
                // getTime, which compact mode formats, matches the creation time.
                model.setTime(model.getCreateTime());
                // The position is looked up when the tap happens, not when the row is bound, so it
                // follows later list changes.
                listener.onCommentClick(getPosition(holder), model);
            }
        };

        //评论回复
        List<CommentReplyModel> replyList = model.getReplyList();
        // Holders are reused, so old reply rows must be removed first or they would pile up on
        // each bind.
        holder.replyContainer.removeAllViews();
        // The container is hidden when there are no replies or when compact mode is on.
        if (replyList == null || replyList.isEmpty() || hideActions) {
            holder.replyContainer.setVisibility(View.GONE);
        } else {
            holder.replyContainer.setVisibility(View.VISIBLE);
            //动态添加子View
            int nameColor = getActivity().getResources().getColor(R.color.base_txt_color_blue);
            for (int i = 0; i < replyList.size(); i++) {
                // With five replies, i=0 and i=1 inflate reply rows and i=2 adds the "see more"
                // entry and stops the loop. With three replies the result is the same. With two
                // replies no entry is added.
                if (i > 1) {
                    //超过两条时添加“查看更多”入口
                    TextView more = new TextView(activity);
                    // The count in the label comes from the reply pager's total, not from the size
                    // of the loaded list, which can be smaller.
                    String count = String.valueOf(model.getReply().getPager().getTotalCount());
                    more.setText(activity.getString(R.string.comment_see_more, count));
                    more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
                    // "See more" reuses the comment handler, so it opens the same comment flow as
                    // tapping the content.
                    more.setOnClickListener(commentClick);
                    more.setTextColor(getActivity().getResources().getColor(R.color.base_orange));
                    holder.replyContainer.addView(more);
                    break;
                }
                CommentReplyModel replyModel = replyList.get(i);
                // Inflated with attachToRoot false so that the layout parameters come from the
                // container while the view is still added by hand below.
                View itemView = inflater.inflate(R.layout.comment_content_reply_item, holder.replyContainer, false);
                TextView content = itemView.findViewById(R.id.reply_content);
                //用户昵称(蓝色，加粗)：回复内容
                SpanTextBuilder builder = new SpanTextBuilder();
                // The nickname and a full-width colon get the color and bold spans. The reply text
                // is appended without spans.
                builder.appendWithSpans(replyModel.getUser().getNickname() + "：", new ForegroundColorSpan(nameColor), new StyleSpan(Typeface.BOLD));
                builder.append(replyModel.getContent());
                content.setText(builder);
                holder.replyContainer.addView(itemView);
            }
        }


        //跳转UCenter
        final LoginGuardClickListener jumpUCenter = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (uCenterService != null) {
                    uCenterService.goUCenter(user.getId());
                }
            }
        };
        // The nickname and avatar share one handler that opens the author's user center by id.
        holder.nickname.setOnClickListener(jumpUCenter);
        holder.avatar.setOnClickListener(jumpUCenter);

        //评论
        holder.content.setOnClickListener(commentClick);
        holder.commentIcon.setOnClickListener(commentClick);
        holder.commentCount.setOnClickListener(commentClick);

        //点赞
        final LoginGuardClickListener likeClick = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // With no listener set, the tap does nothing and no statistics event is sent.
                if (listener != null) {
                    StatisticsHelper.trackEvent("article_detail_discuss_like",
                            "\u6587\u7ae0_\u8be6\u60c5\u9875_\u8bc4\u8bba\u533a_\u70b9\u8d5e");
                    listener.onLikeClick(getPosition(holder), model);
                }
            }
        };

        // Reporting passes only the comment id, not the position or the model.
        final LoginGuardClickListener reportClick = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.report(model.getId());
                }
            }
        };

        holder.likeIcon.setOnClickListener(likeClick);
        holder.likeCount.setOnClickListener(likeClick);
        holder.reportView.setOnClickListener(reportClick);

        /**
         * 根据hideActions隐藏或显示"评论"、"点赞"、"举报"相关View
         */
        if (hideActions) {
            // Listeners stay attached in compact mode, but GONE views get no taps, so only the
            // content, avatar and nickname can still be tapped.
            holder.commentIcon.setVisibility(View.GONE);
            holder.commentCount.setVisibility(View.GONE);
            holder.likeIcon.setVisibility(View.GONE);
            holder.likeCount.setVisibility(View.GONE);
            holder.reportView.setVisibility(View.GONE);
        } else {
            holder.commentIcon.setVisibility(View.VISIBLE);
            holder.commentCount.setVisibility(View.VISIBLE);
            holder.likeIcon.setVisibility(View.VISIBLE);
            holder.likeCount.setVisibility(View.VISIBLE);
            holder.reportView.setVisibility(View.VISIBLE);
        }

        updateLikeIcon(holder, model.isLiked());
    }

    /**
     * Returns the activity given to the constructor. It is used for image loading, colors and the
     * author-level icon.
     */
    public Activity getActivity() {
        return activity;
    }


    /**
     * Implemented by the screen that owns the list. It receives like, comment and report taps, and
     * every call is skipped when no listener was given.
     */
    public interface CommentItemListener {
        void onLikeClick(int position, CommentModel model);

        void onCommentClick(int position, CommentModel model);

        void report(String id);
    }

    /**
     * Looks up every child view once at creation, so binding never calls findViewById on the row
     * root.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        /**
         * 用户昵称
         */
        private TextView nickname;
        private TextView jobTitle;
        private TextView content;
        private TextView date;
        private ImageView commentIcon;
        private TextView commentCount;
        private TextView reportView;
        private ImageView likeIcon;
        private TextView likeCount;
        private LinearLayout replyContainer;

        CommentViewHolder(View rootView) {
            super(rootView);
            initViews(rootView);
        }

        /**
         * Every ID must exist in the row layout. A missing ID leaves its field null, and binding
         * would then fail on that field.
         */
        private void initViews(View rootView) {
            // Avatar
            avatar = rootView.findViewById(R.id.user_avatar);
            // Nickname
            nickname = rootView.findViewById(R.id.user_nickname);
            // JobTitle
            jobTitle = rootView.findViewById(R.id.user_title);
            // Comment Content
            content = rootView.findViewById(R.id.user_comment);
            // Comment Date
            date = rootView.findViewById(R.id.comment_date);
            // Comment Icon
            commentIcon = rootView.findViewById(R.id.comment_comment_icon);
            // Comment Count
            commentCount = rootView.findViewById(R.id.comment_comment_count);
            // Like Icon
            likeIcon = rootView.findViewById(R.id.comment_like_icon);
            // Like Count
            likeCount = rootView.findViewById(R.id.comment_like_count);
            // Report Action
            reportView = rootView.findViewById(R.id.report);
            //评论回复
            replyContainer = rootView.findViewById(R.id.comment_reply_container);
        }
    }
}
