package com.lanvovo.dashi.fm.live.player;

import android.content.Context;

import com.lanvovo.dashi.mediaplayer.IjkPlayerProvider;
import com.lanvovo.dashi.mediaplayer.PlayerController2;

/**
 * 电台播放器入口: the one audio player the FM pages and the FM service share.
 */
public class EmitterApis {

    public static PlayerController2 getPlayer(Context context) {
        return IjkPlayerProvider.getInstance(context);
    }
}
