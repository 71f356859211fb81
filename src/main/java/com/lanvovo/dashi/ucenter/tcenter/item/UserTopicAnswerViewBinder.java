/*
 * Binds topic answer entries from a user's topic list into list rows. onCreateViewHolder inflates
 * the answer item layout and wraps it in a ViewHolder that caches its child views.
 * onBindViewHolder fills those views from a TopicAllItemModel each time a row is shown. The number
 * of covers chooses between no image, one wide image or two side-by-side images, and the text line
 * limit follows that choice. Tapping a row records a click event and opens the answer detail
 * through the routed TopicService.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

import java.util.ArrayList;

import mmc.image.ImageLoader2;

/**
 * 用户 话题列表 item
 */
public class UserTopicAnswerViewBinder extends ItemViewBinder<TopicAllItemModel, UserTopicAnswerViewBinder.ViewHolder> {
    /**
     * Shared loader used for the cover images; the avatar call in onBindViewHolder fetches the
     * singleton directly instead.
     */
    private ImageLoader2 imageLoader = ImageLoader2.getInstance();
    private Activity activity;

    private TopicService topicService;

    public UserTopicAnswerViewBinder(Activity activity) {
        this.activity = activity;
        // Looked up once per binder from the router; it may be null, which onItemClick checks
        // before doing anything.
        topicService = (TopicService) ARouteHelper.getService("/topics/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_user_topic_answer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        Context context = holder.itemView.getContext();

        // A blank User stands in when the item has none, so the nickname, level image, avatar and
        // click-tracking id calls below are never made on null.
        User user = item.getUser();
        if (user == null) {
            user = new User();
        }

        String nickName = user.getNickname();
        String text;
        // A null or empty nickname shows the localized anonymous label instead.
        if (TextUtils.isEmpty(nickName)) {
            text = context.getString(R.string.ucenter_user_anonymous);
        } else {
            text = nickName;
        }

        holder.name.setText(text);

        // Attaches the user's level image to the name view as a small icon.
        ViewDrawableUtils.loadSmallIconInto(getActivity(),holder.name,user.getLevelImage());
        // The more action is hidden on every row of this list.
        holder.more.setVisibility(View.GONE);

        ImageLoader2.getInstance().displayAvatar(getActivity(), user.getAvatar(), holder.avatar, -1);

        String title = item.getTitle();
        holder.title.setText(title);

        holder.content.setText(item.getDescription());

        ArrayList<String> covers = item.getCover();

        // Each branch sets the visibility of all three image views because a recycled holder keeps
        // whatever state the previous item left on it.
        if (covers == null || covers.isEmpty()) {
            //  不显示图片
            holder.imageOne.setVisibility(View.GONE);
            holder.imageTwo.setVisibility(View.GONE);
            holder.imageThree.setVisibility(View.GONE);
            //  文字显示3行
            holder.content.setMaxLines(3);
        } else {
            //   设置图片的展示
            if (covers.size() < 2){
                // Exactly one cover reaches here: it goes into the third, wide view with a
                // horizontal placeholder, and the paired views are hidden.
                holder.imageOne.setVisibility(View.GONE);
                holder.imageTwo.setVisibility(View.GONE);
                holder.imageThree.setVisibility(View.VISIBLE);
                imageLoader.display(getActivity(), covers.get(0), holder.imageThree,R.drawable.base_def_img_rect_horizontal);
            } else {
                // Two or more covers: only the first two are shown, in the paired views, so with
                // three covers the third URL is ignored.
                holder.imageOne.setVisibility(View.VISIBLE);
                holder.imageTwo.setVisibility(View.VISIBLE);
                holder.imageThree.setVisibility(View.GONE);
                imageLoader.display(getActivity(), covers.get(0), holder.imageOne, R.drawable.base_def_img_service_1_2);
                imageLoader.display(getActivity(), covers.get(1), holder.imageTwo, R.drawable.base_def_img_service_1_2);
            }
            //  设置文字行数
            holder.content.setMaxLines(2);
        }

        // createTime is multiplied by 1000 before formatting, so a value of 1,600,000,000 reaches
        // the formatter as 1,600,000,000,000; the long literal keeps the product in long
        // arithmetic.
        String date = TimeFormatter.formatDate("yyyy\u5e74MM\u6708dd\u65e5", item.getCreateTime() * 1000L);
        holder.date.setText(date);

        holder.commentCount.setText(String.valueOf(item.getCommentCount()));
        holder.praiseCount.setText(String.valueOf(item.getLikeCount()));

        // The lambda needs an effectively final variable, and user may have been reassigned above,
        // so the listener captures this copy.
        User finalUser = user;
        holder.itemView.setOnClickListener(v -> onItemClick(holder,finalUser, item, v));
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Does nothing, not even tracking, when the topic service could not be resolved. Otherwise it
     * logs the click with the user, topic and item ids, then routes to the answer detail by item
     * id.
     */
    private void onItemClick(ViewHolder holder, User user, TopicAllItemModel item, View view) {
        if (null==topicService){
            return;
        }
        PageEventTracker.trackClick(holder.getContext(), user.getId(), item.getTopicId(),item.getId());
        topicService.routerTopicAnswerDetail(item.getId());
    }


    /**
     * Finds each child view once by id in the answer item layout, so these ids must match the
     * layout that onCreateViewHolder inflates.
     */
    public static class ViewHolder extends RViewHolder {

        private ImageView avatar;
        private TextView more;
        private TextView name;
        private TextView title;
        private TextView content;
        private ImageView imageOne;
        private ImageView imageTwo;
        public  ImageView imageThree;
        private TextView date;
        private TextView commentCount;
        private TextView praiseCount;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            avatar = (ImageView) findViewById(R.id.user_avatar);
            more = (TextView) findViewById(R.id.user_more);
            name = (TextView) findViewById(R.id.user_name);
            title = (TextView) findViewById(R.id.topic_title);
            content = (TextView) findViewById(R.id.topic_content);
            imageOne = (ImageView) findViewById(R.id.re_topic_image_one);
            imageTwo = (ImageView) findViewById(R.id.re_topic_image_two);
            imageThree = (ImageView) findViewById(R.id.re_topic_image_three);
            date = (TextView) findViewById(R.id.topic_date);
            commentCount = (TextView) findViewById(R.id.topic_comment_count);
            praiseCount = (TextView) findViewById(R.id.topic_praise_count);
        }
    }
}
