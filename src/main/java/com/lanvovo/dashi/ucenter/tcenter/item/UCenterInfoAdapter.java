/*
 * Binds a User to a teacher-center info card in a list: it inflates the card layout, builds a
 * TeacherInfoBanner for the header and fills a live/FM slot beneath it. The slot shows an active
 * live room if there is one, otherwise the user's recommended FM, and otherwise it is hidden.
 * Hiding the slot gives the banner a fixed height. Clicks go to the RankCallback or to the
 * injected services. The banner built on the latest bind is kept in a field so that refreshUser
 * can update its follow state later.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.FMTypeEnum;
import com.lanvovo.dashi.service.fm.TeacherFMView;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.TeacherInfoBanner;
import com.lanvovo.dashi.ucenter.tcenter.client.TeacherCenterClient.RankCallback;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.util.AppHelper;
import oms.mmc.util.OnDebouncedClickListener;

public class UCenterInfoAdapter extends ItemViewBinder<User, RViewHolder> {
    private HomeService homeService;

    private FMService fmService;
    private Activity mActivity;
    private PlayerController mMediaHelper;
    private UCenterService uCenterService;
    private MineService mineService;
    private AnswerService answerService;
    /**
     * Replaced on every onBindViewHolder call, so it holds the banner of the most recently bound
     * item; it is null until the first bind.
     */
    private TeacherInfoBanner mBannerHelper;
    private RankCallback callback;
    private LifecycleOwner lifecycleOwner;

    /**
     * Only stores references. Inside click handlers, callback and fmService are used without null
     * checks, while mineService and answerService are checked first.
     */
    public UCenterInfoAdapter(Activity activity, PlayerController mediaHelper,
                              UCenterService uCenterService,
                              HomeService homeService,
                              FMService fmService,
                              MineService mineService,
                              AnswerService answerService,
                              RankCallback callback,
                              LifecycleOwner lifecycleOwner) {
        this.mActivity = activity;
        this.mMediaHelper = mediaHelper;
        this.uCenterService = uCenterService;
        this.homeService = homeService;
        this.fmService = fmService;
        this.mineService = mineService;
        this.answerService = answerService;
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Does nothing before the first bind; with several bound items, only the banner of the last
     * one bound is refreshed.
     */
    public void refreshUser(User user) {
        if (mBannerHelper != null) {
            mBannerHelper.refreshFollowState(user);
        }
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the list adds the view to parent, not the inflater.
        View view = inflater.inflate(R.layout.ucenter_tcenter_info_item, parent, false);
        return new RViewHolder(view);
    }

    /**
     * The slot is chosen from liveRoominfo first and fm second, so a live room wins even when an
     * FM is also present; the banner height is then set from that choice.
     */
    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull User user) {
        User.LiveRoominfoModel liveRoominfo = user.getLiveRoominfo();
        /*推荐FM*/
        User.FMModel fm = user.getFm();
        boolean hideFm = false;

        // A new banner and listener are built on each bind, so the anonymous callbacks capture
        // this bind's user and not one from an earlier bind.
        mBannerHelper = new TeacherInfoBanner(lifecycleOwner, mActivity, new TeacherInfoBanner.BannerListener() {
            @Override
            public void onBannerClick() {
                callback.onTeacherInfoClick(user);
            }

            @Override
            public void onGreetVocClick() {
            }

            @Override
            public void routerUserFollow(boolean goBind, String nickName, String tele) {
                if (mineService != null) {

                    // Passes false together with the bound user's nickname and id; the listener's
                    // own arguments are not read.
                    mineService.routerUserFollow(false, user.getNickname(), user.getId());

                }
            }

            @Override
            public void onRoomEnter(String key) {
                // The key from the banner is forwarded with null as the third argument.
                if (answerService != null) {
                    answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, key, null);
                }
            }
        }, mMediaHelper, homeService);
        mBannerHelper.bind(user, holder.getItemView());
        /*直播专区*/
        View liveLayout = holder.findViewById(R.id.uc_tea_center_live_status_layout);
        TeacherFMView teacherFMView = holder.findViewById(R.id.uc_tea_center_live_status_teacher_view);
        // Any non-zero status counts as live; a missing room or a status of 0 falls through to the
        // FM check.
        if (liveRoominfo != null && liveRoominfo.getStatus() != 0) {
            liveLayout.setBackgroundResource(R.drawable.base_live_bg);
            liveLayout.setVisibility(View.VISIBLE);
            holder.setText(R.id.uc_tea_center_live_status_title, liveRoominfo.getTitle());
            TextView liveTitle = holder.findViewById(R.id.uc_tea_center_live_status_title);
            liveTitle.setVisibility(View.VISIBLE);
            TextView onlineIcon = holder.findViewById(R.id.uc_tea_center_live_status_person_txt);
            onlineIcon.setVisibility(View.VISIBLE);
            // Each branch sets the visibility of the title, the online label and the FM view
            // itself, because a recycled view keeps whatever state the previous bind left.
            teacherFMView.setVisibility(View.GONE);
            // The online count is shown as a plain decimal; for example, 42 becomes "42".
            holder.setText(R.id.uc_tea_center_live_status_person, String.valueOf(liveRoominfo.getOnlineNum()));
            holder.setOnClickListener(R.id.uc_tea_center_live_status_layout, new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    callback.onLiveClick();
                }
            });
        } else if (fm != null && !TextUtils.isEmpty(fm.getTeacherUid())) {
            // This branch needs a non-empty teacher uid, which is both loaded into the FM view and
            // passed to goFMLive.
            liveLayout.setBackgroundResource(R.drawable.base_fm_bg);
            liveLayout.setVisibility(View.VISIBLE);
            TextView liveTitle = holder.findViewById(R.id.uc_tea_center_live_status_title);
            liveTitle.setVisibility(View.GONE);
            teacherFMView.setVisibility(View.VISIBLE);
            teacherFMView.loadData(mActivity, lifecycleOwner, fm.getTeacherUid());
            TextView onlineIcon = holder.findViewById(R.id.uc_tea_center_live_status_person_txt);
            onlineIcon.setVisibility(View.GONE);
            holder.setOnClickListener(R.id.uc_tea_center_live_status_layout, new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    // fm.getName() is passed twice to the tracker, along with the user's id.
                    PageEventTracker.trackTeacherCenterFmClick(mActivity, fm.getName(), user.getId(), fm.getName());
                    fmService.goFMLive(FMTypeEnum.TEACHER.getType(), fm.getTeacherUid(), fm.getId());
                }
            });
        } else {
            // Only this branch sets hideFm, which triggers the fixed-height banner below.
            hideFm = true;
            liveLayout.setVisibility(View.GONE);
        }
        int margin = 0;
        // The 18dp reduction applies only when the personality sign is null or empty.
        if (TextUtils.isEmpty(user.getPersonalitySign())) {
            margin = AppHelper.dp2px(mActivity, 18.0F);
        }
        ConstraintLayout bg = holder.findViewById(R.id.uc_tea_center_info_banner);
        // The banner's first layout params are stored in its own tag, keyed by its id, so they
        // survive recycling and can be put back after a hidden-slot bind has replaced them.
        ViewGroup.LayoutParams originalParams = (ViewGroup.LayoutParams) bg.getTag(R.id.uc_tea_center_info_banner);
        if (originalParams == null) {
            originalParams = bg.getLayoutParams();
            bg.setTag(R.id.uc_tea_center_info_banner, originalParams);
        }
        // Layout params are replaced only when the slot is hidden. For example, with an empty sign
        // the height is 305 - 18 = 287dp, otherwise 305dp, converted to px. New params drop any
        // constraints set in XML; the original params are put back when the slot is shown.
        if (hideFm) {
            bg.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dp2px(mActivity, 305.0F) - margin));
        } else if (bg.getLayoutParams() != originalParams) {
            // The comparison is by reference, so the cached params are restored only when a
            // previous hidden-slot bind swapped in new ones.
            bg.setLayoutParams(originalParams);
        }
    }

}
