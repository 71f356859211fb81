package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Player facade whose cache work is all forwarded to one CacheStore owned by this instance; it
 * keeps no state of its own.
 */
public class AudioPlayer implements ResourceCache {

    private final ResourceCache cache = new VoiceRecorder();

    public AudioPlayer(Context context) {
        // The context must be attached in the constructor, before any cache call, so the store can
        // reach storage.
        attachContext(context);
    }

    @Override
    public Observable<Boolean> startRecord(String url) {
        return cache.startRecord(url);
    }

    @Override
    public boolean removeFile(String url) {
        return cache.removeFile(url);
    }

    @Override
    public Observable<Boolean> cancelRecord(String url) {
        return cache.cancelRecord(url);
    }

    @Override
    public void setConfig(VoiceOptions options) {
        cache.setConfig(options);
    }

    @Override
    public boolean isRecording() {
        return cache.isRecording();
    }

    @Override
    public Observable<PlayResult> listenResult(String url) {
        return cache.listenResult(url);
    }

    @Override
    public Observable<Boolean> stopRecord(String url) {
        return cache.stopRecord(url);
    }

    @Override
    public void attachContext(Context context) {
        cache.attachContext(context);
    }
}
