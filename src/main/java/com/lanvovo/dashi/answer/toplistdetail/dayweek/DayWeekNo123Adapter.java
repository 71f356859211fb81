/*
 * Binds up to three users from one ranking item into a row with three fixed slots, and shows for
 * each a metric chosen by the item's sort type. Each slot gets an avatar, nickname, job title and
 * metric line. Each slot card opens that user's user-center page, and each chat button opens a
 * free consulting room. The two services used by these clicks are looked up once in the
 * constructor and shared by every bind. Each bind sets visibility first, then fills the views,
 * then replaces the click listeners, so a recycled holder always points at the current item's
 * users.
 */
package com.lanvovo.dashi.answer.toplistdetail.dayweek;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.ConsultEventTracker;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.toplistdetail.model.DayWeelNo123Model;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.utils.DateFormatter;
import com.talvavan.lingjidashi.base.lib.click.LoginClickListener;

import java.util.List;

/**
 * <p>Description: 日榜或者周榜 第123条adapter.</p>
 */
public class DayWeekNo123Adapter extends RItemViewBinder<
        DayWeelNo123Model,
        DayWeekNo123Adapter.ItemViewHolder> {

    /**
     * The host activity, used as the context for image loading and passed to the consulting-room
     * route.
     */
    private FragmentActivity activity;
    /**
     * Shared loader instance used to fill every avatar view from a URL.
     */
    private mmc.image.ImageLoader imageLoader;
    /**
     * Both services come from router paths, and each click handler checks them for null before
     * use.
     */
    private AnswerService answerService;
    private UCenterService uCenterService;

    /**
     * Resolves the loader and both services once, so binds and clicks reuse the same instances.
     */
    public DayWeekNo123Adapter(FragmentActivity activity) {
        this.activity = activity;
        imageLoader = mmc.image.ImageLoader.getInstance();

        answerService = (AnswerService) RouterNavigator.navigateTo("/answers/main");
        uCenterService = (UCenterService) RouterNavigator.navigateTo("/ucenters/main");
    }

    /**
     * Fills one slot's four views from a user. The metric line depends on sortType: "evaluation",
     * "popularity" and "repurchase" each build their own string, and any other value leaves that
     * TextView's current text unchanged.
     */
    private void bindUser(String sortType, User user, ImageView avatar, TextView nickname, TextView jobTitle, TextView answerCount) {
        String avatarUrl = user.getAvatar();
        // base_avatar_round is the placeholder the loader shows for the avatar.
        imageLoader.loadUrlImage(getActivity(), avatarUrl, avatar, R.drawable.base_avatar_round);
        nickname.setText(user.getNickname());
        // An empty title is written as "" rather than skipped, so a recycled holder does not keep
        // the previous user's title.
        if (TextUtils.isEmpty(user.getJobTitle())) {
            jobTitle.setText("");
        } else {
            jobTitle.setText(user.getJobTitle());
        }
        Context context = answerCount.getContext();
        // The literal is compared first so a null sortType simply matches no branch.
        if ("evaluation".equals(sortType)) {
            // The value is formatted and followed by a percent sign, then inserted into the
            // feed-count string.
            String s = DateFormatter.formatNumber(user.getTeacherTargetval()) + "%";
            answerCount
                    .setText(context
                            .getString(R.string.answer_ask_teacher_feed_count, s));
        } else if ("popularity".equals(sortType)) {
            // Here the metric is the user's answer count, passed straight into the format string.
            answerCount
                    .setText(context
                            .getString(R.string.answer_ask_teacher_evaluate_count,
                                    user.getAnswerCount()));
        } else if ("repurchase".equals(sortType)) {
            // Divides by 60 and truncates toward zero, so 150 gives 2 and 45 gives 0.
            int i = (int) (user.getTeacherTargetval() / 60f);
            // Anything below 1 becomes 1, so 45 is shown as 1 and never as 0.
            if (i <= 1) {
                i = 1;
            }
            answerCount
                    .setText(context
                            .getString(R.string.answer_ask_teacher_time_count, DateFormatter.formatMinute(i)));
        }
    }

    @NonNull
    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without attaching to parent, as the list attaches it itself.
        View view = inflater.inflate(R.layout.answer_server_toplist_dayweek_no123_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(
            @NonNull DayWeekNo123Adapter.ItemViewHolder holder, @NonNull DayWeelNo123Model item) {
        // An empty list hides all three slots and binds nothing.
        final List<User> users = item.getUsers();
        // Only the first three users are read, so any users after index 2 are not shown.
        final int size = users.size();
        if (size == 0) {
            holder.no1.setVisibility(View.INVISIBLE);
            holder.no2.setVisibility(View.INVISIBLE);
            holder.no3.setVisibility(View.INVISIBLE);
            return;
        }

        // Past the zero check, this branch means exactly one user: only slot one is shown and
        // bound.
        if (size <= 1) {
            // 只有一名老师
            holder.no1.setVisibility(View.VISIBLE);
            holder.no2.setVisibility(View.INVISIBLE);
            holder.no3.setVisibility(View.INVISIBLE);

            // Slots that are hidden are not rebound, so their views keep whatever an earlier bind
            // wrote.
            this.bindUser(item.getSortType(), users.get(0), holder.avatar1, holder.nickname1, holder.jobTitle1, holder.answerCount1);
        } else if (size <= 2) {
            // 只有二名老师
            holder.no1.setVisibility(View.VISIBLE);
            holder.no2.setVisibility(View.VISIBLE);
            holder.no3.setVisibility(View.INVISIBLE);

            // Exactly two users: the first two slots are filled in list order, index 0 into slot
            // one and index 1 into slot two.
            this.bindUser(item.getSortType(), users.get(0), holder.avatar1, holder.nickname1, holder.jobTitle1, holder.answerCount1);
            this.bindUser(item.getSortType(), users.get(1), holder.avatar2, holder.nickname2, holder.jobTitle2, holder.answerCount2);
        } else {
            // 正常情况有三个老师
            holder.no1.setVisibility(View.VISIBLE);
            holder.no2.setVisibility(View.VISIBLE);
            holder.no3.setVisibility(View.VISIBLE);

            // Three or more users: all three slots are shown and filled from indexes 0, 1 and 2.
            this.bindUser(item.getSortType(), users.get(0), holder.avatar1, holder.nickname1, holder.jobTitle1, holder.answerCount1);
            this.bindUser(item.getSortType(), users.get(1), holder.avatar2, holder.nickname2, holder.jobTitle2, holder.answerCount2);
            this.bindUser(item.getSortType(), users.get(2), holder.avatar3, holder.nickname3, holder.jobTitle3, holder.answerCount3);
        }

        // All six listeners are set on every bind, whatever the user count, and any exception
        // thrown while setting them is caught and ignored.
        try {
            // Each handler reads users by a fixed index when clicked, using the final list
            // captured from this bind.
            holder.no1.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(final View v) {
                    // Clicking slot one's card records a rank-teacher card click with the user id,
                    // then opens that user's user-center page.
                    if (uCenterService != null) {
                        // Index 0 matches the user that bindUser wrote into slot one.
                        String id = users.get(0).getId();
                        ConsultEventTracker.trackRankTeacherCardClick(holder.getContext(), id);
                        uCenterService.goUCenter(id);
                    }
                }
            });
            holder.no2.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(final View v) {
                    if (uCenterService != null) {
                        String id = users.get(1).getId();
                        ConsultEventTracker.trackRankTeacherCardClick(holder.getContext(), id);
                        uCenterService.goUCenter(id);
                    }
                }
            });
            holder.no3.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(final View v) {
                    if (uCenterService != null) {
                        String id = users.get(2).getId();
                        ConsultEventTracker.trackRankTeacherCardClick(holder.getContext(), id);
                        uCenterService.goUCenter(id);
                    }
                }
            });
            // The chat buttons follow the same pattern as the cards but record an ask event and
            // route to a consulting room instead.
            holder.chat1.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(final View v) {
                    if (answerService != null) {
                        String id = users.get(0).getId();
                        ConsultEventTracker.trackRankTeacherAsk(holder.getContext(), id);
                        // The room is opened with the host activity and the user id, and null is
                        // passed as the third argument.
                        answerService.routerFreeConsultingRoomAutoCreate(getActivity(), id, null);
                    }
                }
            });
            holder.chat2.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(final View v) {
                    if (answerService != null) {
                        String id = users.get(1).getId();
                        ConsultEventTracker.trackRankTeacherAsk(holder.getContext(), id);
                        answerService.routerFreeConsultingRoomAutoCreate(getActivity(), id, null);
                    }
                }
            });
            holder.chat3.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(final View v) {
                    if (answerService != null) {
                        String id = users.get(2).getId();
                        ConsultEventTracker.trackRankTeacherAsk(holder.getContext(), id);
                        answerService.routerFreeConsultingRoomAutoCreate(getActivity(), id, null);
                    }
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns the activity passed to the constructor; bindUser and the chat handlers read it
     * through this getter.
     */
    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Holds three slots with the same six views each; the digit in a field name matches the slot
     * and the index into the users list.
     */
    static class ItemViewHolder extends RViewHolder {
        private LinearLayout no2;
        private RCImageView avatar2;
        private TextView nickname2;
        private TextView jobTitle2;
        private TextView chat2;
        private TextView answerCount2;
        private LinearLayout no1;
        private RCImageView avatar1;
        private TextView nickname1;
        private TextView jobTitle1;
        private TextView chat1;
        private TextView answerCount1;
        private LinearLayout no3;
        private RCImageView avatar3;
        private TextView nickname3;
        private TextView jobTitle3;
        private TextView chat3;
        private TextView answerCount3;

        /**
         * Looks up all eighteen views once when the holder is created, so binds only set their
         * content.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            no2 = (LinearLayout) findView(R.id.no2);
            avatar2 = (RCImageView) findView(R.id.avatar_2);
            nickname2 = (TextView) findView(R.id.nickname_2);
            jobTitle2 = (TextView) findView(R.id.job_title_2);
            chat2 = (TextView) findView(R.id.chat_2);
            answerCount2 = (TextView) findView(R.id.answer_count_2);
            no1 = (LinearLayout) findView(R.id.no1);
            avatar1 = (RCImageView) findView(R.id.avatar_1);
            nickname1 = (TextView) findView(R.id.nickname_1);
            jobTitle1 = (TextView) findView(R.id.job_title_1);
            chat1 = (TextView) findView(R.id.chat_1);
            answerCount1 = (TextView) findView(R.id.answer_count_1);
            no3 = (LinearLayout) findView(R.id.no3);
            avatar3 = (RCImageView) findView(R.id.avatar_3);
            nickname3 = (TextView) findView(R.id.nickname_3);
            jobTitle3 = (TextView) findView(R.id.job_title_3);
            chat3 = (TextView) findView(R.id.chat_3);
            answerCount3 = (TextView) findView(R.id.answer_count_3);
        }
    }
}
