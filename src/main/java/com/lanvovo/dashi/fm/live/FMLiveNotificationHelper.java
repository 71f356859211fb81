package com.lanvovo.dashi.fm.live;

import android.content.Context;

import com.lanvovo.dashi.fm.live.player.EmitterApis;
import com.lanvovo.dashi.mediaplayer.MediaPlayerController;

/**
 * 电台通知辅助: the player state the FM notification's views show.
 */
public class FMLiveNotificationHelper {

    public static class PlayerManager {
        /** A controller over the FM player (EmitterApis.getPlayer). */
        public static MediaPlayerController createPlayer(Context context) {
            return new MediaPlayerController(EmitterApis.getPlayer(context));
        }
    }
}
