/*
 * Hands out one shared AudioPlayer, created on the first call with the caller's application
 * context.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

public class AudioPlayerProvider {

    private static volatile AudioPlayer instance;

    /**
     * 获取播放器实例
     */
    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            // Rechecked under the lock (IjkPlayerProvider's class object) so racing first calls
            // build only one player.
            synchronized (IjkPlayerProvider.class) {
                if (instance == null) {
                    instance = new AudioPlayer(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
