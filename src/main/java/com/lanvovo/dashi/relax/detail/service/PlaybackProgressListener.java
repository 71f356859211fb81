package com.lanvovo.dashi.relax.detail.service;

/**
 * Callbacks through which the player reports playback progress and state changes.
 */
public interface PlaybackProgressListener {
    /**
     * on resume
     */
    void onResume();

    /**
     * on update progress
     *
     * @param max      max
     * @param progress progress
     */
    void updateProgress(long max, float progress);

    /**
     * on pause
     */
    void onPause();

    /**
     * on finish
     */
    void onFinish();

    /**
     * on state changed
     * @param state state
     * @param progress progress
     */
    void onStateChanged(int state, boolean progress);
}
