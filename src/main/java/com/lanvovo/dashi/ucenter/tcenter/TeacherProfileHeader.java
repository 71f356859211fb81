/*
 * Binds a teacher's profile header. bindBanner looks up the child views of a given banner view and
 * keeps the seniority-related ones in fields. It then calls bindSeniorityData and fills the
 * avatar, greeting voice, titles, tags, signature and counters from a User. bindSeniorityData
 * shows or hides three seniority sections (experience, cooperation projects and prediction
 * examples), each backed by its own RecyclerView and RAdapter. It reads the fields bindBanner
 * sets, so bindBanner must run first. A tap on the greeting voice drives the shared
 * PlayerController and a Lottie animation together, unless HomeService reports a current live
 * session.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.mediaplayer.PlayerStatusEnum;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.item.teacherseniorty.CooperateCompanyViewBinder;
import com.lanvovo.dashi.ucenter.service.item.teacherseniorty.ExperienceViewBinder;
import com.lanvovo.dashi.ucenter.service.item.teacherseniorty.ServiceCaseViewBinder;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.xpopup.XpopView;

import java.text.MessageFormat;
import java.util.List;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 *  @desc : 老师主页
 */
public class TeacherProfileHeader {
    /**
     * Callbacks to the host. In this class, bindBanner calls onVoiceClick after it starts greeting
     * playback, and calls routerUserFollow with isFollow false when the fans area is tapped.
     */
    public interface ProfileActionListener {
        /**
         * 声音
         */
        void onVoiceClick();

        void onMoreClick();

        /**
         * 路由查看用户关注
         *
         * @param isFollow  是否是关注
         * @param nickName  老师昵称
         * @param teacherId 老师id
         */
        void routerUserFollow(boolean isFollow, String nickName, String teacherId);

        void onEnterLive(String liveId);
    }

    private ProfileActionListener listener;
    private PlayerController player;
    private LifecycleOwner lifecycleOwner;
    private Activity activity;
    private HomeService homeService;
    private boolean isExpanded;

    /**
     * These view references are filled only by bindBanner from the banner view it receives. They
     * stay null until then, and bindSeniorityData dereferences them without checks.
     */
    private ImageView impressionAllowIcon;
    private TextView showText;
    private ConstraintLayout expandLayout;
    private ConstraintLayout serviceCaseLayout;
    private LinearLayout experienceLayout;
    private TextView serviceNumText;
    private TextView cooperateCompanyTitle;
    private TextView nameText;
    private RecyclerView experienceList;
    private RecyclerView cooperateCompanyList;
    private RecyclerView serviceCaseList;
    private View bannerView;
    private LinearLayout showMoreLayout;

    /**
     * Only stores collaborators and binds nothing yet. Later code null-checks listener and
     * homeService before use, but calls player directly, so player must be non-null before the
     * greeting voice is tapped.
     */
    public TeacherProfileHeader(LifecycleOwner lifecycleOwner, Activity activity, ProfileActionListener listener, PlayerController player, HomeService homeService) {
        this.lifecycleOwner = lifecycleOwner;
        this.activity = activity;
        this.listener = listener;
        this.player = player;
        this.homeService = homeService;
    }

    /**
     * Each section's visibility comes from whether its list is non-empty, using ListUtils.isEmpty,
     * so a null list and an empty list are treated alike. A non-null model never changes
     * expandLayout's visibility; only a null model hides it.
     */
    public void bindSeniorityData(TeacherSeniorityModel model) {
        if (model != null) {
            boolean hasExperience = !ListUtils.isEmpty(model.getExperience());
            if (hasExperience) {
                experienceLayout.setVisibility(View.VISIBLE);
                // A new adapter is built on every call and replaces any earlier one, with one
                // binder registered for the section's item class. Calling bindSeniorityData again
                // therefore fully rebinds the list.
                RAdapter adapter = new RAdapter(model.getExperience());
                adapter.register(TeacherSeniorityModel.ExperienceModel.class, new ExperienceViewBinder(activity));
                experienceList.setLayoutManager(new LinearLayoutManager(activity));
                experienceList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                experienceLayout.setVisibility(View.GONE);
            }

            boolean hasCooperateCompany = !ListUtils.isEmpty(model.getServiceCoperationProject());
            if (hasCooperateCompany) {
                // The answers string is placed into the formatted resource text, and the same
                // substring is then coloured by setHighlightText. For example, a count of "120"
                // appears inside the sentence and only "120" is highlighted. An empty count hides
                // just this line, while the title and the list still show.
                String count = model.getAnswers();
                if (!TextUtils.isEmpty(count)) {
                    String numText = activity.getResources().getString(R.string.ucenter_teacher_seniority_service_num, count);
                    TextViewUtils.setHighlightText(activity, serviceNumText, numText, count, R.color.base_color_ffa719);
                    serviceNumText.setVisibility(View.VISIBLE);
                } else {
                    serviceNumText.setVisibility(View.GONE);
                }
                cooperateCompanyTitle.setVisibility(View.VISIBLE);

                RAdapter adapter = new RAdapter(model.getServiceCoperationProject());
                adapter.register(TeacherSeniorityModel.ServiceCoperationProjectModel.class, new CooperateCompanyViewBinder(activity));
                // Cooperation projects scroll horizontally, while the other two lists use the
                // default vertical layout.
                cooperateCompanyList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                cooperateCompanyList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                cooperateCompanyTitle.setVisibility(View.GONE);
            }

            boolean hasServiceCase = !ListUtils.isEmpty(model.getPredictExamples());
            if (hasServiceCase) {
                nameText.setVisibility(View.VISIBLE);
                RAdapter adapter = new RAdapter(model.getPredictExamples());
                adapter.register(TeacherSeniorityModel.PredictExamplesModel.class, new ServiceCaseViewBinder());
                serviceCaseList.setLayoutManager(new LinearLayoutManager(activity));
                serviceCaseList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                nameText.setVisibility(View.GONE);
            }

            // "show more" only appears when all three sections have content
            if (hasCooperateCompany && hasServiceCase && hasExperience) {
                showMoreLayout.setVisibility(View.VISIBLE);
            } else {
                showMoreLayout.setVisibility(View.GONE);
            }
            // The service-case container needs both cooperation projects and prediction examples.
            // With examples alone, only its title (nameText) becomes visible, because this outer
            // layout stays hidden.
            if (hasCooperateCompany && hasServiceCase) {
                serviceCaseLayout.setVisibility(View.VISIBLE);
            } else {
                serviceCaseLayout.setVisibility(View.GONE);
            }
        } else {
            // With no model at all, both the expandable area and the show-more row are hidden. The
            // individual sections keep whatever visibility they last had.
            expandLayout.setVisibility(View.GONE);
            showMoreLayout.setVisibility(View.GONE);
        }
    }


    /**
     * A null user returns before any view lookup, so no fields are assigned and nothing on the
     * view changes.
     */
    public void bindBanner(final User user, TeacherSeniorityModel model, View view) {
        if (user == null) {
            return;
        }
        bannerView = view;
        FrameLayout statusView = (FrameLayout) view.findViewById(R.id.uc_tea_info_banner_status_view);
        ImageView tagIconView = (ImageView) view.findViewById(R.id.uc_tea_info_tag_icon);
        ImageView avatarView = (ImageView) view.findViewById(R.id.uc_tea_info_banner_avatar);
        LinearLayout introLayout = (LinearLayout) view.findViewById(R.id.uc_tea_info_banner_introduction_bg);
        TextView introTimeText = (TextView) view.findViewById(R.id.uc_tea_info_banner_introduction_time);
        LottieAnimationView introAnim = (LottieAnimationView) view.findViewById(R.id.uc_tea_info_banner_introduction_anim);
        TextView nicknameText = (TextView) view.findViewById(R.id.uc_tea_info_banner_nickname);
        TextView jobTitleText = (TextView) view.findViewById(R.id.tvJobTitle);
        TextView workYearText = (TextView) view.findViewById(R.id.tvWorkYear);
        TextView expertText = (TextView) view.findViewById(R.id.uc_tea_info_banner_expert_txt);
        TextView scopesText = (TextView) view.findViewById(R.id.uc_tea_info_banner_scopes_txt);
        TextView signText = (TextView) view.findViewById(R.id.uc_tea_info_banner_personality_sign);
        LinearLayout fansLayout = (LinearLayout) view.findViewById(R.id.uc_tea_info_banner_fans_layout);
        TextView fansText = (TextView) view.findViewById(R.id.uc_tea_info_banner_fans);
        TextView serviceTimesText = (TextView) view.findViewById(R.id.uc_tea_info_banner_service_times);
        TextView scoreText = (TextView) view.findViewById(R.id.uc_tea_info_banner_score);
        impressionAllowIcon = (ImageView) view.findViewById(R.id.uc_tea_center_impression_show_allow);
        showText = (TextView) view.findViewById(R.id.uc_tea_center_show_txt);
        expandLayout = (ConstraintLayout) view.findViewById(R.id.expand_layout);
        experienceLayout = (LinearLayout) view.findViewById(R.id.experience_layout);
        serviceCaseLayout = (ConstraintLayout) view.findViewById(R.id.service_case_layout);
        serviceNumText = (TextView) view.findViewById(R.id.ucenter_teacher_seniority_service_num);
        cooperateCompanyTitle = (TextView) view.findViewById(R.id.cooperate_company_title);
        nameText = (TextView) view.findViewById(R.id.service_case_title);
        experienceList = (RecyclerView) view.findViewById(R.id.experience_list);
        cooperateCompanyList = (RecyclerView) view.findViewById(R.id.cooperate_company);
        serviceCaseList = (RecyclerView) view.findViewById(R.id.service_cases);
        showMoreLayout = (LinearLayout) view.findViewById(R.id.llShowMore);

        // This runs only after all the field views above are assigned, because bindSeniorityData
        // reads them.
        bindSeniorityData(model);

        // Top padding equal to the status bar height keeps the banner content below the status bar
        // area.
        statusView.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0);

        // The tag icon is made visible only when a URL exists. Otherwise its visibility is left as
        // it is in the layout.
        if (!TextUtils.isEmpty(user.getTagIcon())) {
            tagIconView.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(activity, user.getTagIcon(), tagIconView, 0);
        }

        ImageLoader2.getInstance().loadAvatarImage(activity, user.getAvatar(), avatarView, -1);

        // The debounced listener passes the avatar view and the same avatar URL to
        // XpopView.showUrl.
        avatarView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                XpopView.showUrl(avatarView, user.getAvatar());
            }
        });

        final User.GreetVocModel greetVoc = user.getGreetVoc();
        // The voice row appears only for a positive media time. A missing greeting, or a time of
        // zero, hides it.
        if (greetVoc != null && greetVoc.getMediaTime() > 0) {
            introLayout.setVisibility(View.VISIBLE);
            introLayout.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View view) {
                    // A row can be visible with an empty source, and then a tap does nothing, not
                    // even tracking.
                    if (TextUtils.isEmpty(greetVoc.getMediaSrc())) {
                        return;
                    }
                    StatisticsHelper.trackEvent("teacher_center_voice", "老师主页_语音");
                    PageEventTracker.trackVoiceClick(activity, user.getId());
                    // If any live session is current, no playback starts. A toast is shown
                    // instead, worded for an FM live room when the current model is an
                    // FMLiveCurrentModel and for a general live room otherwise.
                    if (homeService != null && homeService.getCurrentLive() != null) {
                        int liveMsg = homeService.getCurrentLive() instanceof FMLiveCurrentModel ? R.string.ucenter_is_in_fm_live_room : R.string.ucenter_is_in_live_room;
                        ToastUtils2.showToast(activity, liveMsg);
                    } else {
                        // A running animation is taken to mean playback is active. The tap pauses
                        // both the animation and the playback.
                        if (introAnim.isAnimating()) {
                            introAnim.pauseAnimation();
                            player.pause().subscribe();
                        } else {
                            if (!introAnim.isAnimating()) {
                                introAnim.playAnimation();
                            }
                            // A fresh status listener is set before each play. It stops the
                            // animation when the player reports STOPPED or COMPLETED, which keeps
                            // the animation in step with the audio so that the next tap's
                            // isAnimating check chooses play, not pause.
                            player.setPlayStatusListener(new ICommonMediaPlayer.OnPlayStatusUpdateListener() {
                                @Override
                                public void onPlayInfoUpdate(PlayerStatusEnum oldStatus, PlayerStatusEnum newStatus) {
                                    if (newStatus == PlayerStatusEnum.STOPPED || newStatus == PlayerStatusEnum.COMPLETED) {
                                        if (introAnim.isAnimating()) {
                                            introAnim.pauseAnimation();
                                        }
                                    }
                                }
                            });
                            // The play stream is bound to lifecycleOwner through
                            // LifecycleTransformers.bindLifecycle, so its subscription is tied to
                            // the owner's lifecycle.
                            player.getUriStrategy().play(activity, greetVoc.getMediaSrc())
                                    .compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                                    .subscribe();
                            if (listener != null) {
                                listener.onVoiceClick();
                            }
                        }
                    }
                }
            });
            // The label is the media time followed by "s"; for example, a time of 12 gives "12s".
            introTimeText.setText(MessageFormat.format("{0}s", greetVoc.getMediaTime()));
        } else {
            introLayout.setVisibility(View.GONE);
        }

        nicknameText.setText(user.getNickname());
        String workTitle = user.getJobTitle();
        // Empty job titles and work years hide their views. The work-year text is still set,
        // prefixed by the ucenter_job string, even when the view is hidden.
        jobTitleText.setVisibility(TextUtils.isEmpty(workTitle) ? View.GONE : View.VISIBLE);
        jobTitleText.setText(workTitle);

        String workYear = user.getWorkYear();
        workYearText.setVisibility(TextUtils.isEmpty(workYear) ? View.GONE : View.VISIBLE);
        workYearText.setText(activity.getString(R.string.ucenter_job) + workYear);

        final Context context = view.getContext();
        final List<String> tags = user.getTags();
        // Tags are joined with "/" and the trailing slash is cut off, so ["A","B"] builds "A/B/"
        // and then shows "A/B" inside the service-scope string. An empty list leaves the builder
        // empty and hides the view, as a null list does.
        if (tags != null) {
            final StringBuilder scopes = new StringBuilder();
            for (String tag : tags) {
                scopes.append(tag).append("/");
            }
            if (TextUtils.isEmpty(scopes)) {
                expertText.setVisibility(View.GONE);
            } else {
                expertText.setVisibility(View.VISIBLE);
                String content = scopes.substring(0, scopes.length() - 1);
                expertText.setText(context.getString(R.string.ucenter_service_scope,content));
            }
        } else {
            expertText.setVisibility(View.GONE);
        }
        String sign = user.getPersonalitySign();
        // A non-empty signature is set as text. Only an empty or null one changes visibility, to
        // GONE.
        if (!TextUtils.isEmpty(sign)) {
            signText.setText(sign);
        }else {
            signText.setVisibility(View.GONE);
        }

        fansLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                if (listener != null) {
                    // The fans area always routes with isFollow false, passing the teacher's
                    // nickname and id.
                    listener.routerUserFollow(false,user.getNickname(), user.getId());
                }
            }
        });
        // Fan and answer counts go through TimeFormatter.formatCountWan, while the score is shown
        // as its plain String.valueOf value.
        fansText.setText(TimeFormatter.formatCountWan(user.getFansCount()));
        serviceTimesText.setText(TimeFormatter.formatCountWan(user.getAnswerCount()));
        scoreText.setText(String.valueOf(user.getScore()));
    }
}
