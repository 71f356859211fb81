/*
 * Receives the prepared callback of the player opened over the finished recording, reads its
 * length in milliseconds and hands it, with the key and autoCancel flag, to a DurationTask on the
 * main thread.
 */
package com.lanvovo.dashi.mediaplayer;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

class PreparedListener implements ICommonMediaPlayer.OnPreparedListener {

    final VoiceRecorder voiceRecorder;
    final String key;
    final boolean autoCancel;

    PreparedListener(VoiceRecorder voiceRecorder, String key, boolean autoCancel) {
        this.voiceRecorder = voiceRecorder;
        this.key = key;
        this.autoCancel = autoCancel;
    }

    @Override
    public void onPrepared(ICommonMediaPlayer mediaPlayer) {
        long duration = mediaPlayer.getDuration();
        voiceRecorder.runOnMainThread(new DurationTask(this, duration));
    }
}
