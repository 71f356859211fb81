/*
 * Binds one recommended teacher card in a list: avatar, clamped score, name, online marker, job
 * title, answer count, tags and a flipper cycling through that teacher's comments. Tapping the
 * avatar or the home-page button routes into a free consulting room through AnswerService. The
 * flipper is filled on each bind and started after a random delay. It restarts on attach when the
 * holder's stored comment count exceeds one and stops on recycle. The activity, image loader and
 * services are resolved once in the constructor and shared by every card this binder binds.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.quesdetail.model.GoodTeacheInfoModelWraper;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;
import java.util.Random;

import mmc.image.ImageLoader2;
import oms.mmc.permissionsutil.PermissionChecker;
import oms.mmc.util.AppHelper;

/**
 * 测算详情页的好评老师推荐项
 */
public class TeacherRecommendItem extends ItemViewBinder<GoodTeacheInfoModelWraper, TeacherRecommendItem.TeacherViewHolder> {
    private ImageLoader2 imageLoader;
    private UCenterService uCenterService;
    private Random random;
    /**
     * Candidate times in milliseconds, used both for the delay before flipping starts and for the
     * flip interval, so cards bound together are less likely to flip in step.
     */
    private int[] flipIntervals = {2000, 2200, 2400, 2600};
    private FragmentActivity activity;
    private AnswerService answerService;
    private QuestionTypeEnum questionType;

    public TeacherRecommendItem(FragmentActivity activity, QuestionTypeEnum questionType) {
        this.activity = activity;
        this.questionType = questionType;
        imageLoader = ImageLoader2.getInstance();
        // Services are looked up by route path; openConsultRoom checks answerService for null
        // before using it.
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        random = new Random();
    }

    /**
     * 开始翻转评论~
     *
     * @param commentCount   评论总数目
     * @param teacherViewHolder 老师的ViewHolder
     */
    private void startCommentFlipping(int commentCount, TeacherViewHolder teacherViewHolder) {
        // Runs from a delayed post, so the activity may already be gone; a single comment has
        // nothing to flip to, so counts of 0 or 1 never start.
        if (!AppHelper.isActivityGone(activity) && commentCount > 1) {
            teacherViewHolder.commentFlipper.startFlipping();
        }

    }

    /**
     * 打开咨询室
     *
     * @param consulterId 咨询师ID
     */
    private void openConsultRoom(String consulterId) {
        if (answerService == null) {
            return;
        }
        // The rating mark is recorded before routing, on both the avatar and the home-page path.
        ConsultAnalytics.markPingfenDone(activity);
        answerService.routerFreeConsultingRoomAutoCreate(activity, consulterId, null);
    }

    private void trackTeacherExposure() {
        StatisticsHelper.trackEvent("V185_calculate_detail_teacher", "测算详情页好评老师推荐");
    }

    private void trackConsultClick() {
        StatisticsHelper.trackClickEvent("V185_calculate_detail_teacher", "测算详情页好评老师推荐");
    }

    @Override
    protected void onViewRecycled(@NonNull TeacherViewHolder holder) {
        super.onViewRecycled(holder);
        // Stopping here keeps a reused holder from running the previous teacher's flip timer.
        holder.commentFlipper.stopFlipping();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull TeacherViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Attach can happen without a rebind, so the count saved on the holder at the last bind
        // decides whether to restart; unlike startCommentFlipping, this path does not check
        // whether the activity is gone.
        if (holder.getCommentCount() > 1) {
            holder.commentFlipper.startFlipping();
        }
    }

    @NonNull
    @Override
    protected TeacherViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_quesdetail_teacher_item, parent, false);
        return new TeacherRecommendItem.TeacherViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TeacherViewHolder holder, @NonNull GoodTeacheInfoModelWraper modelWraper) {
        // Fires on every bind, so a card scrolled back into view and rebound is counted again.
        trackTeacherExposure();
        final RecommendTeacherModel teacher = modelWraper.getTeacher();
        ImageLoader2.getInstance().displayImage(getActivity(), teacher.getAvatar(), holder.avatarView, R.drawable.base_avatar_round);
        float score = teacher.getScore();
        // Clamps to 0..5 before both the bar and the text, e.g. 5.3 shows as 5.0 and -1 as 0.0.
        if (score > 5) {
            score = 5;
        } else if (score < 0) {
            score = 0;
        }
        holder.ratingBar.setRating(score);
        holder.scoreView.setText(String.valueOf(score));
        holder.nameView.setText(teacher.getNickname());
        //点击老师头像进入咨询室
        holder.avatarView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                openConsultRoom(teacher.getId());
            }
        });
        if (teacher.isOnline()) {
            holder.onlineIcon.setVisibility(View.VISIBLE);
        } else {
            holder.onlineIcon.setVisibility(View.GONE);
        }
        holder.aliasView.setText(teacher.getJobTitle());
        // Answer count followed by the localized suffix string, e.g. 12 plus the resource text.
        holder.consultCountView.setText(teacher.getAnswerCount() + getActivity().getResources().getString(R.string.answer_quest_detail_vivitor_num));
        holder.tagLayout.setAdapter(new TeacherTagAdapter(getActivity(), teacher.getTags()));
        //点击主页按钮进入咨询室
        holder.homePageView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                trackConsultClick();
                // Only FLASH_TEST and NORMAL send a type-specific event; any other type just logs
                // the common click and opens the room.
                if (questionType == QuestionTypeEnum.FLASH_TEST) {
                    ConsultAnalytics.trackShanceOrderDetailOtherConsult(holder.getContext(), teacher.getId());

                } else if (questionType == QuestionTypeEnum.NORMAL) {
                    ConsultAnalytics.trackNormalQuestionOrderOtherConsult(holder.getContext(), teacher.getId());

                }
                openConsultRoom(teacher.getId());
            }
        });
        List<RecommendTeacherModel.CommendModel> commentList = teacher.getCommentList();
        // Zeroing the count matters because onViewAttachedToWindow reads it to decide on
        // restarting.
        if (commentList == null || commentList.isEmpty()) {
            holder.setCommentCount(0);
            holder.commentFlipper.setVisibility(View.GONE);
        } else {
            holder.commentFlipper.setVisibility(View.VISIBLE);
            // Clears comment views left from a previous teacher when this holder is reused.
            holder.commentFlipper.removeAllViews();
            // 获取评论总数目
            int commentCount = commentList.size();
            holder.setCommentCount(commentCount);
            //遍历评论内容
            for (int i = 0; i < commentCount; i++) {
                // Each comment becomes a single-line, end-ellipsized 12sp TextView with 4dp top
                // and bottom margins and the commenter's avatar loaded as a 20 by 20 circular
                // icon.
                TextView view = new TextView(activity);
                view.setMaxLines(1);
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setTextSize(12);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setTextColor(holder.getColor(R.color.base_txt_color_hint6));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                        , FrameLayout.LayoutParams.WRAP_CONTENT);
                int margin = PermissionChecker.dp2px(activity, 4);
                layoutParams.setMargins(0, margin, 0, margin);
                view.setLayoutParams(layoutParams);
                view.setText(commentList.get(i).getContent());
                // 在评论上加载评论者头像
                String avatar = commentList.get(i).getUser().getAvatar();
                ViewDrawableUtils.loadCircleIconInto(activity,view, avatar, 20, 20);
                holder.commentFlipper.addView(view);
            }
            //随机延迟后开始轮播
            int randomIndex = random.nextInt(flipIntervals.length);
            int randomTime = flipIntervals[randomIndex]; //获取在上面设置好的随机时间
            //评论少于2条时不启动翻转
            holder.commentFlipper.postDelayed(() -> startCommentFlipping(commentCount, holder), randomTime);
            // Drawn independently of the delay with a fresh Random, so a card may wait 2000 ms and
            // then flip every 2600 ms. The posted start comes at least 2000 ms later, so the
            // interval is already set when flipping begins.
            int flipInterval = flipIntervals[new Random().nextInt(flipIntervals.length)];
            holder.commentFlipper.setFlipInterval(flipInterval);
        }
    }


    /**
     * Caches the card's child views; commentCount holds the count from the last bind for use on
     * attach.
     */
    static class TeacherViewHolder extends RViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView homePageView;
        private TextView consultCountView;
        private LingjiRatingBar ratingBar;
        private TextView scoreView;
        private ViewFlipper commentFlipper;
        private TagFlowLayout tagLayout;
        private TextView aliasView;
        private ImageView onlineIcon;
        private int commentCount;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) findViewById(R.id.iv_teacher_avatar);
            nameView = (TextView) findViewById(R.id.tv_teacher_name);
            homePageView = (TextView) findViewById(R.id.tv_teacher_home_page);
            consultCountView = (TextView) findViewById(R.id.consult_count);
            ratingBar = (LingjiRatingBar) findViewById(R.id.rating);
            scoreView = (TextView) findViewById(R.id.score);
            commentFlipper = (ViewFlipper) findViewById(R.id.comment);
            tagLayout = (TagFlowLayout) findViewById(R.id.tag_layout);
            aliasView = (TextView) findViewById(R.id.alias);
            onlineIcon = (ImageView) findViewById(R.id.online);
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getCommentCount() {
            return this.commentCount;
        }
    }

    /**
     * Turns each tag string into its own TextView inflated from the tag layout, placed by the flow
     * layout.
     */
    private static class TeacherTagAdapter extends TagAdapter<String> {

        private final LayoutInflater inflater;

        public TeacherTagAdapter(Context context, List<String> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView textView = (TextView) inflater.inflate(R.layout.answer_questdetail_textview
                    , parent, false);
            textView.setText(s);
            return textView;
        }
    }

    /**
     * Exposes the shared loader from the constructor; onBindViewHolder calls
     * ImageLoader2.getInstance() itself.
     */
    public ImageLoader2 getImageLoader() {
        return imageLoader;
    }

    /**
     * Used for image loading, resources and the tag adapter's inflater.
     */
    public FragmentActivity getActivity() {
        return activity;
    }
}
