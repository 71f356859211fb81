/*
 * Tracks how long the live page stays open and which audio it was entered on or left on, and
 * reports both. markStartTime and reportDuration work as a pair: the first mark fixes the start,
 * and the report sends the elapsed whole seconds and resets it. reportEnter and reportExit both go
 * through reportEvent, which stores the last audio id and album, so an exit reports the audio last
 * entered.
 */
package com.lanvovo.dashi.fm;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelRvFragment;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

/**
 * <p>
 * Description: 电台Fragment的统计相关api、类
 * </p>
 *
 */
public class FmLiveStatistics {

    private static final String TAG = "FMLiveFragment";

    private long startTimeMillis;
    private String currentAudioId = "";
    /**
     * Both public report methods pass this back as the album id, so the value sent is whatever
     * reportEvent last stored.
     */
    private String currentPageSource = "";

    public static FmLiveStatistics getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final FmLiveStatistics INSTANCE = new FmLiveStatistics();
    }

    private FmLiveStatistics() {
    }

    /**
     * 上报页面时长
     *
     * @param context 来自Activity或者Fragment的上下文
     */
    public void reportDuration(Context context) {
        // Zero means no start was marked or it was already reported, so repeated calls send
        // nothing.
        if (startTimeMillis <= 0) {
            return;
        }
        // Whole seconds, rounded down, e.g. a start 125400 ms ago gives "125".
        FmAnalytics.trackListenDurationOnly(context,
                String.valueOf((System.currentTimeMillis() - startTimeMillis) / 1000));
        startTimeMillis = 0;
    }

    public void reportExit(Context context) {
        reportEvent(context, currentPageSource, currentAudioId, "quit");
    }

    public void reportEnter(Context context, String audioId) {
        reportEvent(context, currentPageSource, audioId, "enter");
    }

    /**
     * 标记开始的时刻，便于计算耗时
     */
    public void markStartTime() {
        // Keeps the earliest start until reportDuration clears it, so marking again while the page
        // is open doesn't restart the clock.
        if (startTimeMillis > 0) {
            return;
        }
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * 上报页面行为
     *
     * @param context    来自Activity或者Fragment的上下文
     * @param albumId    专辑id
     * @param audioId    音频id
     * @param actionType 页面行为类型
     */
    private void reportEvent(Context context, String albumId, String audioId, String actionType) {
        // With no audio id, e.g. reportExit before any enter, nothing is sent and the stored
        // values stay as they were.
        if (TextUtils.isEmpty(audioId)) {
            return;
        }

        if (albumId == null) {
            albumId = "";
        }

        // Quit is always sent, but enter only when the audio differs from the one last stored, so
        // entering the same audio twice sends one report.
        boolean flag = actionType.equals("quit") || (!audioId.equals(currentAudioId) && actionType.equals("enter"));

        // Stored before the send check, so an enter that was not sent still counts as the current
        // audio.
        currentAudioId = audioId;

        currentPageSource = albumId;

        if (flag) {
            FmApi.reportPageAction(context, TAG, audioId, actionType, albumId)
                    .compose(ProviderFactory.create())
                    .subscribe(RxClickUtils.emptyConsumer());
        }

    }

    void checkFragment(Object fragment) {

        boolean flag = fragment instanceof BaseViewModelRvFragment;
    }
}
