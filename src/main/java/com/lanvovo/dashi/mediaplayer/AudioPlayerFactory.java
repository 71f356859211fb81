package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

/**
 * The shared voice player under the name the master's centre asks for; it is {@link AudioPlayerProvider}.
 */
public class AudioPlayerFactory {

    public static AudioPlayer create(Context context) {
        return AudioPlayerProvider.getInstance(context);
    }
}
