package com.lanvovo.dashi.mediaplayer;

@SuppressWarnings("all")
public final class PlayerHelper {
    /**
     * Controller and speed are ignored.
     */
    public static void setSpeed(MediaPlayerController.PlayStrategy controller, float speed) {
        // Playback speed changes are not supported; intentionally a no-op.
    }

    /**
     * Returns 1 whatever the controller's real speed.
     */
    public static float getSpeed(MediaPlayerController.PlayStrategy controller) {
        // Always reports normal speed.
        return 1;
    }

    /**
     * Controller and pitch are ignored.
     */
    public static void setPitch(MediaPlayerController.PlayStrategy controller, float pitch) {
        // Pitch changes are not supported; intentionally a no-op.
    }

}
