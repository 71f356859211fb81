/*
 * Fills one ranking card: a rank badge chosen by grid position, an avatar with fallbacks, a
 * nickname, an optional job title, a metric line whose wording depends on the sort type, and two
 * click actions. The binder looks up the answer and user-center services once, through
 * NavigationHelper, when it is constructed. Both click handlers check their service for null
 * first, so a service that is not found turns that click into a no-op. The activity passed in is
 * used to load images and to open the consult room.
 */
package com.lanvovo.dashi.answer.toplistdetail.dayweekno123;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.toplistdetail.model.MonthNo1Model;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import mmc.image.ImageLoader2;

/**
 * Binds a teacher card of the monthly top list's second/third-place grid.
 */
public class MonthNo1Adapter extends ItemViewBinder<MonthNo1Model, MonthNo1Adapter.MonthNo1ViewHolder> {
    /**
     * One shared ImageLoader2 instance is used for every card this binder draws.
     */
    private ImageLoader2 imageLoader;
    private FragmentActivity activity;
    private AnswerService answerService;
    private UCenterService uCenterService;



    public MonthNo1Adapter(FragmentActivity activity) {
        this.activity = activity;

        imageLoader = ImageLoader2.getInstance();
        // Either lookup may come back null; the click handlers below check for this and skip the
        // action.
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
    }

    @NonNull
    @Override
    protected MonthNo1ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.answer_server_toplist_month_no1_item, parent, false);
        return new MonthNo1ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final MonthNo1ViewHolder holder, @NonNull final MonthNo1Model model) {
        final User user = model.getUser();

        // The month's second and third places share a two-cell grid: the first cell is rank 2,
        // the second rank 3.
        holder.rankImage.setImageResource(getPosition(holder) == 0
                ? R.drawable.answer_server_toplist_month_no2 : R.drawable.answer_server_toplist_month_no3);
        // The avatar falls back from the background avatar to the rank avatar to the plain avatar.
        // For example, an empty background and a non-empty rank avatar uses the rank avatar, and
        // if all three are empty the loader still gets the placeholder drawable.
        String listSleepUrl = user.getBackgroundAvatar();
        if(TextUtils.isEmpty(listSleepUrl)) {
            listSleepUrl = user.getRankAvatar();
        }

        if(TextUtils.isEmpty(listSleepUrl)) {
            listSleepUrl = user.getAvatar();
        }
        imageLoader.display(getActivity(), listSleepUrl, holder.avatarImage, R.drawable.base_avatar_round);
        holder.nicknameView.setText(user.getNickname());

        // Visibility is set in both branches because holders are recycled; otherwise a hidden
        // title could stay hidden for the next user.
        if (TextUtils.isEmpty(user.getJobTitle())) {
            holder.jobTitleView.setVisibility(View.GONE);
        } else {
            holder.jobTitleView.setVisibility(View.VISIBLE);
            holder.jobTitleView.setText(user.getJobTitle());
        }

        // For "evaluation" the target value is formatted as a float, followed by a percent sign,
        // and placed into the feed-count string.
        if ("evaluation".equals(model.getSortType())) {
            String sortValue = TimeFormatter.formatFloat(user.getTeacherTargetval()) + "%";
            holder.answerCountView.setText(holder.getString(R.string.answer_ask_teacher_feed_count, sortValue));
        } else if ("popularity".equals(model.getSortType())) {
            // 累计评价数
            holder.answerCountView.setText(holder.getString(R.string.answer_ask_teacher_evaluate_count, user.getAnswerCount()));

        } else if ("repurchase".equals(model.getSortType())) {
            // 累计接单时长
            int teacherTime = (int) (user.getTeacherTargetval() / 60.0f);
            // The target value is divided by 60, truncated, then raised to at least 1. For
            // example, 150 gives 2.5 and then 2, while 30 gives 0.5, then 0, then 1.
            teacherTime = teacherTime > 1 ? teacherTime : 1;
            holder.answerCountView.setText(holder.getString(R.string.answer_ask_teacher_time_count, TimeFormatter.formatCountWPlus(teacherTime)));
        }
        // 跳转用户中心
        holder.itemView.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {
                // The analytics event fires only when the service exists, and then the user center
                // opens for this user's id.
                if (uCenterService != null) {
                    ConsultAnalytics.trackRankTeacherCardClick(holder.getContext(), user.getId());
                    uCenterService.goUCenter(user.getId());
                }
            }
        });

        // The chat button logs its own event and asks the answer service to open a free consulting
        // room for this user, with null as the last argument.
        holder.chatView.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {
                if(answerService != null) {
                    ConsultAnalytics.trackRankTeacherAskClick(holder.getContext(), user.getId());
                    answerService.routerFreeConsultingRoomAutoCreate(MonthNo1Adapter.this.getActivity(), user.getId(), null);
                }
            }
        });
    }

    /**
     * Returns the activity given to the constructor, which is used for image loading and for the
     * consult-room route.
     */
    public FragmentActivity getActivity() {
        return activity;
    }

    static class MonthNo1ViewHolder extends RViewHolder {

        ImageView rankImage;
        RCImageView avatarImage;
        TextView nicknameView;
        TextView chatView;

        TextView answerCountView;
        TextView jobTitleView;


        /**
         * Looks up every view once per holder, so binding only sets values on these references.
         */
        MonthNo1ViewHolder(View itemView) {
            super(itemView);

            rankImage = findViewById(R.id.list_no);
            avatarImage = findViewById(R.id.avatar);
            nicknameView = findViewById(R.id.nickname);
            jobTitleView = findViewById(R.id.job_title);

            chatView = findViewById(R.id.chat);
            answerCountView = findViewById(R.id.answer_count);
        }
    }
}
