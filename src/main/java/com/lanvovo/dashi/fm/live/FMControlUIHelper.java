/*
 * Runs the FM live audio player screen: the host calls onViewCreated to look up the views, then
 * updateAlbumInfo with the album, playlist, starting index and audio, which wires every click
 * handler, binds that audio and starts playback. All track changes end in bindAudio, which
 * refreshes the UI, starts playback through a lazily created FMLivePresenter and requests the
 * lyrics. Previous, next, track completion and the playlist broadcast each choose the new index
 * through getNextIndex or a list lookup, and the first three skip locked items when the audio
 * limit applies. The shared state is currentAudio, teacher, currentIndex, audioList and playMode.
 * Lifecycle callbacks resume playback after a pause and tear down on destroy. Exiting either
 * minimizes the live through HomeService while playing, offers a recommendation dialog once, or
 * stops playback and finishes the activity, setting exited so teardown happens once.
 */
package com.lanvovo.dashi.fm.live;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.lanvovo.dashi.dailyactivity.ad.AdLayout;
import com.lanvovo.dashi.fm.FmAnalytics;
import com.lanvovo.dashi.fm.FmApi;
import com.lanvovo.dashi.fm.FmLiveAudioController;
import com.lanvovo.dashi.fm.FmLiveStatistics;
import com.lanvovo.dashi.fm.FmPreferences;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.model.AlbumModel;
import com.lanvovo.dashi.fm.live.model.AudioLyricModel;
import com.lanvovo.dashi.mediaplayer.PlaybackState;
import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.mediaplayer.PlayerController2;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.FMTypeEnum;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.lanvovo.dashi.service.fm.model.TeacherModel;
import com.lanvovo.dashi.service.home.DispatchLiveSource;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.info.DefaultShareCallback;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.common.FeatureSwitch;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.AgreementDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.MarketEvaluateDialog;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import java.util.HashMap;
import java.util.List;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * Observes the LifecycleOwner passed to the constructor, so the annotated pause, resume and
 * destroy methods run with that owner's lifecycle without further wiring.
 */
public class FMControlUIHelper implements LifecycleObserver {

    /**
     * Used for binding Rx requests, for the broadcast registries and for dialogs, so those end
     * with this owner and not with the activity.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * These values index playTypeIcons and are stored through FmPreferences. getNextIndex advances
     * the index only for ORDER and RANDOM, so LOOP returns the current index unchanged.
     */
    private static final int PLAY_MODE_ORDER = 0;
    private static final int PLAY_MODE_RANDOM = 1;
    private static final int PLAY_MODE_LOOP = 2;
    /**
     * Passed as the request tag to each FmApi call and to dispatchLive. It has the same text as
     * the key_to value that registerAudioChangeReceiver accepts.
     */
    private static final String FRAGMENT_TAG = "FMLiveFragment";
    /**
     * Only these two constants are ever set as the favorite button's tag, so the click handler can
     * compare the tag to them with == and the reference check holds.
     */
    private static final String TAG_FAVORITE = "favorite";
    private static final String TAG_NO_FAVORITE = "no_favorite";

    @Nullable
    private FragmentActivity activity;
    @Nullable
    private FMLivePresenter playerController;

    private AudioListItemModel currentAudio;
    private TeacherModel teacher;
    /**
     * This list is the playlist that all index arithmetic uses. onAudioUnlocked and
     * setAllListFavorite change its items in place.
     */
    private HttpListModel<AudioListItemModel> audioList;
    private AlbumModel album;
    private String sourceId;
    /**
     * Always 0, 1 or 2 after switchPlayMode wraps it, because it indexes playTypeIcons directly.
     */
    private int playMode;
    /**
     * True while the play page is showing. It flips only when the page switch animation ends, so
     * it gives the direction while the animation is still running.
     */
    private boolean playPageVisible = true;
    private ValueAnimator pageSwitchAnimator;
    /**
     * Order must match PLAY_MODE_ORDER, PLAY_MODE_RANDOM and PLAY_MODE_LOOP, since playMode is the
     * array index.
     */
    private int[] playTypeIcons = {R.drawable.fm_live_orderly_icon, R.drawable.fm_live_random_icon, R.drawable.fm_live_loop_con};

    /**
     * These three arguments are forwarded to the playlist screen and the presenter.
     * onFavoriteResult can replace the type and album id when the type is "2".
     */
    private String audioTypeArg;
    private String albumIdArg;
    private String audioIdArg;
    private FMService fmService;
    private HomeService homeService;
    private UCenterService uCenterService;
    private boolean fromNotification;


    private ImageView backButton;
    private TextView titleText;
    private TextView listTitleText;
    private ImageView shareButton;
    private TextView audioListButton;
    private AppCompatSeekBar seekBar;
    private TextView seekCurrentText;
    private TextView seekTotalText;
    private TextView rateText;
    private ImageView previousButton;
    private ImageView pauseButton;
    private ProgressBar progressBar;
    private ImageView nextButton;
    private ImageView coverImage;
    private ConstraintLayout playPage;
    private ConstraintLayout detailPage;
    private AppCompatSeekBar volumeSeekBar;
    private View touchForwardView;
    private View touchBackwardView;
    private TextView albumNameText;
    private TextView albumNameForegroundText;
    private Group group;
    private TextView authorForegroundText;
    private TextView describeText;
    private TextView explainText;
    private TextView authorText;
    private TextView subscribeText;
    private TextView rewardCountText;
    private TextView favoriteCountText;
    private TextView commentCountText;
    private ImageView rewardButton;
    private ImageView commentButton;
    private ImageView favoriteButton;
    private ImageView playTypeView;
    private TextView consultButton;
    private AdLayout adLayout;
    /**
     * Updated by the presenter's progress callback. The comment screen receives it divided by
     * 1000, for example 93500 becomes "93".
     */
    private long playProgress;
    /**
     * Set on pause only when the presenter was playing. It is read and cleared on the next resume.
     */
    private boolean resumePlayback;
    /**
     * Position in audioList.getList() of the audio being played. Every previous, next and
     * completion step starts from it.
     */
    private int currentIndex;

    /**
     * A cached flag, distinct from isPlaying(). startPlayer sets it true and status updates set it
     * to playing-or-buffering. exitLive uses it to choose minimizing over finishing.
     */
    private boolean isPlaying = false;

    /**
     * Set once exitAndFinish or minimizeLive has run, so destroy does not tear down again.
     */
    private boolean exited;

    /**
     * Changes two things: whether onStatusChanged handles every state, and which branch
     * onPlayError takes.
     */
    public void setFromNotification(boolean fromNotification) {
        this.fromNotification = fromNotification;
    }

    /**
     * Only stores its arguments and registers the lifecycle observer. Views are not touched here,
     * so onViewCreated must run before updateAlbumInfo.
     */
    FMControlUIHelper(@NonNull FragmentActivity activity, String audioType, String albumId, String audioId, FMService fmService, HomeService homeService, UCenterService uCenterService, @NonNull LifecycleOwner lifecycleOwner, @NonNull String sourceId) {
        this.activity = activity;
        this.audioTypeArg = audioType;
        this.albumIdArg = albumId;
        this.audioIdArg = audioId;
        this.fmService = fmService;
        this.homeService = homeService;
        this.uCenterService = uCenterService;
        this.lifecycleOwner = lifecycleOwner;
        this.sourceId = sourceId;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Sets up the whole page for one album: it starts the statistics timer, stops any home live
     * and cancels the FM notification so only this player runs. It then attaches all click
     * handlers to views bound earlier, binds and plays the given audio, loads the ad and registers
     * three broadcast receivers. The final action_continue_play broadcast goes out only after the
     * receivers exist.
     */
    void updateAlbumInfo(AlbumModel albumModel, HttpListModel<AudioListItemModel> audioList, int index, AudioListItemModel audioListItemModel) {
        this.album = albumModel;
        this.audioList = audioList;
        currentIndex = index;
        FmLiveStatistics.getInstance().markStartTime();
        FmAnalytics.trackEnterAlbum(activity, audioListItemModel.getId(), audioListItemModel.getTeacherUid());
        if (audioListItemModel.getAlbum() != null) {
            FmAnalytics.trackCourseClick(activity);
        }
        if (homeService != null) {
            homeService.stopLive();
        }
        if (fmService != null) {
            fmService.cancelFMLiveNotification();
        }
        backButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                exitLive();
            }
        });

        // Either flag alone hides the share button. The listener is attached regardless, so it has
        // no visible effect while hidden.
        if (AppConfig.getInstance().isTeacherAlbum()) {
            shareButton.setVisibility(View.GONE);
        }
        if (FeatureSwitch.isAutoAnswerCall()) {
            shareButton.setVisibility(View.GONE);
        }

        shareButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                shareAudio();
            }
        });

        audioListButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                StatisticsHelper.trackEvent("fm_play_playlist", "电台播放页_播放列表");
                Bundle bundle = new Bundle();
                // The current play mode travels under the key action_play_type_change, and the
                // album, list and current audio travel as Serializable extras.
                bundle.putInt("action_play_type_change", playMode);
                bundle.putString("key_type", audioTypeArg);
                bundle.putString("key_type_id", albumIdArg);
                bundle.putString("key_audio_id", audioIdArg);
                bundle.putSerializable("key_album", album);
                bundle.putSerializable("key_audio", audioList);
                bundle.putSerializable("key_audio_list_model", currentAudio);
                NavigationHelper.navigateWithBundle("/fm/list", bundle);
            }
        });

        previousButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                StatisticsHelper.trackEvent("fm_play_previous", "电台播放页_上一首");
                // Steps backward: in ORDER mode index 0 of a 5 item list wraps to 4. If that item
                // is locked and the audio limit is on, the loop scans toward index 0 for the
                // nearest unlocked item. If none is found, the locked item is still bound and no
                // toast appears.
                if (audioList == null || audioList.getList() == null) {
                    return;
                }
                List<AudioListItemModel> list = audioList.getList();
                currentIndex = getNextIndex(false);
                AudioListItemModel audioListItemModel = list.get(currentIndex);
                if (audioListItemModel.isLock() && FmPreferences.isAudioLimit()) {
                    boolean find = false;
                    for (int i = currentIndex - 1; i >= 0; i--) {
                        AudioListItemModel item = list.get(i);
                        if (!item.isLock()) {
                            find = true;
                            currentIndex = i;
                            audioListItemModel = item;
                            break;
                        }
                    }
                    if (find) {
                        ToastUtils2.showToast(activity, R.string.fm_find_pre_unlock_audio);
                    }
                }
                // Resetting first lets the presenter drop the old track's state before bindAudio
                // calls playAudio with the new one.
                resetPlayback();
                bindAudio(audioListItemModel);
            }
        });
        nextButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                StatisticsHelper.trackEvent("fm_play_next", "电台播放页_下一首");
                playNextAudio();
            }
        });
        explainText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                togglePage();
            }
        });
        touchForwardView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                togglePage();
            }
        });
        touchBackwardView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                togglePage();
            }
        });

        commentButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                StatisticsHelper.trackEvent("fm_play_comment", "电台播放页_评论");
                Bundle bundle = new Bundle();
                // Comments attach to the audio's own album when it has one, otherwise to the album
                // id the page was opened with.
                bundle.putString("key_album_id", currentAudio.getAlbum() == null ? albumIdArg : currentAudio.getAlbum().getId());
                bundle.putString("key_teacher_id", currentAudio.getTeacherUid());
                bundle.putString("key_audio_id", currentAudio.getId());
                bundle.putString("key_popuptime", String.valueOf(playProgress / 1000L));
                NavigationHelper.navigateWithBundle("/fm/commend", bundle);
            }
        });

        favoriteButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (currentAudio != null) {
                    // A not-favorite tag sends "1" to add the favorite, any other tag sends "0" to
                    // remove it. onFavoriteResult then flips the tag on success.
                    requestFavorite(currentAudio.getId(), favoriteButton.getTag() == TAG_NO_FAVORITE ? "1" : "0");
                }
            }
        });

        subscribeText.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                toggleAlbumFavorite();
            }
        });

        // Restored from preferences and used directly as an array index, so the stored value must
        // be 0 to 2.
        playMode = FmPreferences.getPlayTypeIndex();
        playTypeView.setImageResource(playTypeIcons[playMode]);
        playTypeView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                playTypeView.setImageResource(switchPlayMode());
            }
        });

        authorText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                StatisticsHelper.trackEvent("fm_play_subtitles_anchorname", "电台播放页_字幕页_主播名称");
                goToTeacherCenter();
            }
        });

        authorForegroundText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                FmAnalytics.trackMyFm(activity);
                goToTeacherCenter();
            }
        });
        albumNameText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                StatisticsHelper.trackEvent("fm_play_subtitles_albumname", "电台播放页_字幕页_专辑名称");
                openAlbumList();
            }
        });
        albumNameForegroundText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                StatisticsHelper.trackEvent("fm_play_album_name", "电台播放页_专辑名称");
                openAlbumList();
            }
        });
        consultButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                FmAnalytics.trackPlayerPage(activity, currentAudio.getId(), currentAudio.getAlbumId(), currentAudio.getTeacherUid());
                // The navigation lookup may return null, in which case the click does nothing
                // after tracking.
                AnswerService answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
                if (answerService != null) {
                    answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, currentAudio.getTeacherUid(), null);
                }
            }
        });
        rewardButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                StatisticsHelper.trackEvent("fm_play_reward", "电台播放页_打赏");
                Bundle bundle = new Bundle();
                bundle.putString("key_audio_id", currentAudio.getId());
                bundle.putString("key_teacher_id", currentAudio.getTeacherUid());
                NavigationHelper.navigateWithBundle("/fm/reward", bundle);
            }
        });
        // Subscription changes posted on the bus under key_subscribe update the button and model,
        // and stop when the activity's lifecycle ends.
        RxBus.getInstance().toObservable("key_subscribe", Boolean.class)
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(isSubscribe -> updateSubscribeState((boolean) isSubscribe), RxClickUtils.errorConsumer());
        FmPreferences.checkAndResetDaily();
        // Binding here starts playback, and the following calls load the ad and register the
        // receivers. The playlist, track change and play type broadcasts are therefore only
        // handled from this point on.
        bindAudio(audioListItemModel);
        loadAudioDetail();
        registerPlayTypeReceiver();
        registerCountReceiver();
        registerAudioChangeReceiver();
        BroadcastUtils.sendBroadcast(new Intent("action_continue_play"));
    }

    void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Advances the mode by one and wraps: LOOP (2) becomes 3 % 3 = 0, which is ORDER. It builds
     * the toast text from three string resources, stores the mode, shows the toast, logs the mode
     * name and returns the icon for the new mode.
     */
    private int switchPlayMode() {
        HashMap<String, String> params = new HashMap<>();
        playMode++;
        playMode %= playTypeIcons.length;
        String text;
        if (playMode == PLAY_MODE_ORDER) {
            params.put("status", "顺序");
            text = String.format("%s%s%s", getStringRes(R.string.fm_live_change_to), getStringRes(R.string.fm_live_play_orderly), getStringRes(R.string.fm_live_model));
        } else if (playMode == PLAY_MODE_RANDOM) {
            params.put("status", "随机");
            text = String.format("%s%s%s", getStringRes(R.string.fm_live_change_to), getStringRes(R.string.fm_live_play_random), getStringRes(R.string.fm_live_model));
        } else {
            params.put("status", "单曲循环");
            text = String.format("%s%s%s", getStringRes(R.string.fm_live_change_to), getStringRes(R.string.fm_live_play_loop), getStringRes(R.string.fm_live_model));
        }
        FmPreferences.setPlayTypeIndex(playMode);
        ToastUtils2.showToastMessage(activity, text);
        StatisticsHelper.trackEventWithParams("fm_play_play_model", "电台播放页_播放模式", params);
        return playTypeIcons[playMode];
    }

    /**
     * Does nothing before the first startPlayer call, because the presenter does not exist yet.
     */
    void resetPlayback() {
        if (playerController != null) {
            playerController.resetPlayback();
        }
    }

    /**
     * Behaves exactly like the back button, so it can minimize, show the dialog or finish
     * depending on state.
     */
    void onPrepare() {
        exitLive();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onLifecyclePause() {
        if (playerController != null && playerController.isPlaying()) {
            resumePlayback = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onLifecycleResume() {
        // Replays currentAudio only when it was playing before the pause and has stopped since.
        // The flag is cleared in every case, so a later resume without a pause does nothing.
        if (resumePlayback && !playerController.isPlaying()) {
            playerController.playAudio(currentAudio);
        }
        resumePlayback = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onLifecycleDestroy() {
        // The cover animation is cleared in every case. Teardown runs only if no exit path has
        // already set exited, and not during a configuration change, where the activity is
        // recreated rather than left.
        coverImage.clearAnimation();
        if (!exited && !activity.isChangingConfigurations()) {
            exitLive();
        }
    }




    /**
     * The first call creates the presenter, binds the player views and installs the callback.
     * Later calls reuse it and only call playAudio. isPlaying is set true at once, before any
     * status callback confirms it.
     */
    protected void startPlayer(@NonNull AudioListItemModel audioListItemModel) {
        if (playerController == null) {
            playerController = new FMLivePresenter(activity, audioTypeArg, albumIdArg);
            playerController.bindViews(seekBar, seekCurrentText, seekTotalText, rateText, pauseButton, coverImage, progressBar, volumeSeekBar, sourceId);
            playerController.setPlayerCallback(new FMLivePresenter.AudioCallback() {
                @Override
                public void onProgressUpdate(long current, long total) {
                    playProgress = current;
                }

                @Override
                public void onAudioChanged(PlayerController2 playerController, AudioListItemModel audio) {
                    // The stored audio id removes duplicates, so play reporting and the UV event
                    // fire once per distinct audio. exitAndFinish clears the id to "", so opening
                    // the same audio again reports again.
                    if (!FmPreferences.getAudioId().equals(audio.getId())) {
                        FmPreferences.setAudioId(audio.getId());

                        reportPlay(audio, albumIdArg);

                        // The album id comes from currentAudio rather than the audio argument,
                        // with albumIdArg as the fallback when it has no album.
                        String albumId = currentAudio.getAlbum() == null ? albumIdArg : currentAudio.getAlbum().getId();
                        FmAnalytics.trackPlayUv(activity, audio.getTeacherUid(), audio.getId(), albumId);
                    }
                }

                @Override
                public void onAudioUnlocked(AudioListItemModel audioListItemModel) {
                    // Swaps the unlocked copy into the playlist at the same position: removing and
                    // inserting at i keeps the order, so later navigation sees it as unlocked. If
                    // no id matches, the list is left as it was.
                    currentAudio = audioListItemModel;
                    List<AudioListItemModel> list = audioList.getList();
                    for (int i = 0; i < list.size(); i++) {
                        AudioListItemModel item = list.get(i);
                        if (item.getId().equals(audioListItemModel.getId())) {
                            list.remove(item);
                            list.add(i, audioListItemModel);
                            break;
                        }
                    }
                    audioList.setList(list);
                }

                @Override
                public void onStatusChanged(PlaybackState state) {
                    // Updates are processed only when opened from the notification, while
                    // playing or on completion; any other state pauses the page switch animation.
                    if (state != null && (fromNotification || state.isPlaying() || state.isCompleted())) {
                        if (state != null) {
                            // isPlaying takes the playing or buffering flag here, which decides
                            // later whether exit minimizes.
                            isPlaying = state.isPlaying() || state.isBuffering();
                            // Advancing needs both an album and a non-empty list. A completed
                            // track in any other case changes nothing here.
                            if (state.isCompleted() && album != null) {
                                if (audioList == null || audioList.getList() == null) {
                                    return;
                                }
                                List<AudioListItemModel> list = audioList.getList();
                                if (ListUtils.isEmpty(list)) {
                                    return;
                                }

                                // Moves forward with the same rules as the next button: for
                                // example in ORDER mode with 3 items index 2 wraps to 0. In LOOP
                                // mode the index stays, so the same audio is bound and played
                                // again.
                                currentIndex = getNextIndex(true);
                                AudioListItemModel audioListItemModel = list.get(currentIndex);
                                if (audioListItemModel.isLock() && FmPreferences.isAudioLimit()) {
                                    boolean find = false;
                                    // This scan only moves toward the end of the list and does not
                                    // wrap. If it finds nothing, the locked item at the chosen
                                    // index is bound.
                                    for (int i = currentIndex + 1; i < list.size(); i++) {
                                        AudioListItemModel item = list.get(i);
                                        if (!item.isLock()) {
                                            find = true;
                                            currentIndex = i;
                                            audioListItemModel = item;
                                            break;
                                        }
                                    }
                                    if (find) {
                                        ToastUtils2.showToast(activity, R.string.fm_find_next_unlock_audio);
                                    }
                                }
                                bindAudio(audioListItemModel);
                                // Runs after bindAudio has replaced currentAudio and teacher,
                                // which updateLiveInfo reads for the cover fallback.
                                updateLiveInfo(audioListItemModel);
                            }
                        }
                    } else {
                        // Any state that the filter above rejects pauses the page switch animation
                        // if one exists. pause() has no effect on an animator that is not running.
                        if (pageSwitchAnimator != null) {
                            pageSwitchAnimator.pause();
                        }
                    }
                }

                @Override
                public void onSeek(int bufferingProgress) {
                }

                @Override
                public void onPlayCompleted(AudioListItemModel audio) {
                    // Advancing on completion is handled in onStatusChanged.
                }

                @Override
                public void onPlayerReady() {
                }

                // The presenter has no error callback: nothing calls this.
                public void onPlayError(AudioListItemModel audio) {
                    if (!fromNotification) {
                        fmService.cancelFMLiveNotification();
                        if (homeService != null) {
                            homeService.stopLive();
                        }
                        fmService.exitFMLive(activity);
                        RxBus.getInstance().post("CHANGE_AUDIO_PLAY_STATUS", "");
                    } else {
                        // In the notification case the play end report is sent only when both the
                        // type and the album id arguments are non-empty. It also reads
                        // album.getType(), so album must be set.
                        String albumId = currentAudio.getAlbum() == null ? albumIdArg : currentAudio.getAlbum().getId();
                        FmAnalytics.trackPlayFreeChat(audio.getTeacherUid(), audio.getId());

                        if (!TextUtils.isEmpty(audioTypeArg) && !TextUtils.isEmpty(albumIdArg)) {
                            FmApi.reportPlayEnd(activity, FRAGMENT_TAG, audio.getId(), albumIdArg, album.getType())
                                    .compose(ProviderFactory.create())
                                    .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                                    .subscribe(RxClickUtils.emptyObserver());
                        }
                    }
                }
            });
        }
        // Both paths reach this call, so every startPlayer call plays the given audio.
        playerController.playAudio(audioListItemModel);
        isPlaying = true;
    }




    /**
     * Changes the home service's current live only when it is an FMLiveCurrentModel, updating it
     * in place. The updated model is then sent back to the home service and to the notification.
     * With any other live type, or no home service, nothing happens.
     */
    private void updateLiveInfo(@NonNull AudioListItemModel audioListItemModel) {
        if (homeService != null) {
            LiveCurrentModel liveCurrentModel = homeService.getCurrentLive();
            if (liveCurrentModel != null && liveCurrentModel instanceof FMLiveCurrentModel) {
                FMLiveCurrentModel model = (FMLiveCurrentModel) liveCurrentModel;
                model.setAudioId(audioListItemModel.getId());
                model.setTitle(audioListItemModel.getName());
                // Reads album's name, so album must be non-null. The completion path guarantees
                // that before calling this method.
                model.setAlbumName(album.getName());
                TeacherModel item = audioListItemModel.getTeacher();
                if (item != null) {
                    // The cover uses the current audio's cover and falls back to the teacher's
                    // avatar when it is empty. The same value is used as both cover and avatar.
                    String avatar = currentAudio.getCover();
                    if (TextUtils.isEmpty(avatar)) {
                        avatar = teacher.getAvatar();
                    }
                    model.setCover(avatar);
                    model.setAvatar(avatar);
                    model.setUsername(item.getNickname());
                    model.setUid(item.getUid());
                }
                homeService.currentLive(model);
                if (fmService != null) {
                    fmService.updateFMLiveNotification(model);
                }
            }
        }
    }

    /**
     * Needs album, currentAudio and a teacher on that audio. If any is missing, nothing is shared
     * and no event is logged beyond what ran before the failed check.
     */
    private void shareAudio() {
        if (album == null || currentAudio == null) return;
        FmAnalytics.trackCollectProgramme(activity);
        TeacherModel teacher = currentAudio.getTeacher();
        if (teacher != null) {
            // The share title wraps the audio name in << and >>. The success callback only shows a
            // toast.
            String shareTitle = String.format("<<%s>>,邀你一起听~", currentAudio.getName());
            ShareHelper.ShareParams params = new ShareHelper.ShareParams();
            params.setSource("fm");
            params.setIdent("audio");
            params.setId(currentAudio.getId());
            ShareHelper.shareImageWithCallback(activity, currentAudio.getShareUrl(), "这个电台节目太棒了！",
                    shareTitle, teacher.getAvatar(), params, new DefaultShareCallback() {
                        @Override
                        public void onShareSuccess(Platform platform) {
                            ToastUtils2.showToast(activity, R.string.base_share_success);
                        }
                    });
        }
    }

    /**
     * Guarded so that exit paths that run more than once, or after the activity is already
     * finishing, do not call finish again.
     */
    private void finishActivity() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }


    private void setListTitle(String listTitle) {
        listTitleText.setText(listTitle);
    }


    /**
     * A null audio returns early. Otherwise album.getType() is read, so album must already be set.
     * The request is bound to the activity rather than to lifecycleOwner.
     */
    private void reportPlay(AudioListItemModel audioModel, String albumId) {
        if (audioModel == null) return;
        FmApi.reportPlayDuration(activity, FRAGMENT_TAG, audioModel.getId(), albumId, album.getType())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(RxClickUtils.emptyObserver());
    }

    /**
     * Uses the teacher field from the last bindAudio call. This can differ from the album owner.
     */
    private void goToTeacherCenter() {
        if (uCenterService != null) {
            uCenterService.goUCenter(teacher.getUid());
        }
    }




    /**
     * Mirrors the previous button, but forward: in ORDER mode the last index wraps to 0. A locked
     * item under the audio limit triggers a scan toward the end without wrapping. If no unlocked
     * item follows, the locked one is bound anyway.
     */
    private void playNextAudio() {
        if (audioList == null || audioList.getList() == null) return;
        List<AudioListItemModel> list = audioList.getList();
        currentIndex = getNextIndex(true);
        AudioListItemModel audioListItemModel = list.get(currentIndex);

        if (audioListItemModel.isLock() && FmPreferences.isAudioLimit()) {
            boolean find = false;
            for (int i = currentIndex + 1; i < list.size(); i++) {
                AudioListItemModel item = list.get(i);
                if (!item.isLock()) {
                    find = true;
                    currentIndex = i;
                    audioListItemModel = item;
                    break;
                }
            }
            if (find) {
                ToastUtils2.showToast(activity, R.string.fm_find_next_unlock_audio);
            }
        }

        resetPlayback();
        bindAudio(audioListItemModel);
    }

    /**
     * Expects a non-empty list. ORDER steps by one and wraps at both ends, so with 4 items, 3 goes
     * to 0 and, backward, 0 goes to 3. RANDOM ignores the direction and picks floor(random ×
     * size), which is 0 to 3 for 4 items and may repeat the current index. LOOP returns
     * currentIndex unchanged.
     */
    private int getNextIndex(boolean isNext) {
        int index = currentIndex;
        List<AudioListItemModel> list = audioList.getList();
        if (playMode == PLAY_MODE_ORDER) {
            if (isNext) {
                index++;
                if (index >= list.size()) {
                    index = 0;
                }
            } else {
                index--;
                if (index < 0) {
                    index = list.size() - 1;
                }
            }
        } else if (playMode == PLAY_MODE_RANDOM) {
            index = (int) (Math.random() * list.size());
        }
        return index;
    }

    /**
     * The scale is reset to 1 before starting, so a pulse that starts again midway does not build
     * on a scale that is still enlarged. The animation rises to 1.3 and returns to 1 over 500 ms.
     */
    private void pulseFavoriteButton() {
        if (favoriteButton == null) {
            return;
        }
        favoriteButton.setScaleX(1.0f);
        favoriteButton.setScaleY(1.0f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 1.3f, 1f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> onFavoriteAnimUpdate(animation));
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * Applies the same animated value to both axes so the button grows evenly.
     */
    private void onFavoriteAnimUpdate(ValueAnimator valueAnimator) {
        Float num = (Float) valueAnimator.getAnimatedValue();
        favoriteButton.setScaleX(num);
        favoriteButton.setScaleY(num);
    }

    /**
     * 切换播放页面
     */
    private void togglePage() {
        FmAnalytics.trackPlayFmCover();
        // The animator is built once and reused. It runs a value from 1 to 0 over 300 ms,
        // linearly. The update listener fades the two pages and the end listener hides the
        // outgoing page.
        if (pageSwitchAnimator == null) {
            pageSwitchAnimator = ValueAnimator.ofFloat(1f, 0);
            pageSwitchAnimator.addUpdateListener(animation -> onPageSwitchAnimUpdate(animation));
            pageSwitchAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The direction comes from playPageVisible before the flip. Leaving the play
                    // page hides it, clears the list button text and shows the title. Leaving the
                    // detail page hides it and the title.
                    if (playPageVisible) {
                        playPage.setVisibility(View.GONE);
                        audioListButton.setText("");
                        titleText.setVisibility(View.VISIBLE);
                    } else {
                        detailPage.setVisibility(View.GONE);
                        titleText.setVisibility(View.GONE);
                    }
                    playPageVisible = !playPageVisible;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            pageSwitchAnimator.setDuration(300);
            pageSwitchAnimator.setInterpolator(new LinearInterpolator());
        }

        // A tap during a running switch is ignored, so the pages cannot get out of step with
        // playPageVisible.
        if (pageSwitchAnimator.isRunning()) {
            return;
        }
        pageSwitchAnimator.start();
    }

    /**
     * Asks the home service to start its next live, with EXIT_FM as the source, and then runs the
     * normal stop-and-finish exit.
     */
    private void dispatchLiveAndExit() {
        HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
        if (service != null) {
            service.dispatchLive(activity, FRAGMENT_TAG, lifecycleOwner, DispatchLiveSource.EXIT_FM);
        }
        exitAndFinish();
    }

    private void exitAndFinish() {
        // Set before finishing, so the destroy callback that follows finish() skips exitLive and
        // does not run teardown a second time.
        exited = true;
        FmLiveAudioController.getInstance().stopPlayback(activity);
        // Clearing the stored id makes the next onAudioChanged treat any audio as new and report
        // it again.
        FmPreferences.setAudioId("");
        if (playerController != null) {
            playerController.stopPlayback();
        }
        // Duration and exit statistics are reported after playback has stopped and before the
        // activity finishes.
        FmLiveStatistics.getInstance().reportDuration(activity);
        FmLiveStatistics.getInstance().reportExit(activity);
        finishActivity();
    }

    private void exitLive() {
        // Three outcomes: a playing page minimizes to a home live, and a one-time flag shows the
        // recommendation dialog. In every other case the page stops and finishes directly.
        if (isPlaying) {
            minimizeLive();
        } else if (DashiBaseSettings.isRoomNeedSeatUp()) {
            // The flag is cleared before the dialog is shown, so it appears at most once per flag.
            // Confirming dispatches a live and exits, and cancelling only exits.
            DashiBaseSettings.setRoomNeedSeatUp(false);
            MarketEvaluateDialog dialog = new MarketEvaluateDialog(activity, lifecycleOwner);
            dialog.setTitle(activity.getString(R.string.fm_new_recommend_live));
            dialog.setContent(activity.getString(R.string.base_quit));
            dialog.setOnConfirm(() -> dispatchLiveAndExit());
            dialog.setOnCancel(() -> {
                exitAndFinish();
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            exitAndFinish();
        }
    }

    // 正在播放时缩小为悬浮直播并关闭页面
    private void minimizeLive() {
        // Builds a new live model from the page arguments and current state. The audio id falls
        // back to audioIdArg when no audio is bound, and cover, user and title are filled only
        // where a teacher, audio or album exists. The model goes to both the home service and the
        // notification.
        HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
        FMLiveCurrentModel model = new FMLiveCurrentModel();
        model.setType(audioTypeArg);
        model.setId(albumIdArg);
        model.setAudioId(currentAudio != null ? currentAudio.getId() : audioIdArg);
        if (teacher != null) {
            // Inside this branch currentAudio is read without a null check. bindAudio always sets
            // currentAudio together with teacher, so the two are non-null together.
            String cover = currentAudio.getCover();
            if (TextUtils.isEmpty(cover)) {
                cover = teacher.getAvatar();
            }
            model.setCover(cover);
            model.setAvatar(cover);
            model.setUsername(teacher.getNickname());
            model.setUid(teacher.getUid());
        }
        if (currentAudio != null) {
            model.setTitle(currentAudio.getName());
        }
        if (album != null) {
            model.setAlbumName(album.getName());
        }
        if (service != null) {
            service.minimizeLive(model);
        }
        if (fmService != null) {
            fmService.updateFMLiveNotification(model);
        }
        // Removing the callback stops the finishing page from receiving progress and status
        // updates while the presenter keeps playing. It expects startPlayer to have created the
        // presenter.
        playerController.clearCallback();
        exited = true;
        finishActivity();
    }

    /**
     * The animated value runs from 1 to 0. Leaving the play page fades the detail page in as 1 −
     * value while the play page fades out, so at 0.5 both are half visible. Returning shows the
     * play page fading in and hides the detail page at once with alpha 0, and restores the list
     * button text.
     */
    private void onPageSwitchAnimUpdate(ValueAnimator valueAnimator) {
        float alpha = (float) valueAnimator.getAnimatedValue();
        if (playPageVisible) {
            detailPage.setVisibility(View.VISIBLE);
            detailPage.setAlpha(1f - alpha);
            playPage.setAlpha(alpha);
        } else {
            audioListButton.setText(activity.getResources().getString(R.string.fm_live_play_lsit));
            playPage.setVisibility(View.VISIBLE);
            playPage.setAlpha(1f - alpha);
            detailPage.setAlpha(0f);
        }
    }

    /**
     * Every track switch goes through here. The given audio must carry a teacher, since its
     * nickname is read without a check. The zan total must be a numeric string for parseInt. The
     * method replaces currentAudio and teacher, refreshes the UI, restarts playback through
     * startPlayer and requests that audio's lyrics.
     */
    void bindAudio(@NonNull AudioListItemModel audioListItemModel) {
        currentAudio = audioListItemModel;
        teacher = audioListItemModel.getTeacher();
        ImageLoader2 loader = ImageLoader2.getInstance();
        // An empty audio cover falls back to the teacher's avatar.
        if (!TextUtils.isEmpty(currentAudio.getCover())) {
            loader.loadImage(activity, currentAudio.getCover(), coverImage, -1);
        } else {
            loader.loadImage(activity, teacher.getAvatar(), coverImage, -1);
        }
        setListTitle(audioListItemModel.getName());
        // Audios with an album show the album group and names, set the audio controller's page
        // source and sync the subscribe button. Audios without one clear the names and hide the
        // group.
        if (currentAudio.getAlbum() != null) {
            group.setVisibility(View.VISIBLE);
            consultButton.setVisibility(View.VISIBLE);
            FmLiveAudioController.getInstance().setPageSource(currentAudio.getAlbum().getType(), currentAudio.getAlbum().getId());
            albumNameText.setText(currentAudio.getAlbum().getName());
            albumNameForegroundText.setText(currentAudio.getAlbum().getName());
            updateSubscribeState(currentAudio.getAlbum().isIsFavorite());
        } else {
            albumNameText.setText("");
            albumNameForegroundText.setText("");
            group.setVisibility(View.GONE);
            consultButton.setVisibility(View.INVISIBLE);
        }

        // The consult button's final visibility is set here only from the teacher's free chat
        // flag. It overrides whatever the album branch above set.
        if (currentAudio.getTeacher() != null && currentAudio.getTeacher().isFreeChat()) {
            consultButton.setVisibility(View.VISIBLE);
        } else {
            consultButton.setVisibility(View.INVISIBLE);
        }

        titleText.setText(audioListItemModel.getName());
        titleText.setVisibility(View.GONE);
        commentCountText.setText(TimeFormatter.formatCountWan(currentAudio.getCommentTotal()));
        authorText.setText(teacher.getNickname());
        authorForegroundText.setText(teacher.getNickname());
        seekBar.setProgress(0);
        // Counts go through formatCountWan here, while the count broadcast receiver writes raw
        // numbers.
        rewardCountText.setText(TimeFormatter.formatCountWan(Integer.parseInt(currentAudio.getZanTotal())));
        // The tag, icon and count move together. A favorited audio shows an empty count, and any
        // other audio shows its favorite total.
        favoriteButton.setTag(currentAudio.isFavorite() ? TAG_FAVORITE : TAG_NO_FAVORITE);
        favoriteButton.setImageResource(currentAudio.isFavorite() ? R.drawable.fm_favorite_icon : R.drawable.fm_no_favorite_icon);
        favoriteCountText.setText(currentAudio.isFavorite() ? "" : TimeFormatter.formatCountWan(currentAudio.getFavoriteTotal()));
        startPlayer(currentAudio);
        loadLyric();
    }

    /**
     * Must run before updateAlbumInfo, which attaches listeners to the views looked up here. The
     * agreement dialog and the live-look consumption each depend on their own settings flag.
     */
    void onViewCreated(View root) {
        bindViews(root);
        if (DashiBaseSettings.isShowProtocol()) {
            BaseDialog dialog = new AgreementDialog(activity, activity);
            dialog.show();
        }
        if (DashiBaseSettings.isRoomNeedSeatUp()) {
            DashiBaseSettings.consumeLiveLook();
        }
    }


    private void openAlbumList() {
        // Audios without an album get a toast instead of navigation. The album type must parse as
        // an integer, because it is passed as an int extra.
        if (currentAudio.getAlbum() == null) {
            ToastUtils2.showToastMessage(activity, activity.getResources().getString(R.string.fm_program_no_album_collect));
            return;
        }
        Bundle bundle = new Bundle();
        int type = Integer.parseInt(currentAudio.getAlbum().getType());
        String albumId = currentAudio.getAlbum().getId();
        bundle.putBoolean("key_continue_play", false);
        bundle.putInt("key_type", type);
        bundle.putString("key_album_id", albumId);
        NavigationHelper.navigateWithBundle("/fm/live_list_program", bundle);
    }

    private void bindViews(View root) {
        adLayout = (AdLayout) root.findViewById(R.id.ad_layout);
        backButton = (ImageView) root.findViewById(R.id.fm_back);
        titleText = (TextView) root.findViewById(R.id.fm_title);
        listTitleText = (TextView) root.findViewById(R.id.fm_list_title);
        shareButton = (ImageView) root.findViewById(R.id.fm_share);
        audioListButton = (TextView) root.findViewById(R.id.fm_audio_list);
        seekBar = (AppCompatSeekBar) root.findViewById(R.id.fm_seek_bar);
        seekCurrentText = (TextView) root.findViewById(R.id.fm_seek_bar_current);
        seekTotalText = (TextView) root.findViewById(R.id.fm_seek_bar_total);
        rateText = (TextView) root.findViewById(R.id.fm_rate);
        previousButton = (ImageView) root.findViewById(R.id.fm_previous);
        pauseButton = (ImageView) root.findViewById(R.id.fm_pause);
        progressBar = (ProgressBar) root.findViewById(R.id.fm_progress_bar);
        nextButton = (ImageView) root.findViewById(R.id.fm_next);
        favoriteButton = (ImageView) root.findViewById(R.id.fm_favorite);
        // The ad layout is given its FM type right after lookup, before loadAudioDetail delivers
        // ad data to it.
        adLayout.setType(AdLayout.TYPE_FM);
        coverImage = (ImageView) root.findViewById(R.id.fm_img);
        playPage = (ConstraintLayout) root.findViewById(R.id.fm_play_page);
        detailPage = (ConstraintLayout) root.findViewById(R.id.fm_detail_page);
        volumeSeekBar = (AppCompatSeekBar) root.findViewById(R.id.fm_voice);
        touchForwardView = root.findViewById(R.id.fm_touch_forward);
        touchBackwardView = root.findViewById(R.id.fm_touch_backward);
        albumNameText = (TextView) root.findViewById(R.id.fm_album_name);
        albumNameForegroundText = (TextView) root.findViewById(R.id.fm_album_name_forgroud);
        group = (Group) root.findViewById(R.id.fm_group);
        authorForegroundText = (TextView) root.findViewById(R.id.fm_author_forgroud);
        describeText = (TextView) root.findViewById(R.id.fm_describe);
        explainText = (TextView) root.findViewById(R.id.fm_explain);
        authorText = (TextView) root.findViewById(R.id.fm_author);
        subscribeText = (TextView) root.findViewById(R.id.fm_subscribe);
        rewardCountText = (TextView) root.findViewById(R.id.fm_reward_count);
        favoriteCountText = (TextView) root.findViewById(R.id.fm_favorite_count);
        commentCountText = (TextView) root.findViewById(R.id.fm_commend_count);
        rewardButton = (ImageView) root.findViewById(R.id.fm_reward);
        commentButton = (ImageView) root.findViewById(R.id.fm_commend);
        playTypeView = (ImageView) root.findViewById(R.id.fm_play_type);
        consultButton = (TextView) root.findViewById(R.id.consult);
    }

    /**
     * Asks the presenter for its current state, unlike the cached isPlaying field. Before any
     * playback it returns false.
     */
    boolean isPlaying() {
        if (playerController != null) {
            return playerController.isPlaying();
        }
        return false;
    }

    /**
     * 点赞和评论数量变化广播
     */
    private void registerCountReceiver() {
        // Registered against the activity, not lifecycleOwner. Each broadcast adds one to the
        // local count, and the model is updated too. For example a zan total of "12" becomes "13",
        // and the raw number is shown.
        new BroadcastRegistry(activity).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) return;
                if (intent.getAction().equals("key_refresh_zantotal")) {
                    int zanTotal = Integer.parseInt(currentAudio.getZanTotal()) + 1;
                    currentAudio.setZanTotal(String.valueOf(zanTotal));
                    rewardCountText.setText(String.valueOf(zanTotal));
                }
                if (intent.getAction().equals("key_refresh_commend")) {
                    int commentTotal = currentAudio.getCommentTotal() + 1;
                    currentAudio.setCommentTotal(commentTotal);
                    commentCountText.setText(String.valueOf(commentTotal));
                }
            }
        }, "key_refresh_zantotal", "key_refresh_commend");
    }

    /**
     * 播放列表切换音频广播 (FMListFragment sends it to "FMLiveFragment")
     */
    private void registerAudioChangeReceiver() {
        new BroadcastRegistry(lifecycleOwner).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AudioListItemModel model = (AudioListItemModel) intent.getSerializableExtra("key_audio_list_model");
                // The broadcast is handled only when key_to names this page and the extra holds an
                // audio. Other senders on the same action are ignored.
                if (!"FMLiveFragment".equals(intent.getStringExtra("key_to")) || model == null) return;
                for (int i = 0; i < audioList.getList().size(); i++) {
                    // No break, so the last matching id wins. With no match, currentIndex keeps
                    // its old value while the received model is still bound.
                    if (TextUtils.equals(audioList.getList().get(i).getId(), model.getId())) currentIndex = i;
                }
                resetPlayback();
                bindAudio(model);
            }
        }, "action_change_audio");
    }

    //切换播放类型

    private void registerPlayTypeReceiver() {
        // Each broadcast advances the mode by exactly one step, with the same toast and storage as
        // a tap. It does not read a target mode from the intent.
        new BroadcastRegistry(lifecycleOwner).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() == null) {
                    return;
                }
                if (intent.getAction().equals("action_play_type_change")) {
                    playTypeView.setImageResource(switchPlayMode());
                }
            }
        }, "action_play_type_change");
    }

    /**
     * 课程收藏，即订阅操作
     */
    private void toggleAlbumFavorite() {
        // Audios without an album cannot be subscribed, so the tap does nothing.
        if (currentAudio.getAlbum() == null) {
            return;
        }
        // Sends the opposite of the current state: "0" when already subscribed and "1" when not.
        // The same string then tells onSubscribeResult which way to update.
        String isFavorite = currentAudio.getAlbum().isIsFavorite() ? "0" : "1";
        FmAnalytics.trackFreeSubscribe(activity, isFavorite);
        FmApi.subscribeAlbum(activity, FRAGMENT_TAG, currentAudio.getAlbum().getId(), isFavorite)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(baseModel -> onSubscribeResult(isFavorite, baseModel), RxClickUtils.errorConsumer());
    }

    /**
     * The two refresh broadcasts go out whether or not the request succeeded. Only a successful
     * response changes the button, shows a toast and, for teacher or customize albums, updates
     * every playlist item's album.
     */
    private void onSubscribeResult(String isFavorite, HttpModel model) throws Exception {
        BroadcastUtils.sendAction("refresh_action");
        BroadcastUtils.sendAction("action_refresh_subscribe_state");
        if (model.success()) {
            if (Integer.parseInt(isFavorite) == 1) {
                if (isTeacherAlbum()) {
                    setAllListFavorite(true);
                }
                ToastUtils2.showToastMessage(activity, activity.getResources().getString(R.string.fm_live_subscribe_cuccess));
                updateSubscribeState(true);
            } else {
                if (isTeacherAlbum()) {
                    setAllListFavorite(false);
                }
                updateSubscribeState(false);
                ToastUtils2.showToastMessage(activity, activity.getResources().getString(R.string.fm_live_cancel_subscribe_cuccess));
            }
        }
    }

    private boolean isTeacherAlbum() {
        // Reads album's type directly, so album must be set. It is true for the CUSTOMIZE and
        // TEACHER types only.
        return album.getType().equals(FMTypeEnum.CUSTOMIZE.getType()) || album.getType().equals(FMTypeEnum.TEACHER.getType());
    }

    //去改变播放列表所有列表的收藏状态
    private void setAllListFavorite(boolean isFavorite) {
        // Items without an album are skipped. Albums are changed in place, so any screen sharing
        // these list objects sees the new state.
        for (AudioListItemModel audioListItemModel : audioList.getList()) {
            if (audioListItemModel.getAlbum() != null) {
                audioListItemModel.getAlbum().setIsFavorite(isFavorite);
            }
        }
    }

    /**
     * 收藏操作
     */
    private void requestFavorite(@NonNull String audioId, String favoriteStatus) {
        // The request is tied to lifecycleOwner. Success or failure is handled in
        // onFavoriteResult, and errors go to the shared error consumer.
        FmApi.updateAudioStatus(activity, FRAGMENT_TAG, audioId, favoriteStatus)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(baseModel -> onFavoriteResult(favoriteStatus, baseModel), RxClickUtils.errorConsumer());
    }

    private void loadAudioDetail() {
        // Fetches ad data through FmApi.getAd and passes the response to the ad layout. It does
        // not request the audio detail.
        FmApi.getAd(activity, FRAGMENT_TAG)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(audioInfo -> onAlbumDataLoaded(audioInfo), RxClickUtils.errorConsumer());
    }

    private void loadLyric() {
        // Requests lyrics for the currentAudio at call time. onLyricLoaded also writes
        // currentAudio's name when the response arrives.
        FmApi.getAudioLyric(activity, FRAGMENT_TAG, String.valueOf(currentAudio.getId()))
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(result -> onLyricLoaded(result), RxClickUtils.errorConsumer());
    }

    private void updateSubscribeState(boolean isFavorite) {
        // Writes the state into the album model as well as the button. toggleAlbumFavorite reads
        // the model, so the next tap sends the opposite value. currentAudio must have an album.
        currentAudio.getAlbum().setIsFavorite(isFavorite);
        subscribeText.setSelected(isFavorite);
        if (isFavorite) {
            subscribeText.setText(activity.getResources().getString(R.string.fm_live_subscribied));
            subscribeText.setTextColor(Color.WHITE);
        } else {
            subscribeText.setText(activity.getResources().getString(R.string.fm_live_subscribe));
            subscribeText.setTextColor(activity.getResources().getColor(R.color.base_text_color_33));
        }
    }

    /**
     * Statistics and refresh broadcasts run whatever the result. A successful response sets the
     * favorite flag on the model, the button tag, the icon and the count text. Adding a favorite
     * also pulses the button.
     */
    private void onFavoriteResult(String favoriteValue, HttpModel model) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", favoriteValue);
        StatisticsHelper.trackEventWithParams("fm_play_collect", "电台播放页_收藏", map);
        //刷新电台数据
        BroadcastUtils.sendBroadcast(new Intent("action_refresh_collect_fm_list"));
        BroadcastUtils.sendAction("refresh_action");
        if (model.success()) {
            if ("1".equals(favoriteValue)) {
                //收藏
                if (currentAudio != null) {
                    currentAudio.setFavorite(true);
                }
                ToastUtils2.showToast(activity, R.string.fm_favorite_success);
                favoriteButton.setTag(TAG_FAVORITE);
                favoriteButton.setImageResource(R.drawable.fm_favorite_icon);
                favoriteCountText.setText("");
                pulseFavoriteButton();
            } else {
                //取消收藏
                if (currentAudio != null) {
                    currentAudio.setFavorite(false);
                }
                ToastUtils2.showToast(activity, R.string.fm_no_favorite_success);
                favoriteButton.setTag(TAG_NO_FAVORITE);
                favoriteButton.setImageResource(R.drawable.fm_no_favorite_icon);
                // Shows the model's favorite total as a raw number. This call does not change that
                // total.
                favoriteCountText.setText(String.valueOf(currentAudio.getFavoriteTotal()));
                // For type "2" the page arguments switch to the current audio's album type and id.
                // Later comment, playlist and presenter calls then use those values.
                if ("2".equals(audioTypeArg)) {
                    audioTypeArg = currentAudio.getAlbum().getType();
                    albumIdArg = currentAudio.getAlbum().getId();
                }
            }
        }
    }

    private void onAlbumDataLoaded(HttpModel audioInfo) throws Exception {
        adLayout.setData(audioInfo);
    }

    private void onLyricLoaded(HttpModel<AudioLyricModel> model) throws Exception {
        // Only a successful response with data changes the text. An empty lyric shows the
        // placeholder string centered, and real lyrics are aligned to the start.
        if (model.success() && model.getData() != null) {
            describeText.setText(currentAudio.getName());
            explainText.setText(model.getData().getLyric());
            if (TextUtils.isEmpty(model.getData().getLyric())) {
                explainText.setGravity(Gravity.CENTER);
                explainText.setText(activity.getResources().getString(R.string.fm_empty_zimu));
            } else {
                explainText.setGravity(Gravity.START);
            }
        }
    }

    private String getStringRes(int resId) {
        // Resolves through the activity's resources, so the activity must still be set.
        return activity.getResources().getString(resId);
    }

}
