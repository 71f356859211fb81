/*
 * Fills each row of a user ranking list and wires its taps. The constructor stores the host
 * activity, the period key and the sort key, and looks up an image loader and three services by
 * route path. onCreateViewHolder inflates a row, and onBindViewHolder fills it from the model's
 * User. A bound row shows a top-three badge, a live indicator, a sort-specific metric and an
 * optional intro. Its item, chat and avatar listeners log events tagged with the period title and
 * then open the user centre, a consulting room or a live room.
 */
package com.lanvovo.dashi.answer.toplistdetail.rank;

import android.animation.ObjectAnimator;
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
import com.lanvovo.dashi.answer.ApiHelper;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.toplistdetail.model.NormalModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.ListItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.ActionClickListener;
import com.talvavan.lingjidashi.base.lib.listener.ItemClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.FormatUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

import oms.mmc.listener.SimpleClickListener;

/**
 * Each instance is fixed to one period key and one sort key. Analytics in the click handlers read
 * these keys, but the metric display reads the sort type stored on each model.
 */
public class RankListAdapter extends ListItemBinder<NormalModel, RankListAdapter.ViewHolder> {


    /**
     * Passed to getPeriodTitle on every click; only "day" and "week" are matched, and every other
     * value, null included, yields the month title.
     */
    private String rankType;

    /**
     * Compared against "evaluation", "popularity" and "speediness" in the item and chat handlers;
     * any other value skips the sort-specific event but still navigates.
     */
    private String sortType;

    private mmc.image.ImageLoader imageLoader;

    private AnswerService answerService;

    private UCenterService uCenterService;

    private LiveService liveService;

    /**
     * Null until the first live row is bound, and exposed through getRotateAnimator.
     */
    private ObjectAnimator rotateAnimator;

    private FragmentActivity activity;

    public RankListAdapter(FragmentActivity activity, String rankType, String sortType) {
        this.activity = activity;
        this.rankType = rankType;
        this.sortType = sortType;
        imageLoader = mmc.image.ImageLoader.getInstance();
        // A route lookup can return null, so the item and chat handlers test their service before
        // using it.
        answerService = (AnswerService) RouterUtils.getService("/answers/main");
        uCenterService = (UCenterService) RouterUtils.getService("/ucenters/main");
        liveService = (LiveService) RouterUtils.getService("/lives/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is passed only for layout parameters; attachToRoot is false because the list
        // attaches the row itself.
        View view = inflater.inflate(R.layout.answer_server_toplist_dayweekmonth_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull NormalModel model) {
        User item = model.getUser();
        final User user = item;
        String avatarUrl = user.getAvatar();
        imageLoader.loadImage(getActivity(), avatarUrl, holder.avatarView, R.drawable.base_avatar_round);

        // Rank badges and stroke colours depend on the adapter position, so only the first three
        // rows get a badge. The final else clears rankIcon, so a recycled holder does not keep
        // a top-three badge when it is bound further down the list.
        if (holder.getAdapterPosition() == 0) {
            holder.rankIcon.setImageResource(R.drawable.base_the_first_icon);
            holder.avatarView.setStrokeColor(getActivity().getResources().getColor(R.color.base_color_FFBE45));
        } else if (holder.getAdapterPosition() == 1) {
            holder.rankIcon.setImageResource(R.drawable.base_the_second_icon);
            holder.avatarView.setStrokeColor(getActivity().getResources().getColor(R.color.base_color_D3D8E5));
        } else if (holder.getAdapterPosition() == 2) {
            holder.rankIcon.setImageResource(R.drawable.base_the_third_icon);
            holder.avatarView.setStrokeColor(getActivity().getResources().getColor(R.color.base_color_F78366));
        } else {
            holder.rankIcon.setImageDrawable(null);
            holder.avatarView.setStrokeColor(getActivity().getResources().getColor(R.color.base_text_color_primary));
        }


        // Captured as a final local so the avatar listener acts on the status seen at bind time,
        // not on later data.
        final int liveStatus = user.getLiveStatus();

        // Cancelling first means a row that is no longer live stops spinning, and a live row never
        // runs two animators on the same icon.
        if (holder.rotateAnimator != null) {
            holder.rotateAnimator.cancel();
            holder.rotateAnimator = null;
        }
        if (liveStatus == 1) {
            //正在直播中
            holder.livingIcon.setVisibility(View.VISIBLE);
            // Each bind of a live row builds and starts a new infinitely repeating animator and
            // overwrites this field. Only the animator from the most recent live bind stays
            // reachable through getRotateAnimator. Earlier animators are cancelled through the
            // holder that started them when it is bound again.
            rotateAnimator = ObjectAnimator.ofFloat(holder.livingIcon, "rotation", new float[]{0.0F, 360.0F});

            rotateAnimator.setDuration(1000);//动画时间
            rotateAnimator.setInterpolator(new LinearInterpolator());//匀速
            rotateAnimator.setRepeatCount(-1);//无限循环
            rotateAnimator.start();
            holder.rotateAnimator = rotateAnimator;
            holder.livingTip.setVisibility(View.VISIBLE);
            // Clears any background before sizing and starting the live-room animation each time a
            // live row is bound.
            holder.livingAnim.setBackgroundResource(0);
            holder.livingAnim.setSize(12F);
            holder.livingAnim.startAnim();
        } else {
            holder.livingIcon.setVisibility(View.INVISIBLE);
            holder.livingTip.setVisibility(View.GONE);
        }

        // The intro line and its arrow appear only when LoginStore reports unverified and the
        // intro is non-empty; otherwise both are hidden together.
        if (!LoginStore.getVerified()) {
            String sign = user.getIntroduce();
            holder.signArrow.setVisibility(TextUtils.isEmpty(sign) ? View.GONE : View.VISIBLE);
            holder.sign.setVisibility(TextUtils.isEmpty(sign) ? View.GONE : View.VISIBLE);
            holder.sign.setText(sign);

        } else {
            holder.signArrow.setVisibility(View.GONE);
            holder.sign.setVisibility(View.GONE);
        }


        holder.nickname.setText(user.getNickname());

        String jobTitle = user.getJobTitle();
        holder.jobTitle.setVisibility(TextUtils.isEmpty(jobTitle) ? View.GONE : View.VISIBLE);
        holder.jobTitle.setText(jobTitle);

        // Visibility follows the empty check, but the formatted string is set either way, so a
        // hidden view still holds text.
        String year = user.getWorkYear();
        holder.workYear.setVisibility(TextUtils.isEmpty(year) ? View.GONE : View.VISIBLE);
        holder.workYear.setText(holder.getString(R.string.answer_ask_question_job_year, year));
        // Branches on the model's own sort type. If it matches none of the three, answerCount and
        // answerCountTitle keep text and colours from an earlier bind of the recycled holder.
        if ("evaluation".equals(model.getSortType())) {
            // The rate is formatted by FormatUtils and suffixed with a percent sign; it goes in
            // the title view, and the label goes in answerCount.
            String rateStr = FormatUtils.formatDecimal(user.getTeacherTargetval()) + "%";
            holder.answerCount.setText(holder.getString(R.string.answer_good_evaluation_rate_txt));
            holder.answerCount.setTextColor(getActivity().getResources().getColor(R.color.base_color_707070));
            holder.answerCountTitle.setTextColor(getActivity().getResources().getColor(R.color.base_color_5a9cff));
            holder.answerCountTitle.setText(rateStr);
        } else if ("popularity".equals(model.getSortType())) {
            // Popularity reverses the layout of the other two branches: the count goes in
            // answerCount and the label in the title view, with the two colours swapped to match.
            holder.answerCount.setText(user.getAnswerCount() + "人");
            holder.answerCount.setTextColor(getActivity().getResources().getColor(R.color.base_color_5a9cff));
            holder.answerCountTitle.setTextColor(getActivity().getResources().getColor(R.color.base_color_707070));
            holder.answerCountTitle.setText(holder.getString(R.string.answer_consult_txt));
        } else if ("speediness".equals(model.getSortType())) {
            // The stored value is divided by 60 and truncated, then anything below 1 is raised to
            // 1. For example, 150 gives 2, and 30 gives 0, which becomes 1.
            int value = (int) (user.getTeacherTargetval() / 60F);
            value = value > 1 ? value : 1;
            holder.answerCount.setText(holder.getString(R.string.answer_avg_reply_txt));
            holder.answerCount.setTextColor(getActivity().getResources().getColor(R.color.base_color_707070));
            holder.answerCountTitle.setTextColor(getActivity().getResources().getColor(R.color.base_color_5a9cff));
            holder.answerCountTitle.setText(FormatUtils.formatInteger(value) + holder.getString(R.string.answer_ask_mine_question_min));
        }

        // Logs a generic rank click, then the sort-specific click with the period title, then
        // opens the user centre. Nothing runs if the user-centre service is null.
        holder.itemView.setOnClickListener(new ItemClickListener() {
            @Override
            public void onViewClick(View v) {
                if (null != uCenterService) {
                    ApiHelper.onRankItemClick(holder.getContext(), user.getId());
                    if ("evaluation".equals(sortType)) {
                        ApiHelper.onEvaluationItemClick(holder.getContext(), getPeriodTitle(rankType), user.getId());
                    } else if ("popularity".equals(sortType)) {
                        ApiHelper.onPopularityItemClick(holder.getContext(), getPeriodTitle(rankType), user.getId());
                    } else if ("speediness".equals(sortType)) {
                        ApiHelper.onSpeedinessItemClick(holder.getContext(), getPeriodTitle(rankType), user.getId());
                    }
                    uCenterService.goUCenter(user.getId());
                }
            }
        });

        // Logs the sort-specific chat event before the generic rank chat event, then asks the
        // answer service to open or create a free consulting room for this user.
        holder.chat.setOnClickListener(new ActionClickListener() {
            @Override
            public void onViewClick(View v) {
                if (null != answerService) {
                    if ("evaluation".equals(sortType)) {
                        ApiHelper.onEvaluationChatClick(holder.getContext(), getPeriodTitle(rankType), user.getId());
                    } else if ("popularity".equals(sortType)) {
                        ApiHelper.onPopularityChatClick(holder.getContext(), getPeriodTitle(rankType), user.getId());
                    } else if ("speediness".equals(sortType)) {
                        ApiHelper.onSpeedinessChatClick(holder.getContext(), getPeriodTitle(rankType), user.getId());
                    }
                    ApiHelper.onRankChatClick(holder.getContext(), user.getId());
                    answerService.routerFreeConsultingRoomAutoCreate(getActivity(), user.getId(), null);
                }
            }
        });

        // Goes to the live room only when the bound status is 1 and room info exists; otherwise it
        // falls back to the user centre.
        holder.avatarView.setOnClickListener(new SimpleClickListener() {
            @Override
            protected void onViewClick(View v) {
                User.LiveRoominfoModel liveRoominfoModel = user.getLiveRoominfo();
                if (null != liveRoominfoModel && liveStatus == 1) {
                    // Copies the room's ids, its IM group and its video flag, plus the bound
                    // status and the user id, into a fresh model for the live service.
                    LiveInfoModel model = new LiveInfoModel();
                    model.setId(liveRoominfoModel.getId());
                    model.setLiveId(liveRoominfoModel.getLiveId());
                    model.setImGroupId(liveRoominfoModel.getImGroupId());
                    model.setStatus(liveStatus);
                    model.setUid(user.getId());
                    model.setIsVideo(liveRoominfoModel.getIsVideo());
                    liveService.pareToLive(activity, model);
                } else {
                    uCenterService.goUCenter(user.getId());
                }
            }
        });
    }

    /**
     * The fields are filled by findView in their initializers, which Java runs after
     * super(itemView) returns, so itemView is already set when the lookups happen.
     */
    static class ViewHolder extends RViewHolder {

        private TextView rank = findView(R.id.rank);
        private ImageView rankIcon = findView(R.id.ivRankAvatar);
        private RCImageView avatarView = findView(R.id.avatar);
        private TextView nickname = findView(R.id.nickname);
        private TextView jobTitle = findView(R.id.job_title);

        private TextView workYear = findView(R.id.tvWorkYear);
        private TextView chat = findView(R.id.chat);
        private TextView answerCount = findView(R.id.answer_count);
        private TextView answerCountTitle = findView(R.id.answer_count_title);
        private ImageView signArrow = findView(R.id.ivSignArrow);
        private TextView sign = findView(R.id.tvSign);

        private ImageView livingIcon = findView(R.id.ivLivingAnim);

        private LinearLayout livingTip = findView(R.id.llLivingTip);

        private BaseLiveRoomAnim livingAnim = findView(R.id.livingAnim);

        /**
         * Holds the animator started for this particular row, so the next bind of the same holder
         * can cancel it.
         */
        private ObjectAnimator rotateAnimator;

        ViewHolder(View itemView) {
            super(itemView);
        }

    }


    /**
     * Maps the period key to the Chinese title sent with analytics events.
     */
    private String getPeriodTitle(String type) {
        if ("day".equals(type)) {
            return "日榜";
        } else if ("week".equals(type)) {
            return "周榜";
        } else {
            return "月榜";
        }
    }

    /**
     * Returns only the animator from the most recent live bind across all rows, or null if no live
     * row has been bound.
     */
    public ObjectAnimator getRotateAnimator() {
        return rotateAnimator;
    }


    /**
     * Supplies the context used for image loading, colour lookups and consulting-room routing.
     */
    public FragmentActivity getActivity() {
        return activity;
    }
}
