/*
 * Renders one ranked user row: avatar, a rank badge for the first three positions, nickname, a
 * shortened slash-joined tag string, and one metric whose wording depends on the sortType given at
 * construction. Avatar and nickname clicks share one debounced listener that reads the user id
 * stored as the view tag and opens that user's page through the user-center service. The follow
 * button decides by its current label: when it shows the follow text it logs an analytics event
 * and hands the id and button to the FollowListener, otherwise it opens a consulting room through
 * the answer service.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

public class PopularItemViewBinder extends ItemViewBinder<User, PopularItemViewBinder.ViewHolder> {
    private FragmentActivity activity;
    /**
     * Chooses both the metric text and the analytics event names; the handled values are
     * evaluation, popularity and speediness, and any other value sets no metric text and logs no
     * event.
     */
    private String sortType;
    private ImageLoader2 imageLoader;
    private FollowListener callback;
    private UCenterService uCenterService;
    private AnswerService answerService;


    public PopularItemViewBinder(FragmentActivity activity, String sortType, FollowListener callback) {
        this.activity = activity;
        this.sortType = sortType;
        imageLoader = ImageLoader2.getInstance();
        // Both services are looked up once per binder by route path and cast to their interfaces;
        // only answerService is null-checked before use.
        uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
        answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
        this.callback = callback;
    }

    @Override
    @NonNull
    protected PopularItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new PopularItemViewBinder.ViewHolder(inflater.inflate(R.layout.home_popular_item_view_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull User bean) {
        Context context = holder.getContext();
        if (null != bean) {
            String avatar = bean.getAvatar();
            imageLoader.display((Activity) context, avatar, holder.avatar, R.drawable.base_avatar_round);
            // The badge comes from the row's adapter position, not from a field of the user, so
            // positions 0, 1 and 2 get the first, second and third icons; later positions set no
            // badge.
            if (holder.getAdapterPosition() == 0) {
                holder.rankAvatar.setImageResource(R.drawable.base_the_first_icon);
            } else if (holder.getAdapterPosition() == 1) {
                holder.rankAvatar.setImageResource(R.drawable.base_the_second_icon);
            } else if (holder.getAdapterPosition() == 2) {
                holder.rankAvatar.setImageResource(R.drawable.base_the_third_icon);
            }

            holder.nickname.setText(bean.getNickname());
            // Tags are joined with "/" until adding the next tag would pass 6 characters; the
            // slash is not counted in that check. Example: ["ab","cde","fg"] gives "ab" (2), then
            // 2+3=5 so "ab/cde" (6), then 6+2=8 stops. ["abc","def"] gives "abc/def", 7
            // characters. A first tag longer than 6 gives an empty string.
            StringBuilder sb = new StringBuilder();
            List<String> tags = bean.getTags();
            if (null != tags && tags.size() > 0) {
                 String tag;
                for (int i = 0; i < tags.size(); i++) {
                    tag = tags.get(i);
                    if (sb.length()>6 || sb.length() + tag.length() > 6) {
                        break;
                    }
                    if (i != 0) {
                        sb.append("/");
                    }
                    sb.append(tag);
                }
            }

            // An empty result still sets "" so a recycled row does not keep the previous user's
            // tags.
            if (TextUtils.isEmpty(sb.toString())) {
                holder.tag.setText("");
            } else {
                holder.tag.setText(sb.toString());
            }


            int time = (int) (bean.getTeacherTargetval() / 60f);
            // Evaluation shows teacherTargetval truncated to an int (98.7 becomes "98"),
            // popularity shows the answer count, and speediness passes the truncated value through
            // TimeFormatter.formatCountWPlus.
            if ("evaluation".equals(sortType)) {
                holder.replyAvgTime.setText(context.getString(R.string.base_evaluation_rate, "" + ((int) bean.getTeacherTargetval())));
            } else if ("popularity".equals(sortType)) {
                holder.replyAvgTime.setText(holder.getString(R.string.base_popularity_count, bean.getAnswerCount()));
            } else if ("speediness".equals(sortType)) {
                holder.replyAvgTime.setText(context.getString(R.string.base_ask_teacher_time_count, TimeFormatter.formatCountWPlus((int) bean.getTeacherTargetval())));
            }

        }

        // The user id is stored as the tag on both views so the shared itemClickListener can tell
        // which user was clicked; it is read back as a String.
        holder.avatar.setTag(bean.getId());
        holder.avatar.setOnClickListener(itemClickListener);
        holder.nickname.setTag(bean.getId());
        holder.nickname.setOnClickListener(itemClickListener);


        // A new listener is made on every bind so it captures this row's user and holder.
        holder.follow.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                // The branch depends on the label at click time: the FollowListener receives the
                // button itself, so if its text is changed after a follow, the next click takes
                // the consulting-room path instead.
                String text = ((TextView) view).getText().toString();
                if (activity.getResources().getString(R.string.base_follow_with_no_add).equals(text)) {
                    if ("evaluation".equals(sortType)) {
                        StatisticsHelper.onEvent("homepage_focus_praise_follow", "首页_关注_好评榜_关注");
                    } else if ("popularity".equals(sortType)) {
                        StatisticsHelper.onEvent("homepage_focus_popularity_follow", "首页_关注_人气榜_关注");
                    } else if ("speediness".equals(sortType)) {
                        StatisticsHelper.onEvent("homepage_focus_quick_reply_follow", "首页_关注_快速回复榜_关注");
                    }

                    // The follow event is logged before the callback, whether or not a callback
                    // was given.
                    if (null != callback) {
                        callback.onFollow(bean.getId(), holder.follow);
                    }
                } else {
                    if (null != answerService) {
                        answerService.routerFreeConsultingRoomAutoCreate(activity, bean.getId(), null);
                    }
                }

            }
        });
    }


    public class ViewHolder extends RViewHolder {
        private ImageView rankAvatar;
        private CircleImageView avatar;
        private TextView nickname;
        private TextView tag;
        private TextView replyAvgTime;
        private TextView follow;

        public ViewHolder(View itemView) {
            super(itemView);
            rankAvatar = findViewById(R.id.ivRankAvatar);
            avatar = findViewById(R.id.avatar);
            nickname = findViewById(R.id.tvNickName);
            tag = findViewById(R.id.tvTag);
            replyAvgTime = findViewById(R.id.tvReplyAvgTime);
            follow = findViewById(R.id.tvFollow);
        }
    }


    /**
     * 点击人气榜、好评榜、快速回复榜里面的头像、昵称处理
     */
    private View.OnClickListener itemClickListener = new OnDebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View v) {
            // Views bound without an id tag are ignored.
            if (null == v.getTag()) return;

            if ("evaluation".equals(sortType)) {
                StatisticsHelper.onEvent("homepage_focus_praise_image_nickname", "首页_关注_好评榜_头像昵称");
            } else if ("popularity".equals(sortType)) {
                StatisticsHelper.onEvent("homepage_focus_popularity_image_nickname", "首页_关注_人气榜_头像昵称");
            } else if ("speediness".equals(sortType)) {
                StatisticsHelper.onEvent("homepage_focus_quick_reply_image_nickname", "首页_关注_快速回复榜_头像昵称");
            }

            String userId = (String) v.getTag();
            // Opens the user-center page for this id; the two null arguments are passed as they
            // stand.
            uCenterService.goTeaService(userId, null, null);
        }
    };


    /**
     * Receives the followed user's id and the button that was clicked.
     */
    public interface FollowListener {
        void onFollow(String id, TextView followView);
    }

}
