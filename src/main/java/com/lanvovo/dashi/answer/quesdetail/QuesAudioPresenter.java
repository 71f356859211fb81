/*
 * Keeps the audio rows of a question-detail list in step with the player from IjkPlayerProvider.
 * The constructor looks up the live service, then bindPlayEvents attaches a progress listener and
 * subscribes to the player's state stream, tied to the activity's lifecycle. Each state change or
 * progress tick is turned back into a URL by the controller's URI strategy and matched to the
 * first list item with that answer. That item's loading, playing and progress fields are then set
 * and its row is redrawn. While this player plays or buffers, the live audio module is paused; on
 * pause, stop and retry it is resumed.
 */
package com.lanvovo.dashi.answer.quesdetail;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.quesdetail.model.AskInfoModel;
import com.lanvovo.dashi.answer.quesdetail.model.AskInfoModelWraper;
import com.lanvovo.dashi.answer.quesdetail.model.AskPressInfoModel;
import com.lanvovo.dashi.mediaplayer.IjkMediaPlayer2;
import com.lanvovo.dashi.mediaplayer.IjkPlayerProvider;
import com.lanvovo.dashi.mediaplayer.MediaSourceHolder;
import com.lanvovo.dashi.mediaplayer.PlaybackObserver;
import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.service.IndexedValue;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.dialog.MarketEvaluateDialog;

import me.drakeet.multitype.Items;

public class QuesAudioPresenter {
    /**
     * Resolved from the router by path and may be null, so every state handler checks it before
     * pausing or resuming the live module.
     */
    private LiveService liveService;

    private FragmentActivity activity;
    private RAdapter adapter;
    private Items items;
    /**
     * Assigned only in bindPlayEvents; its URI strategy both starts playback and maps a
     * MediaSourceHolder back to the answer URL used in lookups.
     */
    private PlayerController playerController;

    public QuesAudioPresenter(FragmentActivity activity, RAdapter adapter, Items items) {
        this.activity = activity;
        this.adapter = adapter;
        this.items = items;
        liveService = (LiveService) NavigationHelper.navigate("/lives/main");
        // Must run in the constructor: playAudio, updateAudioPosition and the lookups all
        // dereference playerController, which is set only here.
        bindPlayEvents();
    }

    private void bindPlayEvents() {
        IjkMediaPlayer2 player = IjkPlayerProvider.getInstance(activity);
        // Progress ticks reach onAudioProgress through this listener and dispatchAudioProgress.
        player.setOnProgressUpdateListener(new AudioProgressListener(this));
        playerController = new PlayerController(player);
        player.observeStates()
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(new PlaybackObserver() {

                    @Override
                    public void handlePlaying(MediaSourceHolder holder) {
                        super.handlePlaying(holder);
                        // Playing or buffering here pauses the live audio module; the paused,
                        // stopped and retry states resume it, so the two sources do not play at
                        // once.
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                        String audioUrl = resolveAudioUrl(holder);
                        updatePlayingState(audioUrl, false, true);
                    }

                    @Override
                    public void handlePaused(MediaSourceHolder holder) {
                        super.handlePaused(holder);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        String audioUrl = resolveAudioUrl(holder);
                        updatePlayingState(audioUrl, false, false);
                    }

                    @Override
                    public void handleBuffering(MediaSourceHolder holder) {
                        super.handleBuffering(holder);
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                        String audioUrl = resolveAudioUrl(holder);
                        // Buffering marks the row as loading but not playing.
                        updatePlayingState(audioUrl, true, false);
                    }

                    @Override
                    public void handleStopped(MediaSourceHolder holder) {
                        super.handleStopped(holder);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        String audioUrl = resolveAudioUrl(holder);
                        updatePlayingState(audioUrl, false, false);
                    }

                    @Override
                    public void handleRetry(MediaSourceHolder holder) {
                        super.handleRetry(holder);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        String audioUrl = resolveAudioUrl(holder);
                        updatePlayingState(audioUrl, false, false);
                        // Retry also shows the network tip dialog, but only when DashiBaseSettings
                        // reports it should be shown.
                        showNetworkTipDialog();
                    }

                });
    }

    private void showNetworkTipDialog() {
        if (DashiBaseSettings.isNetworkTipShow()) {
            MarketEvaluateDialog dialog = new MarketEvaluateDialog(activity, activity);
            dialog.show();
        }
    }

    private String resolveAudioUrl(MediaSourceHolder holder) {
        // Gives the URL string that findItemByAnswer compares against each item's answer.
        return playerController.getUriStrategy().createSource(holder);
    }

    /**
     * If no item matches, nothing changes and no row is redrawn; otherwise only the matched row is
     * refreshed.
     */
    private void updatePlayingState(String url, boolean isLoading, boolean isPlaying) {
        IndexedValue indexedValue = findItemByAnswer(url);
        if (indexedValue != null) {
            int index = indexedValue.getIndex();
            Object value = indexedValue.getValue();
            // AskPressInfoModel is assignable to AskInfoModel, so it gets the same two fields set
            // as the next branch.
            if (value instanceof AskPressInfoModel) {
                AskInfoModel item = (AskPressInfoModel) value;
                item.setLoading(isLoading);
                item.setPlayingVoice(isPlaying);
            } else if (value instanceof AskInfoModel) {
                AskInfoModel item = (AskInfoModel) value;
                item.setLoading(isLoading);
                item.setPlayingVoice(isPlaying);
            } else if (value instanceof AskInfoModelWraper) {
                AskInfoModelWraper item = (AskInfoModelWraper) value;
                AskInfoModel model = item.getQuesInfoModel().getAsk();
                model.setLoading(isLoading);
                model.setPlayingVoice(isPlaying);
            }
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Scans the items in order and returns the first match, so with duplicate answers only the
     * first row is affected. Example: items [wrapper with answer "a", AskInfoModel "b"] and url
     * "b" give IndexedValue(model "b", 1).
     */
    private IndexedValue findItemByAnswer(String url) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof AskPressInfoModel) {
                AskInfoModel info = (AskPressInfoModel) item;
                String audioUrl = info.getAnswer();
                // Empty or null answers never match, and equals(null) is false, so a null url
                // finds nothing.
                if (!TextUtils.isEmpty(audioUrl) && audioUrl.equals(url)) {
                    return new IndexedValue(info, i);
                }
            } else if (item instanceof AskInfoModel) {
                AskInfoModel info = (AskInfoModel) item;
                String audioUrl = info.getAnswer();
                if (!TextUtils.isEmpty(audioUrl) && audioUrl.equals(url)) {
                    return new IndexedValue(info, i);
                }
            } else if (item instanceof AskInfoModelWraper) {
                AskInfoModelWraper info = (AskInfoModelWraper) item;
                AskInfoModel model = info.getQuesInfoModel().getAsk();
                String audioUrl = model.getAnswer();
                if (!TextUtils.isEmpty(audioUrl) && audioUrl.equals(url)) {
                    // For a wrapper, the inner ask model is returned with the wrapper's own index,
                    // so callers edit the nested model but refresh the wrapper's row.
                    return new IndexedValue(model, i);
                }
            }
        }
        return null;
    }

    void updateAudioPosition(String audioUrl, int progress) {
        // Starts audioUrl from the given progress; the empty consumer discards whatever is
        // emitted.
        playerController.getUriStrategy().play(activity, audioUrl, progress).subscribe(RxClickUtils.emptyConsumer());
    }

    public void refreshAudio() {
        // The subscriptions only run if the controller exists; their emitted values are dropped by
        // the empty consumers.
        if (playerController != null) {
            playerController.observePlayState()
                    .compose(ProviderFactory.create())
                    .subscribe(RxClickUtils.emptyConsumer());

            playerController.getMediaInfo()
                    .compose(ProviderFactory.create())
                    .subscribe(RxClickUtils.emptyConsumer());

        }
    }

    private void onAudioProgress(MediaSourceHolder mediaSource, int progress) {
        // Progress below 1 counts as loading and 1 or more as playing. For example, 0 gives
        // loading=true, playing=false, and 35 gives loading=false, playing=true; a negative value
        // also counts as loading.
        boolean isLoading = progress < 1;
        boolean isPlaying = progress >= 1;
        IndexedValue indexedValue = findItemByAnswer(playerController.getUriStrategy().createSource(mediaSource));
        if (indexedValue != null) {
            int index = indexedValue.getIndex();
            Object value = indexedValue.getValue();
            // Wrapper rows are covered too: findItemByAnswer returns their inner AskInfoModel,
            // which the second branch updates.
            if (value instanceof AskPressInfoModel) {
                AskInfoModel item = (AskPressInfoModel) value;
                item.setProgress(progress);
                item.setLoading(isLoading);
                item.setPlayingVoice(isPlaying);
            } else if (value instanceof AskInfoModel) {
                AskInfoModel item = (AskInfoModel) value;
                item.setProgress(progress);
                item.setLoading(isLoading);
                item.setPlayingVoice(isPlaying);
            }
            adapter.notifyItemChanged(index);
        }
    }

    void playAudio(String url) {
        // The row is marked loading before playback starts, so it changes at once; the player's
        // later playing state switches it to playing.
        updatePlayingState(url, true, false);
        playerController.getUriStrategy()
                .play(activity, url)
                .compose(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(RxClickUtils.emptyConsumer());
    }

    // Lets AudioProgressListener reach the private progress handler.
    public static void dispatchAudioProgress(QuesAudioPresenter presenter, MediaSourceHolder mediaSource, int progress) {
        presenter.onAudioProgress(mediaSource, progress);
    }
}
