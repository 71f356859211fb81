/*
 * Binds one user-review row in a list. The row shows the reviewer's avatar, nickname, clamped star
 * score, date and text. When the review carries a teacher with a non-empty id, it also fills a
 * teacher card with a job line, online badge, free-chat button, tag icon and, in the new UI, a
 * service card. The constructor fetches the image loader and three routed services once;
 * onCreateViewHolder inflates the row, the holder caches its views, and onBindViewHolder refills
 * them for each model. Rows are recycled, so each conditional view in the teacher card gets its
 * visibility set on both branches of every bind.
 */
package com.lanvovo.dashi.answer.main.item;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerUserFeedModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * 评论列表
 */
public class ServerUserFeedItem extends ItemViewBinder<ServerUserFeedModel, ServerUserFeedItem.ServerUserFeedViewHolder> {

    /**
     * Shared loader instance used for both reviewer and teacher avatars.
     */
    private ImageLoader2 imageLoader;

    private FragmentActivity activity;

    private UCenterService uCenterService;

    private AnswerService answerService;

    private HomeService homeService;

    public ServerUserFeedItem(FragmentActivity activity) {
        this.activity = activity;
        imageLoader = ImageLoader2.getInstance();
        // Services are looked up by route path; the user-center and answer services are
        // null-checked inside their click handlers before use.
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");

        homeService = (HomeService) NavigationHelper.getService("/homes/main");
    }

    @Override
    @NonNull
    protected ServerUserFeedViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.answer_server_userfeed_item, parent, false);
        return new ServerUserFeedViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServerUserFeedViewHolder holder, @NonNull final ServerUserFeedModel model) {
        imageLoader.display(activity, model.getAvatar(), holder.avatar, R.drawable.base_avatar_round);
        holder.nickname.setText(model.getNickname());
        float score = model.getScore();
        // Clamps the score into 0..5 before it reaches the rating bar: 7.5 becomes 5, -1 becomes
        // 0, and 3.5 stays 3.5.
        if (score > 5) {
            score = 5;
        }
        if (score < 0) {
            score = 0;
        }
        holder.ratingBar.setRating(score);
        // New-UI mode swaps in gray and light star bitmaps, decoding both resources again on every
        // bind.
        if (AppConfig.of().isNewUi()) {
            holder.ratingBar.setBitmaps(
                    BitmapFactory.decodeResource(activity.getResources(), R.drawable.base_dashi_rate_star_gray),
                    BitmapFactory.decodeResource(activity.getResources(), R.drawable.base_dashi_rate_star_light));
        }
        holder.dateText.setText(model.getCreateAt());
        holder.content.setText(model.getContent());

        final User teacher = model.getTeacher();
        // A missing teacher or an empty teacher id hides the whole teacher card, and none of the
        // teacher-specific binding below runs.
        if (teacher == null || TextUtils.isEmpty(teacher.getId())) {
            holder.bottomTea.setVisibility(View.GONE);
        } else {
            holder.bottomTea.setVisibility(View.VISIBLE);
            imageLoader.display(activity, teacher.getAvatar(), holder.teaAvatar, -1);
            holder.teaNickname.setText(teacher.getNickname());

            // The online badge follows the teacher's call flag, but the global hide-call switch
            // below can still force it hidden.
            holder.online.setVisibility(teacher.isEnableCall() ? View.VISIBLE : View.GONE);

            // 开关
            if (AppConfig.of().isHideCall()) {
                holder.online.setVisibility(View.GONE);
            }

            String jobTileStr = teacher.getJobTitle();
            // The job line is hidden only when both the title and the work year are empty; either
            // one alone keeps it visible.
            if (TextUtils.isEmpty(jobTileStr) && TextUtils.isEmpty(teacher.getWorkYear())) {
                holder.jobTitle.setVisibility(View.GONE);
            } else {
                holder.jobTitle.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(jobTileStr)) {
                    // Long titles keep only their first and last three characters
                    String placeJobTitle;
                    // For example, an 8-character title "abcdefgh" becomes "abc...fgh", while a
                    // title of 6 characters or fewer is kept whole.
                    if (jobTileStr.length() > 6) {
                        placeJobTitle = jobTileStr.substring(0, 3) + "..." + jobTileStr.substring(jobTileStr.length() - 3);
                    } else {
                        placeJobTitle = jobTileStr;
                    }
                    stringBuffer.append(placeJobTitle);
                    // Separator placed between the title and the work-year text that follows.
                    stringBuffer.append("、");
                }
                // The work-year text is always appended in this branch, formatted from whatever
                // getWorkYear returns, even when that value is empty and only the title was set.
                stringBuffer.append(holder.getString(R.string.answer_ask_question_job_year, teacher.getWorkYear()));
                holder.jobTitle.setText(stringBuffer.toString());
            }

            // Tapping the avatar and tapping the nickname both open the teacher's user-center page
            // with the same order source; only the nickname tap also records an analytics event.
            holder.teaAvatar.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (uCenterService != null) {
                        uCenterService.goUCenter(teacher.getId(), OrderSourceEnum.LJDS_FW_PJ.getSource(), null);
                    }
                }
            });
            holder.teaNickname.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (uCenterService != null) {
                        ConsultAnalytics.trackServiceTeacherCardUserComment(holder.getContext(), teacher.getId());
                        uCenterService.goUCenter(teacher.getId(), OrderSourceEnum.LJDS_FW_PJ.getSource(), null);
                    }
                }
            });

            // Reads the same teacher again. It is non-null here because this code runs only in the
            // branch where the teacher exists. The chat button shows only when getIsFreeChat
            // returns exactly 1.
            final User chatTeacher = model.getTeacher();
            if (chatTeacher != null && chatTeacher.getIsFreeChat() == 1) {
                holder.contact.setVisibility(View.VISIBLE);
                // If both the free-chat style and the new UI are on, the new-UI background is
                // applied later and replaces this one, while the text color from this branch
                // remains.
                if (AppConfig.of().isFreeChatStyle()) {
                    holder.contact.setBackground(holder.getDrawable(R.drawable.base_common_btn_bg7));
                    holder.contact.setTextColor(holder.getColor(R.color.base_text_color_primary));
                }
                if (AppConfig.of().isNewUi()) {
                    holder.contact.setBackground(holder.getDrawable(R.drawable.base_bg_13corner_dba866));
                    holder.bottomTea.setBackground(holder.getDrawable(R.drawable.base_bg_10corner_fcfaf6));
                }
                // The throttled listener logs the chat event and opens a free consulting room for
                // the teacher, doing nothing if the answer service was not found.
                holder.contact.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (answerService != null) {
                            StatisticsHelper.onEvent("service_user_comment_chat", "服务tab_用户心声_咨询");
                            answerService.routerFreeConsultingRoomAutoCreate(activity, chatTeacher.getId(), null);
                        }
                    }
                });
            } else {
                holder.contact.setVisibility(View.GONE);
            }

            // The tag icon view is looked up on each bind rather than cached in the holder, and it
            // is hidden when the teacher has no tag-icon URL.
            ImageView imageView = (ImageView) holder.findView(R.id.tag_icon);
            if (TextUtils.isEmpty(model.getTeacher().getTagIcon())) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().display(activity, model.getTeacher().getTagIcon(), imageView, 0);
            }

            // The service card appears only in the new UI and only when the review has a service
            // attached; otherwise it is hidden so recycled rows do not show stale data.
            if (AppConfig.of().isNewUi() && model.getService() != null) {
                holder.serviceCard.setVisibility(View.VISIBLE);
                // The " >" suffix marks the name as tappable; the tap logs the teacher id and
                // service id, then routes to the service's info URL.
                holder.serviceName.setText(model.getService().getName() + " >");
                holder.serviceDesc.setText(model.getService().getIntro());
                holder.serviceCard.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    protected void onDebouncedClick(View v) {
                        ConsultAnalytics.trackAdvancedServiceCommentClick(model.getTeacher().getId(), String.valueOf(model.getService().getId()));
                        homeService.routerUrl(model.getService().getInfoUrl());
                    }
                });
            } else {
                holder.serviceCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the views of one row, looked up once when the holder is created so that each bind only
     * sets their content.
     */
    static class ServerUserFeedViewHolder extends RViewHolder {

        private RCImageView avatar;

        private TextView nickname;

        private LingjiRatingBar ratingBar;

        private TextView dateText;

        private TextView content;

        private View bottomTea;

        private RCImageView teaAvatar;

        private TextView teaNickname;

        private ImageView online;

        private TextView jobTitle;

        private TextView workYear;

        private TextView contact;

        private ConstraintLayout serviceCard;

        private TextView serviceName;

        private TextView serviceDesc;

        ServerUserFeedViewHolder(View itemView) {
            super(itemView);
            avatar = (RCImageView) findView(R.id.avatar);
            nickname = (TextView) findView(R.id.nickname);
            ratingBar = (LingjiRatingBar) findView(R.id.score_rating_bar);
            dateText = (TextView) findView(R.id.date_text);
            content = (TextView) findView(R.id.content);
            bottomTea = findView(R.id.bottom_tea);
            teaAvatar = (RCImageView) findView(R.id.tea_avatar);
            teaNickname = (TextView) findView(R.id.tea_nickname);
            online = (ImageView) findView(R.id.online);
            jobTitle = (TextView) findView(R.id.job_title);
            workYear = (TextView) findView(R.id.work_year);
            contact = (TextView) findView(R.id.contact);
            serviceCard = (ConstraintLayout) findView(R.id.cl_service_card);
            serviceName = (TextView) findView(R.id.tv_service_name);
            serviceDesc = (TextView) findView(R.id.tv_service_desc);
        }
    }
}
