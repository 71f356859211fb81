/*
 * Shows a preview screen for a host's upcoming live room, built from an IMRoomInfoModel stored in
 * the fragment arguments under "extra_room_info". onPrepare resolves four services through
 * ServiceRouter and reads the room and host data. onBindView finds the views and wires the close
 * button. onLoadData relies on those views and fields to fill images and text, and to attach the
 * enter-live, host-center and follow handlers. Follow state lives in hostUser, the fans string in
 * roomInfo and an "action_modify_follow_user_state" broadcast, which this fragment both sends and
 * listens for. loadFmAudioCount is called from both onBindView and onLoadData.
 */
package com.lanvovo.dashi.live.room.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.LiveRoomPrefs;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.FMTypeEnum;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.ServiceRouter;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogHelper;
import com.talvavan.lingjidashi.base.lib.view.tv.DrawableTextView;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * <p>Description  : 直播间预告。</p>
 */
public class LiveForeshowFragment extends BaseLingJiFragment {

    /**
     * Passed as the tag argument to the FM count request and the follow request.
     */
    private static String logTag = LiveForeshowFragment.class.getName();

    /**
     * 直播间主播相关信息
     */
    private IMRoomInfoModel roomInfo;


    private ImageView backgroundImage;
    private View fakeStatusBar;
    private ImageView closeButton;
    private ImageView avatarImage;
    private TextView teacherComingText;
    private TextView liveAnnounceText;
    private TextView goLiveText;
    private TextView goFmText;
    private TextView goCenterText;
    private TextView followTeacherText;
    private TextView tipContentText;
    private DrawableTextView callOrConsultText;
    private TextView followCountText;
    private ImageLoader2 imageLoader;
    /**
     * Taken from roomInfo.getHostInfo(). Its uid drives every click action and the broadcast
     * filter, and its follow flag is set to true locally after a successful follow.
     */
    private IMSendUserModel hostUser;
    /**
     * Looked up by route path in onPrepare and may be null; answerService, mineService and
     * fmService are null-checked before use.
     */
    private UCenterService uCenterService;
    private AnswerService answerService;
    private MineService mineService;
    private FMService fmService;

    /**
     * Only shows a dialog through DialogHelper on the attached activity; it is called on the
     * successful-follow path before the views are updated.
     */
    private void refreshFollowState() {
        DialogHelper.show(getAttachedActivity());
    }

    /**
     * Restricted mode skips the request entirely. Otherwise the count is requested for the host as
     * a teacher type, and a result reaches showFmEntry on the subscription bound to the host
     * activity, with errors handled by RxClickUtils.errorConsumer.
     */
    private void loadFmAudioCount() {
        if (AppConfig.getInstance().isRestrictedMode()) {
            return;
        }
        if (fmService != null && hostUser != null) {
            // Nothing is requested when host data is missing from the arguments.
            fmService.getFmAudioCount(getContext(), logTag, FMTypeEnum.TEACHER.getType(), hostUser.getUid())
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindLifecycle(getHostActivity()))
                    .subscribe(this::showFmEntry,
                            RxClickUtils.errorConsumer());
        }
    }

    /**
     * Every view field is assigned here, so any method that touches them depends on this having
     * run with the inflated root view.
     */
    private void initViews(View rootView) {
        backgroundImage = rootView.findViewById(R.id.live_room_bg);
        fakeStatusBar = rootView.findViewById(R.id.fake_status_bar);
        closeButton = rootView.findViewById(R.id.close_button);
        avatarImage = rootView.findViewById(R.id.avatar);
        teacherComingText = rootView.findViewById(R.id.teacher_coming);
        liveAnnounceText = rootView.findViewById(R.id.live_announce);
        goLiveText = rootView.findViewById(R.id.go_live);
        goFmText = rootView.findViewById(R.id.go_fm);
        goCenterText = rootView.findViewById(R.id.go_center);
        followTeacherText = rootView.findViewById(R.id.follow_teacher);
        tipContentText = rootView.findViewById(R.id.tip_content);
        callOrConsultText = rootView.findViewById(R.id.call_or_consult);
        followCountText = rootView.findViewById(R.id.follow_count);
    }

    /**
     * A count of zero or less leaves the FM entry untouched. A count of 3, for example, makes it
     * visible and attaches a debounced click that records the click and opens the host's FM live
     * with an empty third argument.
     */
    private void showFmEntry(Integer integer) throws Exception {
        if (integer <= 0) {
            return;
        }
        goFmText.setVisibility(View.VISIBLE);
        goFmText.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                LiveRoomTracker.trackAnnounceFmClick(getAttachedActivity(), hostUser.getUid());
                fmService.goFMLive(FMTypeEnum.TEACHER.getType(), hostUser.getUid(), "");
            }
        });
    }

    /**
     * The bundle is stored as is. onPrepare later reads "extra_room_info" from it, and the same
     * arguments are handed on to AudioLiveRoomFragment when the user enters the room.
     */
    public static LiveForeshowFragment newInstance(Bundle bundle) {
        LiveForeshowFragment fragment = new LiveForeshowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 用户关注状态改变后发送广播处理
     *
     * @param userId 用户 id
     */
    private void broadcastFollowState(String userId) {
        // The follow flag is always true here, because this is only sent after a successful
        // follow. Receivers match on the user id, and that includes the receiver this fragment
        // registers in onLoadData.
        Intent intent = new Intent();
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_user_is_follow", true);
        BroadcastUtils.sendBroadcast4("action_modify_follow_user_state", intent);
    }

    /**
     * Requires roomInfo and hostUser to be non-null. An enabled Voc turns the button into a call
     * button that starts a call to the host; a missing or disabled Voc makes it a free-consult
     * button routed through answerService.
     */
    private void updateConsultButton() {
        callOrConsultText.setVisibility(View.VISIBLE);

        IMRoomInfoModel.Voc voc = roomInfo.getVoc();
        if (voc != null && voc.vocIsEnable()) {
            callOrConsultText.setText(R.string.base_call_call_text);
            Drawable drawable = ContextCompat.getDrawable(getAttachedActivity(), R.drawable.base_contact_pic);
            callOrConsultText.setDrawable(0, drawable);

            callOrConsultText.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    CallRouter.startCall(getAttachedActivity(), hostUser.getUid());

                }
            });
        } else {
            callOrConsultText.setText(R.string.live_room_free_consult);
            Drawable drawable = ContextCompat.getDrawable(getAttachedActivity(), R.drawable.live_foreshow_consult);
            callOrConsultText.setDrawable(0, drawable);

            callOrConsultText.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    if (answerService != null) {
                        answerService.routerFreeConsultingRoomAutoCreate(getHostActivity(), hostUser.getUid(), null);
                    }
                }
            });
        }
    }

    /**
     * 更新粉丝数量
     */
    private void updateFollowCount() {
        // Only the exact string "0" hides the count. A value such as "12" is shown through the
        // live_follow_count format, and any other string, including one that is not a number, is
        // passed to the format unchanged.
        if ("0".equals(roomInfo.getFans())) {
            followCountText.setVisibility(View.GONE);
        } else {
            followCountText.setVisibility(View.VISIBLE);
            followCountText.setText(getString(R.string.live_follow_count, roomInfo.getFans()));
        }
    }

    /**
     * 根据是否关注，更新对应的显示控件
     *
     * @param followed true 已关注，false 未关注
     */
    private void updateFollowState(boolean followed) {
        // When the host is followed, the follow button and tip are hidden, the consult button is
        // shown, and the tip flag is marked so the tip never appears later. When the host is not
        // followed, the follow button is shown and the consult button is hidden.
        if (followed) {
            followTeacherText.setVisibility(View.GONE);
            tipContentText.setVisibility(View.GONE);
            updateConsultButton();

            LiveRoomPrefs.setFirstHideFollowTip();
        } else {
            followTeacherText.setVisibility(View.VISIBLE);
            callOrConsultText.setVisibility(View.GONE);

            // 关注提示只显示一次，延迟 2 秒出现
            if (!LiveRoomPrefs.isFirstHideFollowTip()) {
                // The flag is written before the timer starts, so a second call within the
                // 2-second delay does not schedule another reveal. The timer is bound to this
                // fragment rather than to the host activity.
                LiveRoomPrefs.setFirstHideFollowTip();
                RxClickUtils.timer(2, TimeUnit.SECONDS)
                        .compose(ProviderFactory.create())
                        .as(LifecycleTransformers.bindLifecycle(this))
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                tipContentText.setVisibility(View.VISIBLE);
                            }
                        });
            }
        }
    }

    @Override
    public void onPrepare() {
        // Each result is cast to its service interface; the follow, consult and FM paths check the
        // result for null before use.
        uCenterService = (UCenterService) ServiceRouter.getService("/ucenters/main");
        answerService = (AnswerService) ServiceRouter.getService("/answers/main");
        mineService = (MineService) ServiceRouter.getService("/mines/main");
        fmService = (FMService) ServiceRouter.getService("/fms/main");

        // If the arguments are missing, lack "extra_room_info", or hold no host info, roomInfo or
        // hostUser stays null and onLoadData returns early.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomInfo = (IMRoomInfoModel) bundle.getSerializable("extra_room_info");
            if (roomInfo != null) {
                hostUser = roomInfo.getHostInfo();
            }
        }
        imageLoader = ImageLoader2.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_foreshow_layout;
    }

    @Override
    public void onLoadData() {
        // Without room or host data, no content is filled, no click handler beyond close is
        // attached, and no broadcast receiver is registered.
        if (roomInfo == null || hostUser == null) {
            return;
        }

        String bgUrl = roomInfo.getBackground();
        // The background is loaded only for a non-empty URL, while the avatar is always requested
        // with a round placeholder.
        if (!TextUtils.isEmpty(bgUrl)) {
            imageLoader.loadImage(getAttachedActivity(), bgUrl, backgroundImage, 0);
        }
        imageLoader.loadImage(getAttachedActivity(), hostUser.getAvatar(), avatarImage, R.drawable.base_avatar_round);
        teacherComingText.setText(getString(R.string.live_room_foreshow_comming, hostUser.getNickname()));

        String title = roomInfo.getTitle();
        // An empty or null title falls back to a placeholder string before being formatted with
        // the start time.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.live_room_foreshow_none);
        }
        liveAnnounceText.setText(getString(R.string.live_room_foreshow_announce_time, title,
                roomInfo.getStartTimeFormat()));

        goLiveText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // The host's own preview opens their own live. For anyone else, the click is
                // tracked, this preview is popped, and AudioLiveRoomFragment is started with the
                // same arguments.
                if (hostUser.getUid().equals(LoginStore.getUid())) {
                    LiveRouter.openMyLive();
                } else {
                    StatisticsHelper.onEvent("homepage_live_trailer_enter", "首页_直播_直播预告_进入直播间");
                    LiveRoomTracker.trackAnnounceEnterClick(getAttachedActivity(), roomInfo.getLiveId(), hostUser.getUid(), roomInfo.getId());
                    pop();
                    startFragment(AudioLiveRoomFragment.newInstance(getArguments()));
                }
            }
        });

        goCenterText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.onEvent("homepage_live_trailer_ta_page", "首页_直播_直播预告_ta的主页");
                LiveRoomTracker.trackAnnounceUcenterClick(getAttachedActivity(), roomInfo.getLiveId(), hostUser.getUid(), roomInfo.getId());
                // The source value OrderSourceEnum.LJDS_ZBYG is passed as the origin of the visit.
                uCenterService.goUCenter(hostUser.getUid(), OrderSourceEnum.LJDS_ZBYG.getSource(), null);
            }
        });

        // The initial layout follows the follow flag that came with the host data; later changes
        // arrive from the follow click or from the broadcast.
        updateFollowState(hostUser.isFollow());
        followTeacherText.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (mineService == null) {
                    return;
                }
                // The uid is captured once so that tracking, the request and the report all use
                // the same id.
                final String hostId = hostUser.getUid();

                LiveRoomTracker.trackAnnounceFollowClick(getAttachedActivity(), roomInfo.getLiveId(), hostId, roomInfo.getId());
                StatisticsHelper.onEvent("homepage_live_trailer_follow", "首页_直播_直播预告_关注");
                mineService.requestFollowInObservable(getAttachedActivity(), logTag, Collections.singletonList(hostId))
                        .compose(ProviderFactory.create())
                        .as(LifecycleTransformers.bindLifecycle(getHostActivity()))
                        .subscribe(new Consumer<HttpModel>() {
                                    @Override
                                    public void accept(HttpModel httpModel) throws Exception {
                                        // On success, the steps run in this order: set the local
                                        // flag, bump the fans count, show the dialog, refresh the
                                        // count, switch the layout, broadcast, report and toast.
                                        // The broadcast also reaches this fragment's own receiver,
                                        // which applies the followed state again.
                                        if (HttpErrorUtils.checkSuccess(httpModel)) {
                                            hostUser.setFollow(true);
                                            try {
                                                // For example, "41" becomes "42". A null or
                                                // non-integer string throws NumberFormatException
                                                // and is kept unchanged.
                                                int fans = Integer.parseInt(roomInfo.getFans());
                                                fans++;
                                                roomInfo.setFans(String.valueOf(fans));
                                            } catch (NumberFormatException e) {
                                                // A count that is not a plain integer is left as it is.
                                            }
                                            refreshFollowState();
                                            updateFollowCount();
                                            updateFollowState(true);
                                            broadcastFollowState(hostUser.getUid());

                                            LoginStatistics.reportFollowUser(UserFollowSourceEnum.LIVE_ROOM, hostId);

                                            showToastRes(R.string.live_room_follow_success);
                                        } else {
                                            showToastRes(R.string.base_net_error);
                                        }
                                    }
                                },
                                RxClickUtils.errorConsumer());
            }
        });

        // The FM count is requested here as well as in onBindView.
        loadFmAudioCount();
        updateFollowCount();

        // The registry is tied to the fragment's lifecycle owner. The receiver ignores intents
        // without extras and treats a missing follow extra as false.
        new BroadcastRegistry(getLifecycleOwner())
                .register(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        Bundle bundle = intent.getExtras();
                        if (bundle != null) {
                            String userId = bundle.getString("extra_user_id");
                            boolean followState = bundle.getBoolean("extra_user_is_follow", false);

                            // Calling equals on the host uid means a null userId in the intent
                            // simply does not match.
                            if (hostUser.getUid().equals(userId)) {
                                updateFollowState(followState);
                            }
                        }
                    }
                }, "action_modify_follow_user_state");
    }

    @Override
    public void onBindView(View rootView) {
        initViews(rootView);
        // Sizes the placeholder view so the content sits below the system status bar.
        StatusBarUtils.setFakeStatusBar(getAttachedActivity(), fakeStatusBar);

        closeButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.onEvent("homepage_live_trailer_close", "首页_直播_直播预告_关闭");
                // Closing finishes the whole host activity rather than popping this fragment.
                finishActivity();
            }
        });
        // This is the second call site of the FM count request; the restricted-mode and null
        // checks apply on each call.
        loadFmAudioCount();
    }

}
