/*
 * Static volume and speed helpers for a play strategy; both setters ignore their arguments, and
 * getVolume always returns 1.
 */
package com.lanvovo.dashi.mediaplayer;

public final class PlayerControls {
    public static void setVolume(MediaPlayerController.PlayStrategy player, float volume) {
    }

    public static void setSpeed(MediaPlayerController.PlayStrategy player, float speed) {
    }

    public static float getVolume(MediaPlayerController.PlayStrategy player) {
        return 1f;
    }

}
