package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Wwwwwwwww;

/**
 * Player facade whose cache work is all forwarded to one CacheStore owned by this instance; it
 * keeps no state of its own.
 */
public class AudioPlayer implements ResourceCache {

    private final ResourceCache cache = new CacheStore();

    public AudioPlayer(Context context) {
        // The context must be attached in the constructor, before any cache call, so the store can
        // reach storage.
        attachContext(context);
    }

    @Override
    public Wwwwwwwww<Boolean> prepareCache(String url) {
        return cache.prepareCache(url);
    }

    @Override
    public boolean isCached(String url) {
        return cache.isCached(url);
    }

    @Override
    public Wwwwwwwww<Boolean> deleteCache(String url) {
        return cache.deleteCache(url);
    }

    @Override
    public void setConfig(VoiceOptions options) {
        cache.setConfig(options);
    }

    @Override
    public boolean isReady() {
        return cache.isReady();
    }

    @Override
    public Wwwwwwwww<CacheInfo> getCacheInfo(String url) {
        return cache.getCacheInfo(url);
    }

    @Override
    public Wwwwwwwww<Boolean> preload(String url) {
        return cache.preload(url);
    }

    @Override
    public void attachContext(Context context) {
        cache.attachContext(context);
    }
}
