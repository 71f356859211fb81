/*
 * Fills comment rows in a RecyclerView list: each CommentModel sets a row's avatar, nickname,
 * level image, job title, text, counts and date, plus a preview of its replies. A flag fixed at
 * construction picks between two layouts. In reply mode the row hides the comment, like and report
 * controls and the reply preview, and shows the model's time instead of its create time. Clicks go
 * through LoginClickListener instances to the caller's CommentActionListener, while avatar and
 * nickname clicks open a user center through a service found by route. CommentViewHolder looks up
 * its views once, so binding only sets content and listeners.
 */
package com.lanvovo.dashi.comment.reply;

import android.app.Activity;
import android.content.res.Resources;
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
import com.talvavan.lingjidashi.base.lib.common.StatisticsAgent;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.BaseRecyclerAdapter;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.utils.DateFormatter;
import com.talvavan.lingjidashi.base.lib.utils.LevelImageLoader;
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder;

import java.util.List;

import mmc.image.ImageLoader;

public class CommentAdapter extends BaseRecyclerAdapter<CommentModel, CommentAdapter.CommentViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    private CommentActionListener listener;
    /**
     * Fixed for the adapter's lifetime; every bind reads it to choose the date source, the reply
     * preview and whether the action controls are visible.
     */
    private boolean replyMode;
    /**
     * Avatar and nickname clicks check this for null, so if the route lookup yields null those
     * clicks do nothing.
     */
    private UCenterService uCenterService;

    /**
     * The inflater built here is used for the inline reply rows; row views themselves come from
     * the inflater the base class passes to onCreateViewHolder.
     */
    public CommentAdapter(Activity activity,boolean replayMode, CommentActionListener listener) {
        this.activity = activity;
        this.replyMode = replayMode;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
        uCenterService =
                (UCenterService) RouterNavigator.navigateTo("/ucenters/main");
    }

    @NonNull
    @Override
    protected CommentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.comment_content_item, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * Holders are recycled, so every view property is set on each branch rather than only when it
     * differs from the layout default.
     */
    @Override
    protected void onBindViewHolder(@NonNull final CommentViewHolder holder, @NonNull final CommentModel model) {
        final User user = model.getUser();
        ImageLoader.getInstance().display(getActivity(), user.getAvatar(), holder.avatar, -1);
        holder.nickname.setText(user.getNickname());
        LevelImageLoader.loadLevelImage(getActivity(), holder.nickname,
                model.getUser().getLevelImage());
        String jobTitle = user.getJobTitle();
        // Clearing and hiding the title stops a reused row from keeping an earlier author's title
        // and leaves no blank gap.
        if (TextUtils.isEmpty(jobTitle)) {
            holder.title.setText("");
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setText(jobTitle);
            holder.title.setVisibility(View.VISIBLE);
        }

        String commentText = model.getContent();
        if (!TextUtils.isEmpty(commentText)) {
            // The content may carry a literal backslash-n pair; it is turned into a real line
            // break. When the content is empty the text is cleared, so a recycled row does not
            // show the previous comment.
            holder.comment.setText(commentText.replace("\\n", "\n"));
        } else {
            holder.comment.setText("");
        }
        holder.likeCount.setText(String.valueOf(model.getLikeCount()));
        holder.commentCount.setText(String.valueOf(model.getReplyCount()));
        // The stored time is in seconds and DateFormatter takes milliseconds, so 1,700,000,000
        // becomes 1,700,000,000,000 before formatting.
        long modelTime = replyMode ? model.getTime() : model.getCreateTime();
        holder.date.setText(DateFormatter.format("MM-dd HH:mm", modelTime * 1000L));

        // One listener serves the comment text, icon, count and the "see more" entry. It copies
        // createTime into time before onComment, so code reading getTime on that model sees the
        // creation time. The position is read when the click happens, not at bind time.
        LoginClickListener commentListener = new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (listener != null) {
                    StatisticsAgent.onEvent("article_detail_discuss_area_discuss", "文章_详情页_评论区_评论");
                    model.setTime(model.getCreateTime());
                    listener.onComment(getPosition(holder), model);
                }
            }
        };

        final List<CommentReplyModel> replyList = model.getReplyList();
        // The container is reused across binds, so old reply views are removed first; without this
        // the replies would pile up on each rebind.
        holder.replyContainer.removeAllViews();
        // Replies are previewed only outside reply mode and only when the list is non-null and
        // non-empty; otherwise the container is hidden.
        if (replyList != null && !replyList.isEmpty() && !replyMode) {
            holder.replyContainer.setVisibility(View.VISIBLE);
            int blue = getActivity().getResources().getColor(R.color.base_txt_color_blue);
            // With five replies, indices 0 and 1 each add a reply row, index 2 adds the "see more"
            // entry and the loop breaks. With two replies no "see more" is added. The count shown
            // comes from the reply pager's total, not from the size of this list.
            for (int i = 0, length = replyList.size(); i < length; i++) {
                // Only the first two replies are shown, followed by a "see more" entry
                if (i > 1) {
                    TextView more = new TextView(activity);
                    more.setText(activity.getString(R.string.comment_see_more, String.valueOf(model.getReply().getPager().getTotalCount())));
                    more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    more.setOnClickListener(commentListener);
                    more.setTextColor(activity.getResources().getColor(R.color.base_orange));
                    holder.replyContainer.addView(more);
                    break;
                }
                CommentReplyModel replyModel = replyList.get(i);
                // Inflating against the container with attachToRoot false keeps its layout params;
                // the view is added by hand after its text is set.
                View replyView = inflater.inflate(R.layout.comment_content_reply_item, holder.replyContainer, false);
                TextView replyContent = (TextView) replyView.findViewById(R.id.reply_content);

                SpanStringBuilder sb = new SpanStringBuilder();
                // The author's nickname plus a full-width colon is drawn blue and bold, and the
                // reply text follows unstyled.
                sb.appendWithSpans(replyModel.getUser().getNickname() + "：", new ForegroundColorSpan(blue), new StyleSpan(Typeface.BOLD));

                String target = replyModel.getContent();
                if (!TextUtils.isEmpty(target)) {
                    sb.append(target.replace("\\n", "\n"));
                }

                replyContent.setText(sb);
                holder.replyContainer.addView(replyView);
            }
        } else {
            holder.replyContainer.setVisibility(View.GONE);
        }

        // The user is captured at bind time, so a click opens the user center of the author this
        // row was last bound to.
        LoginClickListener userCenterListener = new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (uCenterService != null) {
                    uCenterService.goUCenter(user.getId());
                }
            }
        };
        holder.avatar.setOnClickListener(userCenterListener);
        holder.nickname.setOnClickListener(userCenterListener);

        holder.comment.setOnClickListener(commentListener);
        holder.commentIcon.setOnClickListener(commentListener);
        holder.commentCount.setOnClickListener(commentListener);

        LoginClickListener likeListener = new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (listener != null) {
                    StatisticsAgent.onEvent("article_detail_discuss_like", "文章_详情页_评论区_点赞");
                    listener.onLike(getPosition(holder), model);
                }
            }
        };
        // Report passes only the comment id, unlike like and comment, which also pass the adapter
        // position and model.
        LoginClickListener reportListener = new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (listener != null) {
                    listener.report(model.getId());
                }
            }
        };

        holder.likeIcon.setOnClickListener(likeListener);
        holder.likeCount.setOnClickListener(likeListener);
        holder.report.setOnClickListener(reportListener);

        // Both branches set all five controls so a recycled row never keeps another mode's
        // visibility.
        if (replyMode) {
            holder.commentIcon.setVisibility(View.GONE);
            holder.commentCount.setVisibility(View.GONE);
            holder.likeIcon.setVisibility(View.GONE);
            holder.likeCount.setVisibility(View.GONE);
            holder.report.setVisibility(View.GONE);
        } else {
            holder.commentIcon.setVisibility(View.VISIBLE);
            holder.commentCount.setVisibility(View.VISIBLE);
            holder.likeIcon.setVisibility(View.VISIBLE);
            holder.likeCount.setVisibility(View.VISIBLE);
            holder.report.setVisibility(View.VISIBLE);
        }
        updateLikeIcon(holder, model.isLiked());

        // The SVIP label is shown only when the comment's author is SVIP and AppConfig reports no
        // VIP; the nickname's selected state follows isSVip, so selector-based styling can mark
        // it.
        holder.svipLabel.setVisibility(model.isSVip() && !AppConfig.getInstance().isVip() ? View.VISIBLE : View.GONE);
        holder.nickname.setSelected(model.isSVip());
    }

    /**
     * Picks the liked drawable when like is true and the un-liked drawable otherwise.
     */
    private void updateLikeIcon(CommentViewHolder holder, boolean like) {
        Resources resources = holder.itemView.getResources();
        int icon = R.drawable.base_small_un_like_icon;
        if (like) {
            icon = R.drawable.base_small_liked_icon;
        }
        holder.likeIcon.setImageResource(icon);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Holds the row's views so findViewById runs once per holder rather than on every bind.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView nickname;
        private TextView title;
        private TextView comment;
        private TextView date;

        private ImageView commentIcon;
        private TextView commentCount;
        private ImageView likeIcon;
        private TextView likeCount;
        private TextView report;

        private LinearLayout replyContainer;
        private ImageView svipLabel;

        CommentViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            avatar = itemView.findViewById(R.id.user_avatar);
            nickname = itemView.findViewById(R.id.user_nickname);
            title = itemView.findViewById(R.id.user_title);
            comment = itemView.findViewById(R.id.user_comment);
            date = itemView.findViewById(R.id.comment_date);

            commentIcon = itemView.findViewById(R.id.comment_comment_icon);
            commentCount = itemView.findViewById(R.id.comment_comment_count);
            likeIcon = itemView.findViewById(R.id.comment_like_icon);
            likeCount = itemView.findViewById(R.id.comment_like_count);
            report = itemView.findViewById(R.id.report);

            replyContainer = itemView.findViewById(R.id.comment_reply_container);
            svipLabel = itemView.findViewById(R.id.iv_svip_label);
        }
    }

    /**
     * Callbacks for row actions; the adapter may hold null here, and each click handler checks
     * before calling.
     */
    public interface CommentActionListener {

        void onLike(int position, CommentModel model);

        void onComment(int position, CommentModel model);

        void report(String id);
    }
}
