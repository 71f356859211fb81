/*
 * Binds one topic row in a list: it inflates the answer item layout, then on each bind fills the
 * author line, circular avatar, title, description, cover images and comment and like counts from
 * a TopicAllItemModel. The activity passed to the constructor is kept and handed to the shared
 * image loader for every image request. How many cover URLs the model carries decides which image
 * views show and how many lines the description may take. ViewHolder looks up every child view
 * once, so each bind only sets values.
 */
package com.lanvovo.dashi.topic.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;

import java.util.ArrayList;

import mmc.image.ImageLoader2;

public abstract class BaseTopicAnswerViewBinder extends ItemViewBinder<TopicAllItemModel, BaseTopicAnswerViewBinder.ViewHolder> {
    /**
     * Context given to every image load in place of the item view's own context.
     */
    private Activity activity;
    /**
     * Singleton loader, fetched once when the binder is built.
     */
    private ImageLoader2 imageLoader = ImageLoader2.getInstance();

    public BaseTopicAnswerViewBinder(Activity activity) {
        this.activity = activity;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false, so the inflated row is returned detached and the list adds it
        // itself.
        View view = inflater.inflate(R.layout.topic_answer_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull TopicAllItemModel topicAllItemModel) {
        Context context = viewHolder.itemView.getContext();
        // The user is dereferenced without a null check, so every bound model must carry a user.
        User user = topicAllItemModel.getUser();
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        int color = context.getResources().getColor(R.color.base_txt_color_normal);
        // Only the nickname gets the color and bold spans. The three spaces and the localized
        // suffix after it stay unstyled.
        spanTextBuilder.append(user.getNickname(), new ForegroundColorSpan(color), new StyleSpan(Typeface.BOLD));
        spanTextBuilder.append("   ");
        spanTextBuilder.append(context.getText(R.string.topic_topic_who_publish));
        viewHolder.userName.setText(spanTextBuilder);
        imageLoader.displayCircleImage(getActivity(), user.getAvatar(), viewHolder.userAvatar, -1);
        String title = topicAllItemModel.getTitle();
        viewHolder.topicTitle.setText(title);
        viewHolder.topicContent.setText(topicAllItemModel.getDescription());
        ArrayList<String> cover = topicAllItemModel.getCover();
        // Each branch sets the visibility of all three image views and the line limit, because a
        // recycled holder still shows the previous row's state.
        if (cover == null || cover.isEmpty()) {
            viewHolder.topicImageOne.setVisibility(View.GONE);
            viewHolder.topicImageTwo.setVisibility(View.GONE);
            viewHolder.topicImageThree.setVisibility(View.GONE);
            viewHolder.topicContent.setMaxLines(3);
        } else {
            // With one URL only the third image view shows. With two or more, for example three,
            // the first two URLs fill image views one and two and the rest are ignored.
            if (cover.size() < 2) {
                viewHolder.topicImageOne.setVisibility(View.GONE);
                viewHolder.topicImageTwo.setVisibility(View.GONE);
                viewHolder.topicImageThree.setVisibility(View.VISIBLE);
                imageLoader.displayRoundedImage(getActivity(), cover.get(0), viewHolder.topicImageThree, -1);
            } else {
                viewHolder.topicImageOne.setVisibility(View.VISIBLE);
                viewHolder.topicImageTwo.setVisibility(View.VISIBLE);
                viewHolder.topicImageThree.setVisibility(View.GONE);
                imageLoader.displayRoundedImage(getActivity(), cover.get(0), viewHolder.topicImageOne, -1);
                imageLoader.displayRoundedImage(getActivity(), cover.get(1), viewHolder.topicImageTwo, -1);
            }
            // Any shown image cuts the description to two lines, against three with no covers.
            viewHolder.topicContent.setMaxLines(2);
        }
        // String.valueOf is needed because TextView.setText(int) would read the count as a string
        // resource id.
        viewHolder.topicReply.setText(String.valueOf(topicAllItemModel.getCommentCount()));
        viewHolder.topicLike.setText(String.valueOf(topicAllItemModel.getLikeCount()));
    }

    /**
     * Holds direct references to the row's child views so binding does no lookups.
     */
    public static class ViewHolder extends RViewHolder {
        public ImageView userAvatar;
        public TextView userFollow;
        public TextView userName;
        public LinearLayout userInfoContainer;
        public TextView userNickname;
        public TextView userTitle;
        public TextView topicTitle;
        public ImageView topicImageOne;
        public ImageView topicImageTwo;
        public ImageView topicImageThree;
        public TextView topicContent;
        public TextView topicReply;
        public TextView topicLike;
        public TextView topicDate;

        public ViewHolder(View v) {
            // Each cast throws ClassCastException if the layout's view with that id is of another
            // type.
            super(v.getContext(), v);
            userAvatar = (ImageView) findViewById(R.id.re_user_avatar);
            userFollow = (TextView) findViewById(R.id.re_user_follow);
            userName = (TextView) findViewById(R.id.re_user_name);
            userInfoContainer = (LinearLayout) findViewById(R.id.re_user_info_container);
            userNickname = (TextView) findViewById(R.id.user_nickname);
            userTitle = (TextView) findViewById(R.id.user_title);
            topicTitle = (TextView) findViewById(R.id.re_topic_title);
            topicImageOne = (ImageView) findViewById(R.id.re_topic_image_one);
            topicImageTwo = (ImageView) findViewById(R.id.re_topic_image_two);
            topicImageThree = (ImageView) findViewById(R.id.re_topic_image_three);
            topicContent = (TextView) findViewById(R.id.re_topic_content);
            topicReply = (TextView) findViewById(R.id.re_topic_reply);
            topicLike = (TextView) findViewById(R.id.re_topic_like);
            topicDate = (TextView) findViewById(R.id.re_topic_date);
        }
    }


    /**
     * Returns the activity given to the constructor, used here as the image loading context.
     */
    public Activity getActivity() {
        return activity;
    }
}
