package tv.danmaku.ijk.media.player;

/**
 * Progress dispatch stub; the method accepts its arguments and does nothing.
 */
public final class ProgressNotifier {

    /**
     * Intentionally empty; all parameters are unused.
     *
     * @param currentPosition progress update listener
     * @param duration        duration value
     * @param progress        progress value
     */
    public static void notifyProgress(ICommonMediaPlayer.OnProgressUpdateListener currentPosition, long duration, long progress) {
    }
}
