/*
 * Binds each NormalModel in a ranked teacher list to a row: an avatar with a top-three medal and
 * stroke colour, live-broadcast indicators, a signature, a combined job-title line, and a metric
 * chosen by the model's sort type. The constructor looks up three services by route path once. The
 * click handlers on the row, the chat button and the avatar use those services, and each handler
 * does nothing when its service is null. Rows are recycled, so every bind first cancels the
 * animator the holder kept from its previous bind before it may start a new one. Click analytics
 * use the adapter's own sortType and rankType, while the displayed metric uses the model's sort
 * type.
 */
package com.lanvovo.dashi.answer.toplistdetail.dayweekno123;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.toplistdetail.model.NormalModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.click.SingleClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * Holds the per-list settings (activity, rank type and sort type) and the services shared by every
 * row it binds.
 */
public class RankAdapter extends ItemViewBinder<NormalModel, RankAdapter.RankViewHolder> {

    private ImageLoader2 imageLoader;

    private FragmentActivity activity;

    private UCenterService uCenterService;
    private AnswerService answerService;
    private LiveService liveService;

    /**
     * rankType only picks the title passed to analytics through getRankTitle, and sortType only
     * picks which analytics event a click sends; neither changes what a row displays.
     */
    private String rankType;
    private String sortType;

    /**
     * Refers to the animator created by the most recent bind of a live row. It is null until such
     * a bind happens and is not reset when a holder cancels its own animator.
     */
    private ObjectAnimator rotateAnimator;

    public RankAdapter(FragmentActivity activity, String rankType, String sortType) {
        this.activity = activity;
        this.rankType = rankType;
        this.sortType = sortType;
        // 加载图片工具类
        this.imageLoader = ImageLoader2.getInstance();
        // Each service is looked up once by route path. The result can be null, and every click
        // handler checks for that before using it.
        this.answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
        this.uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
        this.liveService = (LiveService) NavigationHelper.navigate("/lives/main");
    }

    /**
     * Any value other than "day" or "week", null included, yields the month-list title.
     */
    private String getRankTitle(String rankType) {
        if ("day".equals(rankType)) {
            return "日榜";
        } else if ("week".equals(rankType)) {
            return "周榜";
        } else {
            return "月榜";
        }
    }

    @Override
    @NonNull
    protected RankViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false so that the list, not the inflater, attaches the row to container.
        View rootView = inflater.inflate(R.layout.answer_server_toplist_dayweekmonth_item, container, false);
        return new RankViewHolder(rootView);
    }

    @Override
    protected void bindViewHolder(@NonNull final RankViewHolder holder, @NonNull final NormalModel normalModel) {
        // The user is read with no null check, so every model bound here must carry one.
        final User user = normalModel.getUser();

        String head = user.getAvatar();
        imageLoader.display(getActivity(), head, holder.avatar, R.drawable.base_avatar_round);

        // Medals follow the holder's adapter position, not a rank value in the model. Positions 0,
        // 1 and 2 get the first, second and third icons with matching strokes. Any other position
        // hides the medal and restores the default stroke, so a recycled top-three row does not
        // keep its medal.
        if (holder.getAdapterPosition() == 0) {//第一名
            holder.ivRankAvatar.setVisibility(View.VISIBLE);
            holder.ivRankAvatar.setImageResource(R.drawable.base_the_first_icon);
            holder.avatar.setStrokeColor(activity.getResources().getColor(R.color.base_color_FFBE45));
        } else if (holder.getAdapterPosition() == 1) {//第二名
            holder.ivRankAvatar.setVisibility(View.VISIBLE);
            holder.ivRankAvatar.setImageResource(R.drawable.base_the_second_icon);
            holder.avatar.setStrokeColor(activity.getResources().getColor(R.color.base_color_D3D8E5));
        } else if (holder.getAdapterPosition() == 2) {//第三名
            holder.ivRankAvatar.setVisibility(View.VISIBLE);
            holder.ivRankAvatar.setImageResource(R.drawable.base_the_third_icon);
            holder.avatar.setStrokeColor(activity.getResources().getColor(R.color.base_color_F78366));
        } else {
            holder.ivRankAvatar.setVisibility(View.GONE);
            holder.avatar.setStrokeColor(activity.getResources().getColor(R.color.base_text_color_primary));
        }

        //是否正在直播，1为开启直播
        final int liveStatus = user.getLiveStatus();
        // The rotation left on a recycled row is cancelled before the row is bound again.
        if (holder.rotateAnimator != null) {
            holder.rotateAnimator.cancel();
            holder.rotateAnimator = null;
        }
        // Only a status of exactly 1 counts as live, and any other value hides both indicators.
        // The rotation turns the icon once per 1000 ms at constant speed and repeats until the
        // next bind of this holder cancels it.
        if (liveStatus == 1) {
            holder.ivLivingAnim.setVisibility(View.VISIBLE);
            // A new animator is created on every bind of a live row and stored in one field, so
            // the field only refers to the most recently bound live row; each holder keeps its
            // own animator so it can be cancelled when the view is bound again.
            rotateAnimator = ObjectAnimator.ofFloat(holder.ivLivingAnim, "rotation", 0f, 360f);
            holder.rotateAnimator = rotateAnimator;
            rotateAnimator.setDuration(1000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.start();
            holder.llLivingTip.setVisibility(View.VISIBLE);
            // Clears the background before the view is sized to 12 and its animation is started.
            holder.livingAnim.setBackgroundResource(0);
            holder.livingAnim.setSize(12);
            holder.livingAnim.startAnimation();
        } else {
            holder.ivLivingAnim.setVisibility(View.INVISIBLE);
            holder.llLivingTip.setVisibility(View.GONE);
        }
        //如果是游客身份，隐藏
        if (ConfigHolder.getInstance().isVisitor() && LoginStore.getVerified()) {
            holder.ivLivingAnim.setVisibility(View.INVISIBLE);
            holder.llLivingTip.setVisibility(View.GONE);
        }

        //如果游客专家签名隐藏
        if (!ConfigHolder.getInstance().isTourist()) {
            String sign = user.getIntroduce();
            holder.ivSignArrow.setVisibility(TextUtils.isEmpty(sign) ? View.GONE : View.VISIBLE);
            holder.tvSign.setVisibility(TextUtils.isEmpty(sign) ? View.GONE : View.VISIBLE);
            holder.tvSign.setText(sign);
        } else {
            holder.ivSignArrow.setVisibility(View.GONE);
            holder.tvSign.setVisibility(View.GONE);
        }

        //专家姓名
        holder.nickname.setText(user.getNickname());
        String jobTitle = user.getJobTitle();
        // Visibility is decided here from the raw job title, and that decision stands even after
        // the text is replaced by the combined string below.
        holder.jobTitle.setVisibility(TextUtils.isEmpty(jobTitle) ? View.GONE : View.VISIBLE);
        holder.jobTitle.setText(jobTitle);

        String workYear = user.getWorkYear();
        holder.tvWorkYear.setVisibility(TextUtils.isEmpty(workYear) ? View.GONE : View.VISIBLE);
        // Both the text and the visibility set here are overridden right away: tvWorkYear is
        // hidden unconditionally and the work year moves into the job-title line.
        holder.tvWorkYear.setText(holder.getString(R.string.answer_ask_question_job_year, workYear));

        // Nothing later in this method makes answerCountTitle visible again, so the text and
        // colours the sort branches give it stay hidden.
        holder.answerCountTitle.setVisibility(View.GONE);
        holder.tvWorkYear.setVisibility(View.GONE);
        holder.jobTitle.setTextColor(holder.getColor(R.color.base_txt_color_hint));
        holder.jobTitle.setBackground(null);
        // With a job title T and a formatted work-year string Y, the text becomes "T | Y".
        String jobTitleNewFormat = String.format("%s | %s", user.getJobTitle(), holder.getString(R.string.answer_ask_question_job_year, workYear));
        holder.jobTitle.setText(jobTitleNewFormat);
        //总排行榜模块的排行榜
        if ("evaluation".equals(normalModel.getSortType())) {//好评率排行
            String value =  TimeFormatter.formatFloat(user.getTeacherTargetval()) + "%";
            holder.answerCount.setText(holder.getString(R.string.answer_good_evaluation_rate_txt));
            holder.answerCount.setTextColor(activity.getResources().getColor(R.color.base_color_707070));
            holder.answerCountTitle.setTextColor(activity.getResources().getColor(R.color.base_color_5a9cff));

            holder.answerCountTitle.setText(value);
            holder.answerCount.setTextColor(holder.getColor(R.color.base_orange));
            BadgeUtils.setLeftResDrawable(holder.answerCount, R.drawable.answer_good_evaluate_icon);
            // The int cast truncates the rate, so a target value of 98.6 shows as 98. The hidden
            // title keeps the formatted float with a percent sign.
            holder.answerCount.setText(holder.getString(R.string.answer_ask_teacher_good_evaluate, (int) user.getTeacherTargetval()));
            holder.answerCount.setBackgroundResource(R.drawable.answer_good_evaluate);
        } else if ("popularity".equals(normalModel.getSortType())) {//人气排行
            holder.answerCount.setText(user.getAnswerCount() + "人");
            holder.answerCount.setTextColor(activity.getResources().getColor(R.color.base_color_5a9cff));
            holder.answerCountTitle.setTextColor(activity.getResources().getColor(R.color.base_color_707070));
            holder.answerCountTitle.setText(holder.getString(R.string.answer_consult_txt));
            holder.answerCount.setTextColor(holder.getColor(R.color.base_color_ff4987));
            BadgeUtils.setLeftResDrawable(holder.answerCount, R.drawable.answer_popularity_icon);
            holder.answerCount.setText(holder.getString(R.string.answer_ask_teacher_help_count, user.getAnswerCount()));
            holder.answerCount.setBackgroundResource(R.drawable.answer_popularity);
        } else if ("repurchase".equals(normalModel.getSortType())) {//复购排行
            float value = user.getTeacherTargetval();
            // The target value is divided by 60, truncated, then raised to at least 1: 150 gives
            // 2, and 45 gives 0 and then 1.
            int integerValue = (int) (value / 60);
            integerValue = integerValue <= 1 ? 1 : integerValue;
            holder.answerCount.setText(holder.getString(R.string.answer_avg_reply_txt));
            holder.answerCount.setTextColor(activity.getResources().getColor(R.color.base_color_707070));
            holder.answerCountTitle.setTextColor(activity.getResources().getColor(R.color.base_color_5a9cff));

            holder.answerCountTitle.setText(TimeFormatter.formatCountWPlus(integerValue) + holder.getString(R.string.answer_ask_mine_question_min));
            holder.answerCount.setTextColor(holder.getColor(R.color.base_color_757bfc));
            BadgeUtils.setLeftResDrawable(holder.answerCount, R.drawable.answer_repurchase_icon);
            // The badge uses the unscaled target value, truncated, so 150 shows as 150 here while
            // the title shows 2.
            holder.answerCount.setText(holder.getString(R.string.answer_ask_teacher_repurchase_count, (int) value));
            holder.answerCount.setBackgroundResource(R.drawable.answer_repurchase);
        }

        // Throttled so that rapid taps do not open the profile repeatedly. Without the user-center
        // service nothing happens, not even tracking. The generic card event is sent first, then
        // one sort-specific event labelled with the rank title; an unknown sortType sends only the
        // generic event.
        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                if (uCenterService != null) {
                    ConsultAnalytics.trackRankTeacherCardClick(holder.getContext(), user.getId());
                    if ("evaluation".equals(sortType)) {
                        ConsultAnalytics.trackEvaluationMoreTeacherCard(holder.getContext(), getRankTitle(rankType), user.getId());
                    } else if ("popularity".equals(sortType)) {
                        ConsultAnalytics.trackPopularMoreTeacherCard(holder.getContext(), getRankTitle(rankType), user.getId());
                    } else if ("repurchase".equals(sortType)) {
                        ConsultAnalytics.trackRepurchaseMoreTeacherCard(holder.getContext(), getRankTitle(rankType), user.getId());
                    }
                    uCenterService.goUCenter(user.getId());
                }
            }
        });

        // The sort-specific event is sent before the generic ask event, the reverse of the row
        // click's order. The call then routes to this user's free consulting room, passing null as
        // the last argument.
        holder.chat.setOnClickListener(new SingleClickListener() {
            @Override
            public void doClick(View view) {
                if (answerService != null) {
                    if ("evaluation".equals(sortType)) {
                        ConsultAnalytics.trackEvaluationMoreChat(holder.getContext(), getRankTitle(rankType), user.getId());
                    } else if ("popularity".equals(sortType)) {
                        ConsultAnalytics.trackPopularMoreChat(holder.getContext(), getRankTitle(rankType), user.getId());
                    } else if ("repurchase".equals(sortType)) {
                        ConsultAnalytics.trackRepurchaseMoreChat(holder.getContext(), getRankTitle(rankType), user.getId());
                    }

                    ConsultAnalytics.trackRankTeacherAskClick(holder.getContext(), user.getId());
                    answerService.routerFreeConsultingRoomAutoCreate(getActivity(), user.getId(), null);
                }
            }
        });

        // liveStatus is the value captured at bind time, while the room info is read at click
        // time. A live user with room info opens the live room unless the viewer is a verified
        // visitor. That case, a missing room or a non-live user opens the profile instead. With a
        // null live service, the live branch does nothing.
        holder.avatar.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                final User.LiveRoominfoModel roominfoModel = user.getLiveRoominfo();
                //正在直播且不是游客身份时进入直播间，否则进入个人主页
                if (roominfoModel != null && liveStatus == 1) {
                    if (!ConfigHolder.getInstance().isVisitor() || !LoginStore.getVerified()) {
                        // Copies the room identifiers and the bind-time status into a new
                        // LiveInfoModel, with the user's id as uid.
                        LiveInfoModel liveInfo = new LiveInfoModel();
                        liveInfo.setId(roominfoModel.getId());
                        liveInfo.setLiveId(roominfoModel.getLiveId());
                        liveInfo.setImGroupId(roominfoModel.getImGroupId());
                        liveInfo.setStatus(liveStatus);
                        liveInfo.setUid(user.getId());
                        liveInfo.setIsVideo(roominfoModel.getIsVideo());
                        if (liveService != null) {
                            liveService.pareToLive(activity, liveInfo);
                        }
                    } else if (uCenterService != null) {
                        uCenterService.goUCenter(user.getId());
                    }
                } else if (uCenterService != null) {
                    uCenterService.goUCenter(user.getId());
                }
            }
        });
    }

    /**
     * Returns the animator from the most recent bind of a live row, or null if none has been
     * bound. A later rebind of that holder may already have cancelled it.
     */
    public ObjectAnimator getRotateAnimator() {
        return rotateAnimator;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Looks up the row's views once per inflated layout, so each bind only sets their state.
     */
    static class RankViewHolder extends RViewHolder {

        private TextView rank;
        private ImageView ivRankAvatar;
        private RCImageView avatar;
        private TextView nickname;
        private TextView jobTitle;
        private TextView tvWorkYear;

        private TextView chat;
        private TextView answerCount;
        private TextView answerCountTitle;

        private ImageView ivSignArrow;
        private TextView tvSign;
        private ImageView ivLivingAnim;
        private LinearLayout llLivingTip;
        private BaseLiveRoomAnim livingAnim;
        /**
         * The animator started for this row's live icon on its last bind, or null. bindViewHolder
         * cancels it before every rebind.
         */
        private ObjectAnimator rotateAnimator;

        RankViewHolder(View view) {
            super(view);
            rank = (TextView) findViewById(R.id.rank);
            ivRankAvatar = (ImageView) findViewById(R.id.ivRankAvatar);
            avatar = (RCImageView) findViewById(R.id.avatar);
            nickname = (TextView) findViewById(R.id.nickname);
            jobTitle = (TextView) findViewById(R.id.job_title);
            tvWorkYear = (TextView) findViewById(R.id.tvWorkYear);

            chat = (TextView) findViewById(R.id.chat);
            answerCount = (TextView) findViewById(R.id.answer_count);
            answerCountTitle = (TextView) findViewById(R.id.answer_count_title);

            ivSignArrow = (ImageView) findViewById(R.id.ivSignArrow);
            tvSign = (TextView) findViewById(R.id.tvSign);
            ivLivingAnim = (ImageView) findViewById(R.id.ivLivingAnim);
            llLivingTip = (LinearLayout) findViewById(R.id.llLivingTip);
            livingAnim = (BaseLiveRoomAnim) findViewById(R.id.livingAnim);
        }
    }
}
