/*
 * Player contract: play a URL with a title, optionally with a source and tag, report events to a
 * PlaybackController, and expose the current playback data.
 */
package com.lanvovo.dashi.relax.detail.service;

import com.lanvovo.dashi.relax.detail.model.PlayerCurrentData;

public interface PlayerService {
    void play(String playUrl, String title);

    void playWithSource(String playUrl, int playSource, String title, String tag);

    void setPlayerListener(PlaybackController listener);

    void reset();

    void setSpeed(float speed);

    PlayerCurrentData getCurrentData();

    void release();

    boolean isPlaying();

    void stop();
}
