/*
 * Plays a bundled ringtone on a loop through a single MediaPlayer built in the constructor; play
 * starts it, and stop halts it and, when asked, releases it for good.
 */
package com.lanvovo.dashi.call;

import android.content.Context;
import android.media.MediaPlayer;

public class CallRingPlayer  {
    private MediaPlayer player;
    private boolean stopped = true;

    public CallRingPlayer(Context appContext) {
        player = MediaPlayer.create(appContext, R.raw.dongdongdong);
        player.setLooping(true);
    }


    public void stop(boolean release) {
        stopped = true;
        try {
            // Each step has its own catch, so a failure while stopping still lets the release
            // below run.
            if (player != null && player.isPlaying()) {
                player.stop();
            }
        } catch (Exception ignore) {
        }

        try {
            if (player != null && release) {
                player.release();
            }
        } catch (Exception ignore) {
        }
    }


    public void play() {
        stopped = false;
        if (player != null) {
            try {
                player.start();
            } catch (IllegalStateException ignore) {
            }
        }
    }
}
