/*
 * Binds one topic entry of the home recommendation feed: author name, avatar and up to two tags,
 * title, like and comment counts, a corner icon and a background image. The counts come from
 * different model fields depending on whether the entry is an article. A tap first reports the row
 * position and topic id to the TopicClickListener given by the caller. It then opens the answer
 * detail through TopicService when the router returned one. The background bitmap loads
 * asynchronously, so the layout is tagged with its model to drop results meant for an earlier
 * item.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dormenex.service.helper.ServerCardBinder;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import mmc.image.ImageCallback;
import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * @desc : 首页 话题类型
 *
 */
public class TopicViewBinder extends ItemViewBinder<HomeRecommModel, TopicViewBinder.ViewHolder> {

    private Activity activity;

    /**
     * A row tap calls this directly, so it must be non-null whenever rows can be clicked.
     */
    private TopicClickListener topicClickListener;

    /**
     * Obtained from the router under the topics path; when it is null a tap still reaches the
     * listener but opens nothing.
     */
    private TopicService topicService;

    public TopicViewBinder(Activity activity, TopicClickListener topicClickListener) {
        this.activity = activity;
        this.topicClickListener = topicClickListener;
        topicService = (TopicService) NavigationHelper.navigate("/topics/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.home_list_item_topic, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final HomeRecommModel homeRecommModel) {
        // Visibility is set in both branches, so a recycled holder never keeps the user views of
        // its previous item.
        final User user = homeRecommModel.getUser();
        if (user != null) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(user.getNickname());
            holder.avatarView.setVisibility(View.VISIBLE);

            // At most the first two tags are shown: with five tags, subList(0, 2) keeps indexes 0
            // and 1. An empty list hides the tag layout.
            List tags = user.getTags();
            if (!ListUtils.isEmpty(tags)) {
                holder.flagLayout.setVisibility(View.VISIBLE);
                if (tags.size() > 2) {
                    tags = tags.subList(0, 2);
                }
                ServerCardBinder.bindTags(holder.getContext(), holder.flagLayout, tags,
                        R.drawable.base_bg_12corner_4d0076ff, Color.parseColor("#ffffff"));
            } else {
                holder.flagLayout.setVisibility(View.GONE);
            }
            ImageLoader2.getInstance().load(activity, user.getAvatar(), holder.avatarView, 0);
        } else {
            // With no user the name, avatar and tags are hidden.
            holder.nameView.setVisibility(View.GONE);
            holder.avatarView.setVisibility(View.GONE);
            holder.flagLayout.setVisibility(View.GONE);
        }
        holder.titleView.setText(homeRecommModel.getTitle());

        // Articles take their counts from zanTotal and commentTotal. Any other show type,
        // including null, takes them from like and comment. Calling equals on the literal keeps a
        // null show type from throwing.
        String showType = homeRecommModel.getShowType();
        boolean isArticle = "article".equals(showType);
        holder.praiseCountView.setText(TimeFormatter.formatCountWan(
                isArticle ? homeRecommModel.getZanTotal() : homeRecommModel.getLike()));
        holder.discussCountView.setText(TimeFormatter.formatCountWan(
                isArticle ? homeRecommModel.getCommentTotal() : homeRecommModel.getComment()));
        holder.praiseIcon.setColorFilter(Color.parseColor("#ffffff"));
        holder.discussIcon.setColorFilter(Color.parseColor("#ffffff"));

        ImageLoader2.getInstance().load(activity, homeRecommModel.getTopIcon(), holder.tagImage, 0);

        // A new debounced listener replaces the previous one on each bind, capturing this item's
        // holder and model.
        holder.itemView.setOnClickListener(new OnDebouncedClickListener() {

            @Override
            protected void onDebouncedClick(View v) {
                // The position is read at click time through getPosition rather than captured at
                // bind, so it reflects moves made since binding; it is sent as text, so the third
                // row gives "2".
                topicClickListener.onTopicClick(String.valueOf(getPosition(holder)), homeRecommModel.getTopicId());
                if (topicService != null) {
                    // The detail route uses the entry's own id, while the listener received the
                    // topic id.
                    topicService.routerTopicAnswerDetail(homeRecommModel.getId());
                }
            }
        });

        // The background is set from an asynchronous load; on failure the fixed topic background
        // is used. A result that lands after the holder has been rebound to another item is dropped.
        holder.topicLayout.setTag(R.id.topic_layout, homeRecommModel);
        ImageLoader2.getInstance().loadBitmap(activity, homeRecommModel.getBackgroundBlock(), new ImageCallback() {
            @Override
            public void onSuccess(Bitmap resource) {
                // This is a reference comparison. The tag is replaced on each bind, so it matches
                // only while the holder still shows this exact model object.
                if (holder.topicLayout.getTag(R.id.topic_layout) != homeRecommModel) {
                    return;
                }
                holder.topicLayout.setBackground(new BitmapDrawable(resource));
            }

            @Override
            public void onFailure() {
                if (holder.topicLayout.getTag(R.id.topic_layout) != homeRecommModel) {
                    return;
                }
                holder.topicLayout.setBackgroundResource(R.drawable.home_tag_topic_bg);
            }
        });
    }

    /**
     * Static, so it holds no reference to the binder; all ten views are looked up once when the
     * holder is created.
     */
    public static class ViewHolder extends RViewHolder {
        private TextView nameView;
        private TextView titleView;
        private TextView praiseCountView;
        private TextView discussCountView;
        private ConstraintLayout topicLayout;
        private ImageView tagImage;
        private TagFlowLayout flagLayout;
        private CircleImageView avatarView;
        private ImageView praiseIcon;
        private ImageView discussIcon;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            nameView = (TextView) findViewById(R.id.name);
            titleView = (TextView) findViewById(R.id.title);
            praiseCountView = (TextView) findViewById(R.id.praise_count);
            discussCountView = (TextView) findViewById(R.id.discuss_count);
            topicLayout = (ConstraintLayout) findViewById(R.id.topic_layout);
            tagImage = (ImageView) findViewById(R.id.tag);
            flagLayout = (TagFlowLayout) findViewById(R.id.flag);
            avatarView = (CircleImageView) findViewById(R.id.avatar);
            praiseIcon = (ImageView) findViewById(R.id.ivPraiseIcon);
            discussIcon = (ImageView) findViewById(R.id.ivDiscussIcon);
        }
    }

    public interface TopicClickListener {
        /**
         * 话题点击回调.
         *
         * @param type   条目在列表中的位置
         * @param pageId 话题id
         */
        void onTopicClick(String type, String pageId);
    }
}
