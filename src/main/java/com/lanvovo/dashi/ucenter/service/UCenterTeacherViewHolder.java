/*
 * Shows one teacher's profile in a header view. bindViews must run first: it looks up the child
 * views and moves the avatar and nickname down by the status bar height. bindUser then fills those
 * views from a User and sets the button that opens that user's center. Calling bindUser before
 * bindViews leaves the view fields null, so setText on them throws.
 */
package com.lanvovo.dashi.ucenter.service;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

import mmc.image.ImageLoader2;

import oms.mmc.util.AppHelper;

/**
 * 类  ：服务的老师 ViewHolder
 */
public class UCenterTeacherViewHolder {

    private FragmentActivity activity;
    /**
     * Passed unchanged to goUCenter as the entry source of the navigation.
     */
    private String source;

    /**
     * Looked up by route once in the constructor; the click handler checks it for null before
     * using it.
     */
    private UCenterService uCenterService;
    private ImageLoader2 imageLoader = ImageLoader2.getInstance();

    private TextView goUCenter;

    private ImageView avatar;

    private TextView nickname;

    private TextView jobTitle;

    private TagFlowLayout tagLayout;

    private TextView answerCount;

    private LingjiRatingBar ratingBar;

    private TextView scores;

    public UCenterTeacherViewHolder(FragmentActivity activity, String source) {
        this.activity = activity;
        this.source = source;
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
    }

    /**
     * For a null or empty list the adapter is not replaced, so the layout keeps whatever adapter
     * it already had.
     */
    private void setTags(final List<String> tags) {
        if (tags != null && !tags.isEmpty()) {
            tagLayout.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String text) {
                    return createTagView(text);
                }
            });
        }
    }


    @NonNull
    private TextView createTagView(String text) {
        // Tags stay on one line of at most 9 ems, with an ellipsis at the end, and have 8dp
        // horizontal and 1dp vertical padding.
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setBackgroundResource(R.drawable.base_stroke_grey_round);
        tv.setTextSize(12);
        tv.setMaxEms(9);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setPadding(DensityUtils.dp2px(activity, 8f), DensityUtils.dp2px(activity, 1f), DensityUtils.dp2px(activity, 8f), DensityUtils.dp2px(activity, 1f));
        tv.setTextColor(ContextCompat.getColor(activity, R.color.base_txt_color_hint));
        return tv;
    }

    public void bindUser(final User user) {
        imageLoader.loadImage(activity, user.getBackgroundAvatar(), avatar, 0);
        nickname.setText(user.getNickname());
        // A null or empty job title hides the view and clears its text, so no text from an earlier
        // bind remains.
        if (TextUtils.isEmpty(user.getJobTitle())) {
            jobTitle.setVisibility(View.GONE);
            jobTitle.setText("");
        } else {
            jobTitle.setVisibility(View.VISIBLE);
            jobTitle.setText(user.getJobTitle());
        }

        setTags(user.getTags());
        answerCount.setText(activity.getString(R.string.ucenter_teacher_answers_desc, user.getAnswerCount()));

        // The score is clamped to 0..5 before it is shown; for example 6.5 becomes 5.0 and -1
        // becomes 0.0, and the label shows that clamped value, such as "5.0".
        float score = user.getScore();
        if (score > 5f) {
            score = 5f;
        }
        if (score < 0f) {
            score = 0f;
        }
        ratingBar.setRating(score);
        scores.setText(String.valueOf(score));

        // Each bind sets a new listener in place of the old one, so a click uses the user from the
        // latest bind. The tracking event is recorded even when the service is null and no
        // navigation happens.
        goUCenter.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                PageEventTracker.clickGoUCenter(activity, user.getId());
                if (uCenterService != null) {
                    uCenterService.goUCenter(user.getId(), source, null);
                }
            }
        });
    }

    public void bindViews(View root) {
        goUCenter = root.findViewById(R.id.go_ucenter);
        avatar = root.findViewById(R.id.avatar);
        nickname = root.findViewById(R.id.nickname);
        jobTitle = root.findViewById(R.id.job_title);
        tagLayout = root.findViewById(R.id.tag_layout);
        answerCount = root.findViewById(R.id.uc_tea_answer_count);
        ratingBar = root.findViewById(R.id.score_rating_bar);
        scores = root.findViewById(R.id.uc_tea_scores);

        // 适配状态栏
        ConstraintLayout.LayoutParams avatarParams = (ConstraintLayout.LayoutParams) avatar.getLayoutParams();
        int statusHeight = StatusBarUtils.getStatusBarHeight(activity);
        // With a 3x density and a 72px status bar, the margin is 15 + 72 = 87px.
        avatarParams.topMargin = AppHelper.dipToPx(activity, 5f) + statusHeight;
        avatar.setLayoutParams(avatarParams);

        ConstraintLayout.LayoutParams nicknameParams = (ConstraintLayout.LayoutParams) nickname.getLayoutParams();
        // The nickname sits 80dp below the same status bar offset, so it keeps its place relative
        // to the avatar.
        nicknameParams.topMargin = statusHeight + AppHelper.dipToPx(activity, 80f);
        nickname.setLayoutParams(nicknameParams);
    }
}
