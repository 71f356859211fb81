/*
 * Connects the player's progress callback to QuesAudioPresenter. The (source, progress) form is
 * passed to the presenter's private handler through its static dispatch method, and the
 * position/duration form does nothing.
 */
package com.lanvovo.dashi.answer.quesdetail;

import com.lanvovo.dashi.mediaplayer.MediaSourceHolder;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

public final class AudioProgressListener implements ICommonMediaPlayer.OnProgressUpdateListener {
    /**
     * The presenter whose row state each progress tick updates.
     */
    public final QuesAudioPresenter presenter;

    public AudioProgressListener(QuesAudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onProgressUpdate(MediaSourceHolder mediaSource, int progress) {
        QuesAudioPresenter.dispatchAudioProgress(presenter, mediaSource, progress);
    }

    /** The presenter follows the percent form above; the millisecond form is not used. */
    @Override
    public void onProgressUpdate(long currentPosition, long duration) {
    }
}
