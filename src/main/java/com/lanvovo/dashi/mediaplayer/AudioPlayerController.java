package com.lanvovo.dashi.mediaplayer;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

/**
 * The master centre's player: the app's one player ({@link IjkPlayerProvider}) as a
 * {@link PlayerController}, with the voice cache it is given.
 */
public class AudioPlayerController extends PlayerController {

    private final AudioPlayer cache;

    public AudioPlayerController(AudioPlayer cache) {
        super(IjkPlayerProvider.getInstance(AppContextHolder.getInstance().getContext()));
        this.cache = cache;
    }

    public AudioPlayer getCache() {
        return cache;
    }
}
