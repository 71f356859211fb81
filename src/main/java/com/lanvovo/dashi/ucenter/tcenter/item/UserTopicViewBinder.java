/*
 * Binds topic entries from a user's topic list into list rows that have at most one cover image.
 * onCreateViewHolder inflates the topic item layout into a ViewHolder. onBindViewHolder fills the
 * colored nickname, avatar, title, first cover, preformatted date and view count from a
 * TopicAllItemModel. A tap records a click and routes through TopicService to either an answer
 * detail or the topic detail, depending on the item's global and function types.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.talvavan.lingjidashi.base.lib.router.ARouteHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;

import java.util.ArrayList;

import mmc.image.ImageLoader2;

/**
 * 用户 话题列表 item
 */
public class UserTopicViewBinder extends ItemViewBinder<TopicAllItemModel, UserTopicViewBinder.ViewHolder> {
    private ImageLoader2 imageLoader = ImageLoader2.getInstance();
    private Activity activity;

    private TopicService topicService;

    public UserTopicViewBinder(Activity activity) {
        this.activity = activity;
        // Resolved from the router once; onItemClick skips both tracking and routing when it is
        // null.
        topicService = (TopicService) ARouteHelper.getService("/topics/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_user_topic_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        Context context = holder.itemView.getContext();

        // An empty User replaces a missing one, so the nickname, avatar and the id passed to click
        // tracking are read from a non-null object.
        User user = item.getUser();
        if (user == null) {
            user = new User();
        }

        // The nickname, or the anonymous label when it is empty, is appended with a foreground
        // color span, so the name view shows it in that text color.
        SpanTextBuilder textBuilder = new SpanTextBuilder();
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.base_text_color_33));
        String nickName = user.getNickname();
        if (TextUtils.isEmpty(nickName)) {
            nickName = context.getString(R.string.ucenter_user_anonymous);
        }

        textBuilder.append(nickName, span);

        holder.name.setText(textBuilder);

        imageLoader.displayAvatar(getActivity(), user.getAvatar(), holder.avatar, -1);

        String title = item.getTitle();
        holder.title.setText(title);

        ArrayList<String> covers = item.getCover();

        // Visibility is set on both branches because holders are recycled. Only the first cover is
        // used, so a list of three shows just the first URL.
        if (covers == null || covers.isEmpty()) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            imageLoader.display(getActivity(), covers.get(0), holder.image, R.drawable.base_def_img_rect_horizontal);
        }

        // Uses the date string the model already formats rather than formatting a timestamp here.
        holder.date.setText(item.getCreatedAtFormat());

        User finalUser = user;
        holder.itemView.setOnClickListener(v -> onItemClick(holder,finalUser, item, v));
        // Fills the view-count format string with the item's view total.
        holder.viewCount.setText(context.getResources().getString(R.string.ucenter_user_view_count, item.getViewTotal()));
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Tracks the click with an empty string in place of an item id, then routes. Only an item
     * whose global type is article and whose function type is publish_article opens the answer
     * detail by item id; every other item, including one with null types, opens the topic detail
     * by topic id.
     */
    private void onItemClick(ViewHolder holder, User user, TopicAllItemModel item, View view) {
        if (null == topicService) {
            return;
        }
        PageEventTracker.trackClick(holder.getContext(), user.getId(), item.getTopicId(), "");
        if ("article".equals(item.getGlobalType()) && "publish_article".equals(item.getFuncType())) {
            topicService.routerTopicAnswerDetail(item.getId());
        } else {
            topicService.routerTopicDetail(item.getTopicId());
        }
    }


    /**
     * Caches the child views of the topic item layout by id; the more view is looked up but never
     * changed by this binder.
     */
    public static class ViewHolder extends RViewHolder {

        public ImageView avatar;
        public TextView more;
        public TextView name;
        public TextView title;
        public ImageView image;
        public TextView date;
        private TextView viewCount;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            avatar = (ImageView) findViewById(R.id.user_avatar);
            more = (TextView) findViewById(R.id.user_more);
            name = (TextView) findViewById(R.id.user_name);
            title = (TextView) findViewById(R.id.topic_title);
            image = (ImageView) findViewById(R.id.topic_img);
            date = (TextView) findViewById(R.id.topic_date);
            viewCount = (TextView) findViewById(R.id.tv_view_count);
        }
    }
}
