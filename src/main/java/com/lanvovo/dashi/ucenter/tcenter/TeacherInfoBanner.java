/*
 * Fills a teacher profile header from a User and wires its taps to playback, follow and navigation
 * callbacks. bind looks up the child views inside the given content view, pads them below the
 * status bar, loads images, and fills the texts and tags. It also sets up greeting-voice playback
 * through PlayerController, with a Lottie animation acting as the play indicator. It stores the
 * content view so that refreshFollowState can later redraw the follow button. A subscribe
 * broadcast, registered against the lifecycle owner, switches that button to its followed look.
 * Taps are reported outward through BannerListener.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.mediaplayer.PlayerStatusEnum;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

public class TeacherInfoBanner {
    private Activity activity;
    private PlayerController playerController;
    private HomeService homeService;
    private LifecycleOwner lifecycleOwner;
    private BannerListener listener;
    /**
     * Set only by bind when the user is non-null; stays null until then, which makes
     * refreshFollowState a no-op.
     */
    private View bannerView;

    /**
     * Only listener and homeService are null-checked before use; activity, playerController and
     * lifecycleOwner are dereferenced directly once bind runs or a tap fires.
     */
    public TeacherInfoBanner(LifecycleOwner lifecycleOwner, Activity  activity, BannerListener listener, PlayerController playerController, HomeService homeService) {
        this.lifecycleOwner = lifecycleOwner;
        this.activity = activity;
        this.listener = listener;
        this.playerController = playerController;
        this.homeService = homeService;
    }

    /**
     * A null user returns before bannerView is stored. Every lookup below expects its id in
     * contentView: a missing id makes findViewById return null, and the first call on that view
     * throws. Each call to bind sets the click listeners again and registers one more broadcast
     * receiver.
     */
    public void bind(final User user, View contentView) {
        if (user == null) {
            return;
        }
        bannerView = contentView;

        final FrameLayout statusView = (FrameLayout) contentView.findViewById(R.id.uc_tea_info_banner_status_view);
        final ImageView tagIcon = (ImageView)contentView.findViewById(R.id.uc_tea_info_tag_icon);
        final ImageView backgroundAvatar = (ImageView)contentView.findViewById(R.id.uc_tea_info_banner_blur_avatar);
        final ImageView avatar = (ImageView)contentView.findViewById(R.id.uc_tea_info_banner_avatar);
        final LinearLayout introduce = (LinearLayout)contentView.findViewById(R.id.uc_tea_info_banner_introduction_bg);
        final TextView introductionTime = (TextView)contentView.findViewById(R.id.uc_tea_info_banner_introduction_time);
        final LottieAnimationView animationView = (LottieAnimationView)contentView.findViewById(R.id.uc_tea_info_banner_introduction_anim);
        final TextView action = (TextView)contentView.findViewById(R.id.uc_tea_info_banner_action_follow);
        final TextView nickname = (TextView)contentView.findViewById(R.id.uc_tea_info_banner_nickname);
        final ImageView famous = (ImageView)contentView.findViewById(R.id.uc_tea_info_banner_famous);
        final TagFlowLayout tagL = contentView.findViewById(R.id.uc_tea_info_banner_tag_layout);
        final TextView expertTxt = (TextView)contentView.findViewById(R.id.uc_tea_info_banner_expert_txt);
        final TextView scopesTxt = (TextView)contentView.findViewById(R.id.uc_tea_info_banner_scopes_txt);
        final TextView personalitySign = (TextView)contentView.findViewById(R.id.uc_tea_info_banner_personality_sign);
        final LinearLayout subscribers = (LinearLayout)contentView.findViewById(R.id.uc_tea_info_banner_fans_layout);
        final TextView subscribersTxt = (TextView)contentView.findViewById(R.id.uc_tea_info_banner_fans);
        final TextView serviceTimes = (TextView)contentView.findViewById(R.id.uc_tea_info_banner_service_times);
        final TextView score = (TextView)contentView.findViewById(R.id.uc_tea_info_banner_score);

        // The status bar height is used twice, as top padding of the status view and as top margin
        // of the blurred background, so both start below the bar. The cast requires
        // backgroundAvatar's parent to be a ConstraintLayout.
        statusView.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) backgroundAvatar.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(activity);
        backgroundAvatar.setLayoutParams(layoutParams);

        ImageLoader2.getInstance().loadImage(activity, user.getTagIcon(), tagIcon, 0);
        ImageLoader2.getInstance().loadImage( activity, user.getBackgroundAvatar(), backgroundAvatar ,0);
        ImageLoader2.getInstance().loadAvatar( activity, user.getAvatar(), avatar, -1);

        // 语音
        final User.GreetVocModel greetVoc = user.getGreetVoc();
        // The voice row shows only when a greeting exists with a positive duration; otherwise it
        // is hidden and gets no click handler.
        if (greetVoc != null && greetVoc.getMediaTime() > 0) {
            introduce.setVisibility(View.VISIBLE);
            introduce.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    // An empty media source ends the tap before tracking, so such taps are not
                    // counted.
                    if (TextUtils.isEmpty(greetVoc.getMediaSrc())) {
                        return;
                    }
                    PageEventTracker.trackGreetVocPlay(activity, user.getId());
                    // Playing is refused while the user is in a live room, with a separate message
                    // when the current live is an FM live.
                    if (homeService != null && homeService.getCurrentLive() != null) {
                        int msgId = R.string.ucenter_is_in_live_room;
                        if (homeService.getCurrentLive() instanceof FMLiveCurrentModel) {
                            msgId =R.string. ucenter_is_in_fm_live_room;
                        }
                        ToastUtils2.showToast(activity, (msgId));
                        return;
                    }
                    // The animation state doubles as the playing flag: if it is animating, the tap
                    // pauses it and stops the media; otherwise it starts animation and playback.
                    if (animationView.isAnimating()) {
                        animationView.pauseAnimation();
                        playerController.getMediaInfo().stop();
                    } else {
                        if (!animationView.isAnimating()) {
                            animationView.playAnimation();
                        }
                        // The status listener pauses the animation when the player reports STOPPED
                        // or COMPLETED. Without it the indicator would keep running after the clip
                        // ends, and the next tap would stop instead of replaying.
                        playerController.setPlayStatusListener(new ICommonMediaPlayer.OnPlayStatusUpdateListener() {
                            @Override
                            public void onPlayInfoUpdate(PlayerStatusEnum oldPlayStatusEnum, PlayerStatusEnum newPlayInfo) {
                                if (newPlayInfo == PlayerStatusEnum.STOPPED
                                        || newPlayInfo == PlayerStatusEnum.COMPLETED) {
                                    if (animationView.isAnimating()) {
                                        animationView.pauseAnimation();
                                    }
                                }
                            }
                        });
                        // The playback stream is bound to lifecycleOwner, so it is disposed with
                        // that owner; the result is not otherwise handled here.
                        playerController
                                .getUriStrategy()
                                .play(activity, greetVoc.getMediaSrc())
                                .compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                                .subscribe();
                        if (listener != null) {
                            listener.onGreetVocClick();
                        }
                    }
                }
            });
            // MessageFormat formats the number with locale grouping, e.g. 15 gives "15s" and, in
            // an English locale, 1500 gives "1,500s".
            introductionTime.setText(MessageFormat.format("{0}s", greetVoc.getMediaTime()));
        } else {
            introduce.setVisibility(View.GONE);
        }

        // Only the visibility changes for the user's own profile; the click listener and follow
        // styling below are still applied.
        if (user.isMine()) {
            action.setVisibility(View.GONE);
        }

        action.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                PageEventTracker.trackFollowClick(activity, user.getId());
                if (listener != null) {
                    listener.onBannerClick();
                }
            }
        });
        updateFollowButton(user.isFollow(), action);

        nickname.setText(user.getNickname());

        // 加标签
        String celebrityTeacherIcon = user.getCelebrityTeacherIcon();
        // The badge is made visible and loaded only for a non-empty icon URL; otherwise it keeps
        // the visibility set in the layout.
        if (!TextUtils.isEmpty(celebrityTeacherIcon)) {
            famous.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(activity, celebrityTeacherIcon, famous, -1);
        }

        // At most two tags: the job title, then the job label joined with the work year. If both
        // are empty, the flow layout gets an empty list and shows no tags.
        List<String> tagList = new ArrayList<>();
        if (!TextUtils.isEmpty(user.getJobTitle())) {
            tagList.add(user.getJobTitle());
        }
        if (!TextUtils.isEmpty(user.getWorkYear())) {
            tagList.add(activity.getString(R.string.ucenter_job) + user.getWorkYear());
        }

        // getView builds a fresh TextView for each position: 12sp text, at most 12 ems on one
        // ellipsized line, 7dp horizontal and 2dp vertical padding. A 7dp right margin spaces
        // neighbouring tags; -2 is WRAP_CONTENT for both sizes.
        tagL.setAdapter(new TagAdapter<String>(tagList) {
            @NonNull
            private TextView createTagView(String tag) {
                TextView tv = new TextView(activity);
                tv.setText(tag);
                tv.setBackgroundResource(R.drawable.ucenter_tcenter_info_tag_bg);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (12));
                tv.setMaxEms(12);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setPadding(DensityUtils.dpToPx(activity, (7)),
                        DensityUtils.dpToPx(activity, (2)),
                        DensityUtils.dpToPx(activity, (7)),
                        DensityUtils.dpToPx(activity, (2)));
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                layoutParams.setMargins(DensityUtils.dpToPx(activity, (0)),
                        DensityUtils.dpToPx(activity, (0)),
                        DensityUtils.dpToPx(activity, (7)), DensityUtils.dpToPx(activity, (0)));
                tv.setLayoutParams(layoutParams);

                tv.setTextColor(ContextCompat.getColor(activity, R.color.base_color_accent));

                return tv;
            }

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                return createTagView(o);
            }
        });

        // Joins tags with a slash, e.g. ["A","B"] builds "/A /B ", and deleting the first and last
        // characters leaves "A /B". A null or empty list leaves the builder empty, and the length
        // guard avoids deleting from it.
        StringBuilder builderDoing = new StringBuilder();
        List<String> tags = user.getTags();
        if (tags != null) {
            for (String tag : tags) {
                builderDoing.append("/").append(tag).append(" ");
            }
            if (builderDoing.length() > 0) {
                builderDoing.deleteCharAt(0);
                builderDoing.deleteCharAt(builderDoing.length() - 1);
            }
        }
        Context context = contentView.getContext();
        // The StringBuilder is passed as a format argument and is rendered through its toString,
        // so an empty builder inserts an empty string.
        expertTxt.setText(context.getString(R.string.ucenter_expert, builderDoing));

        // 擅长
        StringBuilder builder = new StringBuilder();
        List<String> stringList = user.getAcademic();
        // Uses the same joining as the tags above, e.g. ["X"] gives "/X " and then "X".
        if (stringList != null && stringList.size() > 0) {
            for (String item : stringList) {
                builder.append("/").append(item).append(" ");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(0);
                builder.deleteCharAt(builder.length() - 1);
            }
        }

        scopesTxt.setText(context.getString(R.string.ucenter_scopes, builder));

        // 性格签名
        if (!TextUtils.isEmpty(user.getPersonalitySign())) {
            personalitySign.setText(user.getPersonalitySign());
        } else {
            personalitySign.setVisibility(View.GONE);
        }

        // Opens the follow list with isMine fixed to false, passing the teacher's nickname and id.
        subscribers.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.routerUserFollow(false, user.getNickname(), user.getId());
                }
            }
        });
        subscribersTxt.setText(NumberFormatUtils.formatCount(user.getFansCount()));
        serviceTimes.setText(NumberFormatUtils.formatCount(user.getAnswerCount()));
        // Score is shown through String.valueOf with no formatting, unlike the two counts above
        // it.
        score.setText(String.valueOf(user.getScore()));

        // Registered through BroadcastRegistry with lifecycleOwner, so it is tied to that owner.
        // Any "key_subscribe_teacher" broadcast sets the button to followed without reading the
        // intent; this receiver has no path back to unfollowed.
        new BroadcastRegistry(lifecycleOwner).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateFollowButton(true, action);
            }
        }, "key_subscribe_teacher");
    }

    /**
     * Followed state shows grey background and removes the left drawable; unfollowed state shows
     * the heart icon on the left and the other background. The text, drawable and background are
     * all set in both branches, so calling it repeatedly leaves no stale styling.
     */
    void updateFollowButton(boolean isFollow, TextView action) {
        if (isFollow) {
            action.setText(R.string.base_followed);
            BadgeUtils.clearDrawable(action);
            action.setBackgroundResource(R.drawable.base_common_btn_grey);
        } else {
            action.setText(R.string.base_follow);
            BadgeUtils.setDrawableLeft(action, R.drawable.ucenter_tcenter_follow_heart);
            action.setBackgroundResource(R.drawable.base_common_btn_bg6);
        }
    }

    /**
     * Before bind has stored a view this does nothing. Otherwise it finds the follow button again
     * from the stored view and applies user.isFollow(); a null user throws here.
     */
    public void refreshFollowState(User user) {
        if (bannerView == null) {
            return;
        }
        final TextView action = (TextView)bannerView.findViewById(R.id.uc_tea_info_banner_action_follow);
        updateFollowButton(user.isFollow(), action);
    }

    /**
     * bind triggers onGreetVocClick after playback starts, onBannerClick on follow taps and
     * routerUserFollow on fan-count taps.
     */
    public interface BannerListener {
        void onGreetVocClick();
        void onRoomEnter(String teacherId);
        void onBannerClick();
        void routerUserFollow(boolean isMine, String nickname, String teacherId);
    }
}
