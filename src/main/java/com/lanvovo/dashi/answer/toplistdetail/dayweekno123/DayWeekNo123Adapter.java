/*
 * Binds one list row that shows the top three users of a ranking. Each of the three slots has an
 * avatar, nickname, job title, a metric line and a chat button. The constructor looks up the
 * answer and user-center services once through NavigationHelper. onBindViewHolder shows as many
 * slots as there are users, fills each one through bindUserInfo, then attaches click listeners.
 * Tapping a slot's card logs an analytics event and opens that user's center; tapping its chat
 * button logs another event and asks the answer service for a free consulting room.
 */
package com.lanvovo.dashi.answer.toplistdetail.dayweekno123;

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
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.toplistdetail.model.DayWeelNo123Model;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import mmc.image.ImageLoader2;

import java.util.List;

/**
 * 描述：日榜/周榜前三名
 */

public class DayWeekNo123Adapter extends ItemViewBinder<DayWeelNo123Model, DayWeekNo123Adapter.ViewHolder> {

    /**
     * Fields ending in 1, 2 and 3 belong to ranks 1, 2 and 3, matched to view ids that carry the
     * same suffix.
     */
    static class ViewHolder extends RViewHolder {
        private LinearLayout layoutNo2;
        private RCImageView avatar2;
        private TextView nickname2;
        private TextView jobTitle2;
        private TextView chat2;
        private TextView answerCount2;

        private LinearLayout layoutNo1;
        private RCImageView avatar1;
        private TextView nickname1;
        private TextView jobTitle1;
        private TextView chat1;
        private TextView answerCount1;

        private LinearLayout layoutNo3;
        private RCImageView avatar3;
        private TextView nickname3;
        private TextView jobTitle3;
        private TextView chat3;
        private TextView answerCount3;

        /**
         * Resolves all eighteen views once, so rebinding a recycled row only changes their
         * content.
         */
        ViewHolder(View itemView) {
            super(itemView);
            layoutNo2 = findView(R.id.no2);
            avatar2 = findView(R.id.avatar_2);
            nickname2 = findView(R.id.nickname_2);
            jobTitle2 = findView(R.id.job_title_2);
            chat2 = findView(R.id.chat_2);
            answerCount2 = findView(R.id.answer_count_2);

            layoutNo1 = findView(R.id.no1);
            avatar1 = findView(R.id.avatar_1);
            nickname1 = findView(R.id.nickname_1);
            jobTitle1 = findView(R.id.job_title_1);
            chat1 = findView(R.id.chat_1);
            answerCount1 = findView(R.id.answer_count_1);

            layoutNo3 = findView(R.id.no3);
            avatar3 = findView(R.id.avatar_3);
            nickname3 = findView(R.id.nickname_3);
            jobTitle3 = findView(R.id.job_title_3);
            chat3 = findView(R.id.chat_3);
            answerCount3 = findView(R.id.answer_count_3);
        }
    }

    /**
     * Used through getActivity() both for image loading and for the consulting-room call.
     */
    private FragmentActivity activity;
    private ImageLoader2 imageLoader;
    private AnswerService answerService;
    private UCenterService uCenterService;

    public DayWeekNo123Adapter(FragmentActivity activity) {
        this.activity = activity;
        imageLoader = ImageLoader2.getInstance();
        // The click handlers null-check both services before use, so a null lookup here makes
        // those taps do nothing instead of throwing.
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is not attached to the parent, because the list attaches the returned view
        // itself; parent is passed so the layout params resolve.
        View mItemView = inflater.inflate(R.layout.answer_server_toplist_dayweek_no123_item, parent,
                false);
        return new ViewHolder(mItemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DayWeelNo123Model model) {
        List<User> users = model.getUsers();
        // One user or fewer shows only rank 1. An empty list hides all three slots and binds
        // nothing.
        if (users.isEmpty()) {
            holder.layoutNo1.setVisibility(View.INVISIBLE);
            holder.layoutNo2.setVisibility(View.INVISIBLE);
            holder.layoutNo3.setVisibility(View.INVISIBLE);
            return;
        }
        // Users past the third are ignored: a size of 2 fills ranks 1 and 2, and a size of 3 or
        // more fills all three. Hidden slots use INVISIBLE rather than GONE, so they keep their
        // space and the visible slots stay in place.
        if (users.size() <= 1) {
            holder.layoutNo1.setVisibility(View.VISIBLE);
            holder.layoutNo2.setVisibility(View.INVISIBLE);
            holder.layoutNo3.setVisibility(View.INVISIBLE);


            bindUserInfo(model.getSortType(),users.get(0),holder.avatar1,holder.nickname1,holder.jobTitle1,holder.answerCount1);
        } else if (users.size() <= 2) {
            holder.layoutNo1.setVisibility(View.VISIBLE);
            holder.layoutNo2.setVisibility(View.VISIBLE);
            holder.layoutNo3.setVisibility(View.INVISIBLE);

            bindUserInfo(model.getSortType(),users.get(0),holder.avatar1,holder.nickname1,holder.jobTitle1,holder.answerCount1);
            bindUserInfo(model.getSortType(),users.get(1),holder.avatar2,holder.nickname2,holder.jobTitle2,holder.answerCount2);
        } else {
            holder.layoutNo1.setVisibility(View.VISIBLE);
            holder.layoutNo2.setVisibility(View.VISIBLE);
            holder.layoutNo3.setVisibility(View.VISIBLE);

            bindUserInfo(model.getSortType(),users.get(0),holder.avatar1,holder.nickname1,holder.jobTitle1,holder.answerCount1);
            bindUserInfo(model.getSortType(),users.get(1),holder.avatar2,holder.nickname2,holder.jobTitle2,holder.answerCount2);
            bindUserInfo(model.getSortType(),users.get(2),holder.avatar3,holder.nickname3,holder.jobTitle3,holder.answerCount3);
        }
        // Listeners are attached for all three slots whatever the list size. Each one reads its
        // user from the captured list by index 0, 1 or 2 only when it is tapped.
        try {
            // A card tap records a rank-card click with the user id, then opens that user's
            // center. The rank 2 and rank 3 listeners below differ only in index.
            holder.layoutNo1.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (uCenterService != null) {
                        String userid = users.get(0).getId();
                        ConsultAnalytics.trackRankTeacherCardClick(holder.getContext(),userid);
                        uCenterService.goUCenter(userid);
                    }
                }
            });
            holder.layoutNo2.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (uCenterService != null) {
                        String userid = users.get(1).getId();
                        ConsultAnalytics.trackRankTeacherCardClick(holder.getContext(),userid);
                        uCenterService.goUCenter(userid);
                    }
                }
            });
            holder.layoutNo3.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (uCenterService != null) {
                        String userid = users.get(2).getId();
                        ConsultAnalytics.trackRankTeacherCardClick(holder.getContext(),userid);
                        uCenterService.goUCenter(userid);
                    }
                }
            });


            // A chat tap uses the same index and records an ask click. It then passes the activity
            // and the user id to the answer service, with null as the third argument.
            holder.chat1.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if(answerService != null){
                        String userid = users.get(0).getId();
                        ConsultAnalytics.trackRankTeacherAskClick(holder.getContext(),userid);
                        answerService.routerFreeConsultingRoomAutoCreate(getActivity(), userid, null);
                    }
                }
            });
            holder.chat2.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if(answerService != null){
                        String userid = users.get(1).getId();
                        ConsultAnalytics.trackRankTeacherAskClick(holder.getContext(),userid);
                        answerService.routerFreeConsultingRoomAutoCreate(getActivity(), userid, null);
                    }
                }
            });
            holder.chat3.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if(answerService != null){
                        String userid = users.get(2).getId();
                        ConsultAnalytics.trackRankTeacherAskClick(holder.getContext(),userid);
                        answerService.routerFreeConsultingRoomAutoCreate(getActivity(), userid, null);
                    }
                }
            });
        }catch (Exception E){};

    }

    /**
     * Fills one slot from a user, and the sort type picks which metric goes into the answerCount
     * view. A type other than the three handled leaves that view's text untouched.
     */
    private void bindUserInfo(String type,User user,ImageView avatar, TextView nickname, TextView jobTitle, TextView answerCount){
        String str = user.getAvatar();
        // Loads the avatar URL into the view, passing base_avatar_round as the default drawable.
        imageLoader.display(getActivity(),str,avatar,R.drawable.base_avatar_round);
        nickname.setText(user.getNickname());
        // A null or empty job title is cleared explicitly, so a recycled row never keeps the
        // previous user's title.
        if (!TextUtils.isEmpty(user.getJobTitle())) {
            jobTitle.setText(user.getJobTitle());
        } else {
            jobTitle.setText("");
        }
        Context mContext = answerCount.getContext();
        if ("evaluation".equals(type)) {
            //好评率
            String value = TimeFormatter.formatFloat(user.getTeacherTargetval()) + "%";
            answerCount.setText(mContext.getString(R.string.answer_ask_teacher_feed_count, value));
        } else if ("popularity".equals(type)) {
            // Popularity shows the user's answer count, not the target value.
            answerCount.setText(mContext.getString(R.string.answer_ask_teacher_evaluate_count, user.getAnswerCount()));
        } else if ("repurchase".equals(type)) {
            // The division truncates toward zero. For example, 150 / 60 = 2.5 becomes 2, and 30 /
            // 60 = 0.5 becomes 0, which the clamp below raises to 1, so the shown value is never
            // below 1.
            int value =  (int)( user.getTeacherTargetval()/60.0F);
            if(value <=1){
                value = 1;
            }
            answerCount.setText(mContext.getString(R.string.answer_ask_teacher_time_count, TimeFormatter.formatHoursCompact(value)));
        }

    }

    /**
     * Returns the activity given to the constructor; bindUserInfo and the chat listeners both read
     * it here.
     */
    public FragmentActivity getActivity() {
        return activity;
    }
}
