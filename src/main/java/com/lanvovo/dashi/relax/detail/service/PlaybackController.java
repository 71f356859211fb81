/*
 * Callback that PlayerService reports to once registered through setPlayerListener.
 */
package com.lanvovo.dashi.relax.detail.service;

public interface PlaybackController {

    void start();

    void seekTo(long position, float play_percent);

    void setStatus(int status, boolean update_ui);

    void onPause();

    void onResume();
}
