/*
 * Binds one HistoryModel to a row of the topic answer item layout. Each bind parses the model's
 * user-info JSON into a User and its covers JSON into a list of image URLs. It fills title,
 * content, nickname and job title, picks which image slots show by the number of covers, and hides
 * the follow, user-name, reply, like and date views. Taps on the avatar and on the whole row go to
 * the UCenterService and TopicService fetched by route path in the constructor; if that service is
 * null the tap does nothing.
 */
package com.lanvovo.dashi.topic.history;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.collect.persistence.HistoryModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

import mmc.image.ImageLoader2;

public class HistoryViewBinder extends ItemViewBinder<HistoryModel, HistoryViewBinder.ViewHolder> {

    private FragmentActivity activity;
    private TopicService topicService;
    private UCenterService uCenterService;
    /**
     * Loader taken once from ImageLoader2.getInstance() and used for every bind.
     */
    private ImageLoader2 imageLoader = ImageLoader2.getInstance();

    public HistoryViewBinder(FragmentActivity activity) {
        this.activity = activity;
        // Both services are looked up by path once per binder; the click handlers below check each
        // for null before use.
        topicService = (TopicService) NavigationHelper.navigation("/topics/main");
        uCenterService = (UCenterService) NavigationHelper.navigation("/ucenters/main");
    }

    @NonNull
    @Override
    protected HistoryViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated without attaching to the parent, since RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.topic_answer_item, viewGroup, false);
        return new HistoryViewBinder.ViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onBindViewHolder(@NonNull HistoryViewBinder.ViewHolder viewHolder, @NonNull final HistoryModel historyModel) {
        // Both JSON fields are parsed on every bind. The TypeToken keeps the List<String> element
        // type that a plain class literal would lose.
        final User user = GsonUtils.fromJson(historyModel.getUserInfo(), User.class);
        Type photoType = new TypeToken<List<String>>() {}.getType();
        List<String> photoList = (List<String>) GsonUtils.fromJson(historyModel.getCovers(), photoType);
        // When fromJson yields no User, binding stops here before any view of the holder is set.
        if (user == null) {return;}
        imageLoader.loadAvatar(getActivity(), user.getAvatar(), viewHolder.avatar, -1);
        viewHolder.follow.setVisibility(View.GONE);
        viewHolder.userName.setVisibility(View.GONE);
        viewHolder.topicTitle.setText(historyModel.getTitle());
        viewHolder.topicContent.setText(historyModel.getContent());
        viewHolder.userInfoContainer.setVisibility(View.VISIBLE);
        viewHolder.nickname.setText(user.getNickname());
        String userTitle = user.getJobTitle();
        // An empty or null job title clears the text and hides the view, so a recycled row does
        // not keep the previous user's title.
        if (TextUtils.isEmpty(userTitle)) {
            viewHolder.userTitle.setText("");
            viewHolder.userTitle.setVisibility(View.GONE);
        } else {
            viewHolder.userTitle.setText(userTitle);
            viewHolder.userTitle.setVisibility(View.VISIBLE);
        }

        // Every branch sets all three image slots, so a recycled holder never shows images from an
        // earlier row. With no covers the text gets three lines.
        if (photoList == null || photoList.isEmpty()) {
            //隐藏图片
            viewHolder.topicImageOne.setVisibility(View.GONE);
            viewHolder.topicImageTwo.setVisibility(View.GONE);
            viewHolder.topicImageThree.setVisibility(View.GONE);
            viewHolder.topicContent.setMaxLines(3);
        } else {
            //展示图片
            if (photoList.size() < 2) {
                viewHolder.topicImageOne.setVisibility(View.GONE);
                viewHolder.topicImageTwo.setVisibility(View.GONE);
                viewHolder.topicImageThree.setVisibility(View.VISIBLE);
                imageLoader.loadImage(getActivity(), photoList.get(0), viewHolder
                        .topicImageThree, -1);
            } else {
                viewHolder.topicImageOne.setVisibility(View.VISIBLE);
                viewHolder.topicImageTwo.setVisibility(View.VISIBLE);
                viewHolder.topicImageThree.setVisibility(View.GONE);
                imageLoader.loadImage(getActivity(), photoList.get(0), viewHolder
                        .topicImageOne, -1);
                imageLoader.loadImage(getActivity(), photoList.get(1), viewHolder
                        .topicImageTwo, -1);

            }
            viewHolder.topicContent.setMaxLines(2);
        }
        // Reply, like and date are hidden on every history row.
        viewHolder.topicReply.setVisibility(View.GONE);
        viewHolder.topicLike.setVisibility(View.GONE);
        viewHolder.topicDate.setVisibility(View.GONE);
        // Listeners are set anew on each bind so they capture this row's user and model, not those
        // of a row the holder showed before.
        viewHolder.avatar.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (null != uCenterService) {
                    // Opens the user center for the id parsed from the user info.
                    uCenterService.goUCenter(user.getId());
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null != topicService) {
                    // Opens the answer detail for the model's target id.
                    topicService.routerTopicAnswerDetail(historyModel.getTargetId());
                }
            }
        });
    }

    /**
     * Activity passed in at construction, used as the context for avatar and image loads.
     */
    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Holds the row's views, looked up once per inflated row with findView from the ids of the
     * topic answer item layout.
     */
    public static class ViewHolder extends RViewHolder {
        public ImageView avatar;
        public TextView follow;
        public TextView userName;
        public LinearLayout userInfoContainer;
        public TextView nickname;
        public TextView userTitle;
        public TextView topicTitle;
        public ImageView topicImageOne;
        public ImageView topicImageTwo;
        public ImageView topicImageThree;
        public TextView topicContent;
        public TextView topicReply;
        public TextView topicLike;
        public TextView topicDate;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            avatar = (ImageView) findView(R.id.re_user_avatar);
            follow = (TextView) findView(R.id.re_user_follow);
            userName = (TextView) findView(R.id.re_user_name);
            userInfoContainer = (LinearLayout) findView(R.id.re_user_info_container);
            nickname = (TextView) findView(R.id.user_nickname);
            userTitle = (TextView) findView(R.id.user_title);
            topicTitle = (TextView) findView(R.id.re_topic_title);
            topicImageOne = (ImageView) findView(R.id.re_topic_image_one);
            topicImageTwo = (ImageView) findView(R.id.re_topic_image_two);
            topicImageThree = (ImageView) findView(R.id.re_topic_image_three);
            topicContent = (TextView) findView(R.id.re_topic_content);
            topicReply = (TextView) findView(R.id.re_topic_reply);
            topicLike = (TextView) findView(R.id.re_topic_like);
            topicDate = (TextView) findView(R.id.re_topic_date);
        }
    }
}
